/*
 * Holds one stored procedure as SQLProcedureFactory reads it: catalog, schema, name without its
 * ';' suffix, and parameter list.
 */
package ObreRix.MSSQL;

import java.util.ArrayList;

public class ProcedureInfo {
	public String dataBase="";
	public String schem = "";//PROCEDURE_SCHEM 存储过程的所有者
	public String name="";//PROCEDURE_NAME 存储过程的名称
	public String getName() {
		return name;
	}
	

	/**
	 * 存储过程参数列表
	 */
	protected ArrayList<SQLParamterInfo> paraList = new ArrayList<SQLParamterInfo>();

	public ArrayList<SQLParamterInfo> getParameters() {
		return paraList;
	}

}
