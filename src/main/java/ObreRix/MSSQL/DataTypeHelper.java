/*
 * Maps MSSQL procedure metadata onto the platform's type model in stages: a type-name string
 * becomes an SQLDataType, that becomes a JavaDataType, and that becomes the Java type name written
 * into generated source. A separate method turns JDBC procedure column-type codes into an
 * SQLParameterDirection. All methods are static and keep no state. Unmatched input never throws
 * and gets a fallback result instead, either UNKNOWN or "Object".
 */
package ObreRix.MSSQL;

import ObreRix.JavaDataType;

import java.sql.DatabaseMetaData;

/**
 * 平台数据类型标准化协助类
 * */
public class DataTypeHelper {
	/** 
	 * 把SQL数据类型转换成SQLDataType枚举类型
	 * @param typeName 类型名称
	 * */
	public static SQLDataType str2SQLType(String typeName){
		// Null is handled before trim(), which would otherwise throw a NullPointerException.
		if(typeName==null){
			return SQLDataType.UNKNOWN;
		}
		// Matching ignores case and surrounding blanks, so " NVarChar " becomes "nvarchar" and
		// maps to NVARCHAR. Only whole names match: "varchar(50)" or "int identity" equals no
		// branch and yields UNKNOWN.
		String lowerName=typeName.trim().toLowerCase();
		if(lowerName.equals("int")){
			return SQLDataType.INT;
		}else if(lowerName.equals("bigint")){
			return SQLDataType.BIGINT;
		}else if(lowerName.equals("bigint")){
			return SQLDataType.BIGINT;
		}else if(lowerName.equals("bit")){
			return SQLDataType.BIT;
		}else if(lowerName.equals("char")){
			return SQLDataType.CHAR;
		}else if(lowerName.equals("nchar")){
			return SQLDataType.NCHAR;
		}else if(lowerName.equals("nvarchar")){
			return SQLDataType.NVARCHAR;
		}else if(lowerName.equals("varchar")){
			return SQLDataType.VARCHAR;
		}else if(lowerName.equals("ntext")){
			return SQLDataType.NTEXT;
		}else if(lowerName.equals("text")){
			return SQLDataType.TEXT;
		}else if(lowerName.equals("datetime")){
			return SQLDataType.DATETIME;
		}else if(lowerName.equals("decimal")){
			return SQLDataType.DECIMAL;
		}else if(lowerName.equals("float")){
			return SQLDataType.FLOAT;
		}else if(lowerName.equals("money")){
			return SQLDataType.MONEY;
		}else if(lowerName.equals("numeric")){
			return SQLDataType.NUMBERIC;
		}else if(lowerName.equals("real")){
			return SQLDataType.REAL;
		}else if(lowerName.equals("smalldatetime")){
			return SQLDataType.SMALLDATETIME;
		}else if(lowerName.equals("smallint")){
			return SQLDataType.SMALLINT;
		}else if(lowerName.equals("smallmoney")){
			return SQLDataType.SMALLMONEY;
		}else if(lowerName.equals("tinyint")){
			return SQLDataType.TINYINT;
		}else if(lowerName.equals("xml")){
			return SQLDataType.XML;
		}else{
			// Any other name, such as "uniqueidentifier", falls through to here.
			return SQLDataType.UNKNOWN;
		}
	}
	
	/** 
	 * 把MSSQL数据类型转换成Java数据类型
	 * */
	public static JavaDataType mssqlType2JavaDataType(SQLDataType sqlType){
		// A null sqlType fails every == comparison and also ends at the final UNKNOWN.
		if(sqlType==SQLDataType.UNKNOWN){
			return JavaDataType.UNKNOWN;
		}
		else if(sqlType==SQLDataType.CHAR
		||sqlType==SQLDataType.NCHAR
		||sqlType==SQLDataType.NVARCHAR
		||sqlType==SQLDataType.NTEXT
		||sqlType==SQLDataType.TEXT
		||sqlType==SQLDataType.XML
		||sqlType==SQLDataType.VARCHAR
		){
			return JavaDataType.STRING;
		}
		else if(sqlType==SQLDataType.INT
			||sqlType==SQLDataType.TINYINT
			||sqlType==SQLDataType.SMALLINT
			){
			return JavaDataType.INTEGER;
		}
		else if(sqlType==SQLDataType.BIGINT){
			return JavaDataType.LONG;
		}
		else if(sqlType==SQLDataType.BIT){
			return JavaDataType.BOOLEAN;
		}
		else if(sqlType==SQLDataType.DATETIME
			||sqlType==SQLDataType.SMALLDATETIME
			){
			return JavaDataType.DATETIME;
		}
		else if(sqlType==SQLDataType.DECIMAL
			||sqlType==SQLDataType.MONEY
			||sqlType==SQLDataType.NUMBERIC
			){
			// Exact SQL numerics land on FLOAT. Through javaDataType2String, a decimal parameter
			// is therefore declared as "float".
			return JavaDataType.FLOAT;
		}
		else if(sqlType==SQLDataType.REAL
			||sqlType==SQLDataType.FLOAT
			){
			// SQL real and float both become DOUBLE, which renders as "double".
			return JavaDataType.DOUBLE;
		}
		else{
			return JavaDataType.UNKNOWN;
		}
	}
	
	
	
	/**
	 * 把数字转换成 参数的方向类型
	 * */
	public static SQLParameterDirection int2Direction(int theDirectionTypeID){
		// Codes are the JDBC procedure column types. Any other code, such as procedureColumnResult
		// or procedureColumnOut, yields UNKNOWN.
		if(theDirectionTypeID==DatabaseMetaData.procedureColumnIn){
			return SQLParameterDirection.Input;
		}
		else if(theDirectionTypeID==DatabaseMetaData.procedureColumnInOut){
			return SQLParameterDirection.InputOutput;
		}
		else if(theDirectionTypeID==DatabaseMetaData.procedureColumnReturn){
			return SQLParameterDirection.ReturnValue;
		}
		else{
			return SQLParameterDirection.UNKNOWN;
		}
	}
	
	/**
	 * 把JavaDataType 转换成相应的Java数据类型
	 * */
	public static String javaDataType2String(JavaDataType jdatatype){
		// Returns a source-code type name, not a Class. Boxed types are never produced, so a
		// nullable int column still renders as "int".
		if(jdatatype==JavaDataType.BOOLEAN){
			return "boolean";
		}
		else if(jdatatype==JavaDataType.DATETIME){
			return "Date";
		}
		else if(jdatatype==JavaDataType.DOUBLE){
			return "double";
		}
		else if(jdatatype==JavaDataType.FLOAT){
			return "float";
		}
		else if(jdatatype==JavaDataType.INTEGER){
			return "int";
		}
		else if(jdatatype==JavaDataType.LONG){
			return "long";
		}
		else if(jdatatype==JavaDataType.STRING){
			return "String";
		}
		else if(jdatatype==JavaDataType.UNKNOWN){
			return "Object";
		}
		else{
			// Reached only for a null argument, which is given the same "Object" as UNKNOWN.
			return "Object";
		}
	}
}
