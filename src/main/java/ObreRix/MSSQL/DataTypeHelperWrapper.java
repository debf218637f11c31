/*
 * Exposes the static type helpers and JavaDataType checks as instance methods, so a template
 * engine can call them through an object. ProcedureGenerator puts one under the name "typeHelper".
 * The string getters return Java source text to paste into generated code, not runtime values.
 */
package ObreRix.MSSQL;

import ObreRix.JavaDataType;

public class DataTypeHelperWrapper {
	
	/**
	 * 将SQL数据类型转换成 java.sql.Types 类型，尚未实现，返回空字符串
	 * */
	public String convertSQLDataType2javaJDBCSQLtype(){
		return "";
	}
	
	/**
	 * 将JavaDatatype 转换成相应的Java类型字符串
	 * */
	public String convertJavaDataType2String(JavaDataType jDataType){
		return DataTypeHelper.javaDataType2String(jDataType);
	}
	
	/**
	 * 获得Java类型的默认定义/默认取值
	 * */
	public String getJavaTypeDefaultValue(JavaDataType javaDataType){
		// Each result is an initializer expression. STRING gives the two-character text ""
		// including its quotes, FLOAT gives 0.0f, and LONG gives 0, an int literal that widens to
		// long. Null matches no branch and gets "UNKOWN".
		if(javaDataType==JavaDataType.BOOLEAN){
			return "false";
		}
		else if(javaDataType==JavaDataType.DATETIME){
			return "new Date()";
		}
		else if(javaDataType==JavaDataType.DOUBLE){
			return "0.0";
		}
		else if(javaDataType==JavaDataType.FLOAT){
			return "0.0f";
		}
		else if(javaDataType==JavaDataType.INTEGER){
			return "0";
		}
		else if(javaDataType==JavaDataType.LONG){
			return "0";
		}
		else if(javaDataType==JavaDataType.STRING){
			return "\"\"";
		}
		else if(javaDataType==JavaDataType.UNKNOWN){
			return "new Object()";
		}
		else{
			return "UNKOWN";
		}
	}
	
	/**
	 * Each check is an identity test on the enum constant, so a null argument makes every check
	 * false.
	 */
	public boolean checkJtype_isString(JavaDataType jtype){
		return jtype==JavaDataType.STRING;
	}
	public boolean checkJtype_isBoolean(JavaDataType jtype){
		return jtype==JavaDataType.BOOLEAN;
	}
	public boolean checkJtype_isDateTime(JavaDataType jtype){
		return jtype==JavaDataType.DATETIME;
	}
	public boolean checkJtype_isDouble(JavaDataType jtype){
		return jtype==JavaDataType.DOUBLE;
	}
	public boolean checkJtype_isFloat(JavaDataType jtype){
		return jtype==JavaDataType.FLOAT;
	}
	public boolean checkJtype_isInteger(JavaDataType jtype){
		return jtype==JavaDataType.INTEGER;
	}
	public boolean checkJtype_isLong(JavaDataType jtype){
		return jtype==JavaDataType.LONG;
	}
	public boolean checkJtype_isUnknown(JavaDataType jtype){
		return jtype==JavaDataType.UNKNOWN;
	}
	
}
