/*
 * Describes one stored-procedure parameter. SQLProcedureFactory fills it field by field from a
 * getProcedureColumns row, and templates read it through the getters and the is-checks.
 */
package ObreRix.MSSQL;

import ObreRix.JavaDataType;

public class SQLParamterInfo {
	/** 参数名称 */
	protected String COLUMN_NAME = "";
	/** 数据类型字符串 */
	protected String TYPE_NAME = "";
	/** 数据长度 */
	protected int LENGTH = 0;
	/** 列类型 */
	protected int COLUMN_TYPE = 0;
	/** 所有者 */
	protected String PROCEDURE_SCHEM = "";
	/** 存储过程名称 */
	protected String PROCEDURE_NAME = "";
	/** 参数类型 ,java.sql.Types*/
	public String DATA_TYPE = "";
	
	/**
	 * DATA_TYPE holds the java.sql.Types code as text, for example "4" rather than 4.
	 */
	public String getDATATYPE(){return DATA_TYPE;}

	protected String procedureName = "";
	
	/**
	 * 获取参数类型字符串，如INT , CHAR等
	 * */
	public String getSqlTypeName() {
		return TYPE_NAME;
	}
	
	/**
	 * sql参数类型 枚举类型
	 * */
	protected SQLDataType sqlDataType;
	/**
	 * 输入输出方向
	 * */
	protected SQLParameterDirection paraDirection;
	/**
	 * java类型，如String等
	 * */
	protected JavaDataType javaDataType;

	
	public String getProceDureName() {
		return procedureName;
	}

	/**
	 * 返回存储过程所有者
	 * */
	public String getSchem() {
		return PROCEDURE_SCHEM;
	}

	/**
	 * 获取参数长度 ,不适用于decimal类型参数
	 */
	public int getSize() {
		// Byte length from the metadata, not precision, so an nvarchar(50) can report 100.
		return LENGTH;
	}

	/**
	 * 获取参数名称
	 */
	public String getParameterName() {
		// Every '@' becomes a blank and only the ends are trimmed, so "@UserId" gives "UserId" but
		// "a@b" gives "a b".
		return COLUMN_NAME.replace('@', ' ').trim();
	}


	/**
	 * 获取sql参数类型，如VARCHAR
	 */
	public SQLDataType getSqlType() {
		// All three derived enums stay null until the factory sets them, so a bare instance
		// returns null here.
		return this.sqlDataType;
	}

	/**
	 * 获取java参数类型，如 Varchar=String
	 */
	public JavaDataType getJavaDataType() {
		return this.javaDataType;
	}

	/**
	 * 获取参数方向 用于区分是 OUT INPUT INOUT中的哪一个
	 */
	public SQLParameterDirection getDirection() {
		return paraDirection;
	}
	
	/**
	 * 是否为字符串
	 * */
	public boolean isString(){
		if(this.javaDataType==JavaDataType.STRING){
			return true;
		}
		return false;
	}
	
	/**
	 * 判断是否为输入参数
	 * */
	public boolean isInputParameter(){
		// True only for pure input. In/out parameters answer false here, and OUT-only ones (code
		// 4) map to UNKNOWN, so no direction check is true for them.
		if(this.paraDirection==SQLParameterDirection.Input){
			return true;
		}
		return false;
	}
	
	//输入输出参数
	public boolean isInputOutputParameter(){
		return paraDirection==SQLParameterDirection.InputOutput;
	}
	
	//返回值参数
	public boolean isReturnValueParameter(){
		return paraDirection==SQLParameterDirection.ReturnValue;
	}

}
