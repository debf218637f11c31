/*
 * Names boxed Java types as instance string fields with getters, and getDefaultValueStrByType
 * turns one of those names into source text for a default value.
 */
package ObreRix.Utils.JAVA;

public class ParaType {
	public ParaType() {
	}

	public final String Type_Integer = "Integer";
	public final String Type_Boolean = "Boolean";
	public final String Type_Float = "Float";
	public final String Type_Double = "Double";
	public final String Type_String = "String";
	public final String Type_Date = "Date";
	public final String Type_Long = "Long";
	public final String Type_Object = "Object";

	public String getType_Integer() {
		return Type_Integer;
	}

	public String getType_Boolean() {
		return Type_Boolean;
	}

	public String getType_Float() {
		return Type_Float;
	}

	public String getType_Double() {
		return Type_Double;
	}

	public String getType_String() {
		return Type_String;
	}

	public String getType_Date() {
		return Type_Date;
	}

	public String getType_Long() {
		return Type_Long;
	}

	public String getType_Object() {
		return Type_Object;
	}

	/**
	 * 根据类型名获取参数默认值
	 */
	public String getDefaultValueStrByType(String Type_Str) {
		// Checked first so that the equals calls below never run on null; null yields "new
		// Object()".
		if (Type_Str == null)
			return "new Object()";
		// Matching is exact and case-sensitive: "Integer" gives "0" and Type_String gives a pair
		// of double quotes, while "integer" or "Object" fall through to the final else.
		if (Type_Str.equals(getType_Integer())) {
			return "0";
		} else if (Type_Str.equals(getType_Boolean())) {
			return "false";
		} else if (Type_Str.equals(getType_Float())) {
			return "0.0";
		} else if (Type_Str.equals(getType_Double())) {
			return "0.0";
		} else if (Type_Str.equals(getType_String())) {
			return "\"\"";
		} else if (Type_Str.equals(getType_Date())) {
			return "new Date()";
		} else if (Type_Str.equals(getType_Long())) {
			return "0";
		} else {
			return "new Object()";
		}
	}
}
