/*
 * Translates type descriptions between SQL Server, JDBC and Java. A SQL type name becomes an
 * SQLDataType through str2SQLType, then a JavaDataType through mssqlType2JavaDataType, then a Java
 * source type name through javaDataType2String or a runtime Class through getClazzByDataType.
 * getParameterByField works from the other side: it reads a reflected field's generic type text
 * and fills a FormParameter with its element kind, array or collection shape and class path.
 * ColumnInfo2JavaParameter and ColumnInfo2GenParameter chain str2SQLType and javaDataType2String
 * over one column's metadata. Every method is static and reads only its arguments, so calls can be
 * made in any order.
 */
package ObreRix.Utils;

import ObreRix.JavaDataType;
import ObreRix.MSSQL.SQLDataType;
import ObreRix.MSSQL.SQLParameterDirection;
import ObreRix.Utils.Annotations.UI;
import ObreRix.Utils.DBObject.ColumnInfo;
import ObreRix.Utils.GenModel.DisplayType;
import ObreRix.Utils.GenModel.ParameterInfo;
import ObreRix.Utils.JAVA.ArrayType;
import ObreRix.Utils.JAVA.FormParameter;

import java.lang.reflect.Field;
import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Holds no fields, so every lookup result depends only on the arguments passed in.
 */
public class DataTypeHelper {
	/**
	 * Maps a SQL Server type name to its SQLDataType by exact match after trimming and
	 * lower-casing, so " NVarChar " gives NVARCHAR. Any name without its own branch gives UNKNOWN,
	 * for example "date", "datetime2", "uniqueidentifier" or "varbinary", as does a name that
	 * carries a size such as "varchar(50)".
	 */
	public static SQLDataType str2SQLType(String sqlTypeName)
	{
		// Returning here keeps the trim and toLowerCase calls below from ever being reached with
		// null.
		if(sqlTypeName==null)
		{
			return SQLDataType.UNKNOWN;
		}
		// The comparisons below use equals, not startsWith, so any text left after the base name,
		// such as "(10,2)", prevents a match.
		String typeName = sqlTypeName.trim().toLowerCase();
		if(typeName.equals("int"))
		{
			return SQLDataType.INT;
		}
		else if(typeName.equals("bigint"))
		{
			return SQLDataType.BIGINT;
		}
		else if(typeName.equals("bigint"))
		{
			return SQLDataType.BIGINT;
		}
		else if(typeName.equals("bit"))
		{
			return SQLDataType.BIT;
		}
		else if(typeName.equals("char"))
		{
			return SQLDataType.CHAR;
		}
		else if(typeName.equals("nchar"))
		{
			return SQLDataType.NCHAR;
		}
		else if(typeName.equals("nvarchar"))
		{
			return SQLDataType.NVARCHAR;
		}
		else if(typeName.equals("varchar"))
		{
			return SQLDataType.VARCHAR;
		}
		else if(typeName.equals("ntext"))
		{
			return SQLDataType.NTEXT;
		}
		else if(typeName.equals("text"))
		{
			return SQLDataType.TEXT;
		}
		else if(typeName.equals("datetime"))
		{
			return SQLDataType.DATETIME;
		}
		else if(typeName.equals("decimal"))
		{
			return SQLDataType.DECIMAL;
		}
		else if(typeName.equals("float"))
		{
			return SQLDataType.FLOAT;
		}
		else if(typeName.equals("money"))
		{
			return SQLDataType.MONEY;
		}
		else if(typeName.equals("numeric"))
		{
			return SQLDataType.NUMBERIC;
		}
		else if(typeName.equals("real"))
		{
			return SQLDataType.REAL;
		}
		else if(typeName.equals("smalldatetime"))
		{
			return SQLDataType.SMALLDATETIME;
		}
		else if(typeName.equals("smallint"))
		{
			return SQLDataType.SMALLINT;
		}
		else if(typeName.equals("smallmoney"))
		{
			return SQLDataType.SMALLMONEY;
		}
		else if(typeName.equals("tinyint"))
		{
			return SQLDataType.TINYINT;
		}
		else if(typeName.equals("xml"))
		{
			return SQLDataType.XML;
		}

		// Reached for every name that no branch above matched, including the empty string left
		// after trimming blanks.
		return SQLDataType.UNKNOWN;
	}
	
	/**
	 * Collapses SQL Server types into the smaller JavaDataType set. Character and xml types become
	 * STRING, and int, tinyint and smallint all become INTEGER. decimal, money and numeric give
	 * FLOAT, while real and float give DOUBLE. A null argument fails every comparison and reaches
	 * the final else, so it also gives UNKNOWN.
	 */
	public static JavaDataType mssqlType2JavaDataType(SQLDataType sqlType)
	{
		if(sqlType==SQLDataType.UNKNOWN)
		{
			return JavaDataType.UNKNOWN;
		}
		else if(sqlType==SQLDataType.CHAR || sqlType==SQLDataType.NCHAR || sqlType==SQLDataType.NVARCHAR 
			|| sqlType==SQLDataType.NTEXT || sqlType==SQLDataType.TEXT || sqlType==SQLDataType.XML
			|| sqlType==SQLDataType.VARCHAR)
		{
			return JavaDataType.STRING;
		}
		else if(sqlType==SQLDataType.INT || sqlType==SQLDataType.TINYINT || sqlType==SQLDataType.SMALLINT)
		{
			return JavaDataType.INTEGER;
		}
		else if(sqlType==SQLDataType.BIGINT)
		{
			return JavaDataType.LONG;
		}
		else if(sqlType==SQLDataType.BIT)
		{
			return JavaDataType.BOOLEAN;
		}
		else if(sqlType==SQLDataType.DATETIME || sqlType==SQLDataType.SMALLDATETIME)
		{
			return JavaDataType.DATETIME;
		}
		else if(sqlType==SQLDataType.DECIMAL || sqlType==SQLDataType.MONEY || sqlType==SQLDataType.NUMBERIC)
		{
			return JavaDataType.FLOAT;
		}
		else if(sqlType==SQLDataType.REAL || sqlType==SQLDataType.FLOAT)
		{
			return JavaDataType.DOUBLE;
		}
		else
		{
			return JavaDataType.UNKNOWN;
		}
	}
	
	/**
	 * Only the JDBC procedure column types In, InOut and Return are recognised. Every other
	 * integer, including 0 and negatives, gives UNKNOWN.
	 */
	public static SQLParameterDirection int2Direction(int theDirectionTypeID) {
        if (theDirectionTypeID == DatabaseMetaData.procedureColumnIn) {
            return SQLParameterDirection.Input;
        } else if (theDirectionTypeID == DatabaseMetaData.procedureColumnInOut) {
            return SQLParameterDirection.InputOutput;
        } else if (theDirectionTypeID == DatabaseMetaData.procedureColumnReturn) {
            return SQLParameterDirection.ReturnValue;
        } else {
            // DatabaseMetaData.procedureColumnOut and procedureColumnResult also land here,
            // because neither matches any of the three codes tested above.
            return SQLParameterDirection.UNKNOWN;
        }
    }
	
	/**
	 * Produces the type name used for a parameter's typeName. BOOLEAN, DOUBLE, FLOAT, INTEGER and
	 * LONG give primitive keywords, DATETIME gives "Date" and STRING gives "String". SHORT, BYTE,
	 * CHARACTER, ENUM, CustomObject and null all fall through to "Object".
	 */
	public static String javaDataType2String(JavaDataType jdatatype)
	{
		if(jdatatype==JavaDataType.BOOLEAN)
		{
			return "boolean";
		}
		else if(jdatatype==JavaDataType.DATETIME)
		{
			return "Date";
		}
		else if(jdatatype==JavaDataType.DOUBLE)
		{
			return "double";
		}
		else if(jdatatype==JavaDataType.FLOAT)
		{
			return "float";
		}
		else if(jdatatype==JavaDataType.INTEGER)
		{
			return "int";
		}
		else if(jdatatype==JavaDataType.LONG)
		{
			return "long";
		}
		else if(jdatatype==JavaDataType.STRING)
		{
			return "String";
		}
		else if(jdatatype==JavaDataType.UNKNOWN)
		{
			return "Object";
		}
		else
		{
			return "Object";
		}
	}
	
	/**
	 * Classifies a field by the exact text of Field.getGenericType().toString(). For a plain class
	 * that text is "class " plus the binary name, for a primitive it is the keyword, for an array
	 * it is "class [" plus the JVM descriptor, and for a parameterised type it is the raw name
	 * with its type arguments in angle brackets. The fixed-string branches for String, the boxed
	 * numbers, Boolean and Date must come before the prefix branches at the end. If they came
	 * later, "class java.lang.String" would be caught by the "class " rule and reported as
	 * CustomObject.
	 */
	public static FormParameter getParameterByField(Field tfiled)
	{
		FormParameter paraMeta = new FormParameter();
		// With a null field the caller gets a fresh FormParameter with every property at its
		// default, and field is left unset.
		if (tfiled == null) {
		    return paraMeta;
		}
		// Computed before the enum check, which means getGenericType runs even for fields that
		// return at the next test.
		String GenericTypeStr = tfiled.getGenericType().toString();

		// isEnumConstant is true only for the constants declared inside an enum. A field of enum
		// type inside an ordinary class is not one, so it continues to the "class " rule below and
		// becomes CustomObject. Returning here also leaves paraMeta.field unset for enum
		// constants.
		if (tfiled.isEnumConstant()) {
		    paraMeta.objectType = JavaDataType.ENUM;
		    return paraMeta;
		}

		// Every path from this point on returns a descriptor that keeps a reference to the
		// reflected field.
		paraMeta.field = tfiled;
		//静态类型
		if (GenericTypeStr.equals("class java.lang.String"))//String
		{
		    paraMeta.objectType = JavaDataType.STRING;
		    paraMeta.typeName = "String";
		    return paraMeta;
		}
		//一维数组
		else if (GenericTypeStr.equals("class [Ljava.lang.String;"))//String
		{
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    paraMeta.isArray = true;
		    paraMeta.objectType = JavaDataType.STRING;
		    paraMeta.typeName = "String";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.List<java.lang.String>"))//String
		{
		    paraMeta.arrayType = ArrayType.Type_List;
		    paraMeta.isArray = true;
		    paraMeta.objectType = JavaDataType.STRING;
		    paraMeta.typeName = "String";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.String>"))//String
		{
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    paraMeta.isArray = true;
		    paraMeta.objectType = JavaDataType.STRING;
		    paraMeta.typeName = "String";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.String>"))//String
		{
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    paraMeta.isArray = true;
		    paraMeta.objectType = JavaDataType.STRING;
		    paraMeta.typeName = "String";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.Vector<java.lang.String>"))//String
		{
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    paraMeta.isArray = true;
		    paraMeta.objectType = JavaDataType.STRING;
		    paraMeta.typeName = "String";
		    return paraMeta;
		}
		//int
		else if (GenericTypeStr.equals("int"))//Integer
		{
		    paraMeta.objectType = JavaDataType.INTEGER;
		    paraMeta.typeName = "int";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [I"))
		{
		    paraMeta.objectType = JavaDataType.INTEGER;
		    paraMeta.typeName = "int";
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    paraMeta.isArray = true;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class java.lang.Integer"))//Integer
		{
		    paraMeta.typeName = "Integer";
		    paraMeta.objectType = JavaDataType.INTEGER;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [Ljava.lang.Integer;"))//Integer
		{
		    paraMeta.typeName = "Integer";
		    paraMeta.objectType = JavaDataType.INTEGER;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.List<java.lang.Integer>"))//Integer
		{
		    paraMeta.typeName = "Integer";
		    paraMeta.objectType = JavaDataType.INTEGER;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_List;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Integer>"))//Integer
		{
		    paraMeta.typeName = "Integer";
		    paraMeta.objectType = JavaDataType.INTEGER;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Integer>"))//Integer
		{
		    paraMeta.typeName = "Integer";
		    paraMeta.objectType = JavaDataType.INTEGER;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.Vector<java.lang.Integer>"))//Integer
		{
		    paraMeta.typeName = "Integer";
		    paraMeta.objectType = JavaDataType.INTEGER;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    return paraMeta;
		}
		//float
		else if (GenericTypeStr.equals("float"))//Float
		{
		    paraMeta.objectType = JavaDataType.FLOAT;
		    paraMeta.typeName = "float";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [F"))
		{
		    paraMeta.objectType = JavaDataType.FLOAT;
		    paraMeta.typeName = "float";
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    paraMeta.isArray = true;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class java.lang.Float"))//Float
		{
		    paraMeta.typeName = "Float";
		    paraMeta.objectType = JavaDataType.FLOAT;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [Ljava.lang.Float;"))//Float
		{
		    paraMeta.typeName = "Float";
		    paraMeta.objectType = JavaDataType.FLOAT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.List<java.lang.Float>"))//Float
		{
		    paraMeta.typeName = "Float";
		    paraMeta.objectType = JavaDataType.FLOAT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_List;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Float>"))//Float
		{
		    paraMeta.typeName = "Float";
		    paraMeta.objectType = JavaDataType.FLOAT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Float>"))//Float
		{
		    paraMeta.typeName = "Float";
		    paraMeta.objectType = JavaDataType.FLOAT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.Vector<java.lang.Float>"))//Float
		{
		    paraMeta.typeName = "Float";
		    paraMeta.objectType = JavaDataType.FLOAT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    return paraMeta;
		}
		//double
		else if (GenericTypeStr.equals("double"))//Double
		{
		    paraMeta.objectType = JavaDataType.DOUBLE;
		    paraMeta.typeName = "double";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [D"))
		{
		    paraMeta.objectType = JavaDataType.DOUBLE;
		    paraMeta.typeName = "double";
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    paraMeta.isArray = true;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class java.lang.Double"))//Double
		{
		    paraMeta.typeName = "Double";
		    paraMeta.objectType = JavaDataType.DOUBLE;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [Ljava.lang.Double;"))//Double
		{
		    paraMeta.typeName = "Double";
		    paraMeta.objectType = JavaDataType.DOUBLE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.List<java.lang.Double>"))//Double
		{
		    paraMeta.typeName = "Double";
		    paraMeta.objectType = JavaDataType.DOUBLE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_List;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Double>"))//Double
		{
		    paraMeta.typeName = "Double";
		    paraMeta.objectType = JavaDataType.DOUBLE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Double>"))//Double
		{
		    paraMeta.typeName = "Double";
		    paraMeta.objectType = JavaDataType.DOUBLE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.Vector<java.lang.Double>"))//Double
		{
		    paraMeta.typeName = "Double";
		    paraMeta.objectType = JavaDataType.DOUBLE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    return paraMeta;
		}

		//short
		else if (GenericTypeStr.equals("short"))//Short
		{
		    paraMeta.objectType = JavaDataType.SHORT;
		    paraMeta.typeName = "short";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [S"))
		{
		    paraMeta.objectType = JavaDataType.SHORT;
		    paraMeta.typeName = "short";
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    paraMeta.isArray = true;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class java.lang.Short"))//Short
		{
		    paraMeta.typeName = "Short";
		    paraMeta.objectType = JavaDataType.SHORT;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [Ljava.lang.Short;"))//Short
		{
		    paraMeta.typeName = "Short";
		    paraMeta.objectType = JavaDataType.SHORT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.List<java.lang.Short>"))//Short
		{
		    paraMeta.typeName = "Short";
		    paraMeta.objectType = JavaDataType.SHORT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_List;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Short>"))//Short
		{
		    paraMeta.typeName = "Short";
		    paraMeta.objectType = JavaDataType.SHORT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Short>"))//Short
		{
		    paraMeta.typeName = "Short";
		    paraMeta.objectType = JavaDataType.SHORT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.Vector<java.lang.Short>"))//Short
		{
		    paraMeta.typeName = "Short";
		    paraMeta.objectType = JavaDataType.SHORT;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    return paraMeta;
		}
		//byte
		else if (GenericTypeStr.equals("byte"))//Byte
		{
		    paraMeta.objectType = JavaDataType.BYTE;
		    paraMeta.typeName = "byte";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [B"))
		{
		    paraMeta.objectType = JavaDataType.BYTE;
		    paraMeta.typeName = "byte";
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    paraMeta.isArray = true;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class java.lang.Byte"))//Byte
		{
		    paraMeta.typeName = "Byte";
		    paraMeta.objectType = JavaDataType.BYTE;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [Ljava.lang.Byte;"))//Byte
		{
		    paraMeta.typeName = "Byte";
		    paraMeta.objectType = JavaDataType.BYTE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.List<java.lang.Byte>"))//Byte
		{
		    paraMeta.typeName = "Byte";
		    paraMeta.objectType = JavaDataType.BYTE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_List;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Byte>"))//Byte
		{
		    paraMeta.typeName = "Byte";
		    paraMeta.objectType = JavaDataType.BYTE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Byte>"))//Byte
		{
		    paraMeta.typeName = "Byte";
		    paraMeta.objectType = JavaDataType.BYTE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.Vector<java.lang.Byte>"))//Byte
		{
		    paraMeta.typeName = "Byte";
		    paraMeta.objectType = JavaDataType.BYTE;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    return paraMeta;
		}
		//long
		else if (GenericTypeStr.equals("long"))//Long
		{
		    paraMeta.objectType = JavaDataType.LONG;
		    paraMeta.typeName = "long";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [J"))
		{
		    paraMeta.objectType = JavaDataType.LONG;
		    paraMeta.typeName = "long";
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    paraMeta.isArray = true;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class java.lang.Long"))//Long
		{
		    paraMeta.typeName = "Long";
		    paraMeta.objectType = JavaDataType.LONG;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [Ljava.lang.Long;"))//Long
		{
		    paraMeta.typeName = "Long";
		    paraMeta.objectType = JavaDataType.LONG;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.List<java.lang.Long>"))//Long
		{
		    paraMeta.typeName = "Long";
		    paraMeta.objectType = JavaDataType.LONG;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_List;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Long>"))//Long
		{
		    paraMeta.typeName = "Long";
		    paraMeta.objectType = JavaDataType.LONG;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Long>"))//Long
		{
		    paraMeta.typeName = "Long";
		    paraMeta.objectType = JavaDataType.LONG;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.Vector<java.lang.Long>"))//Long
		{
		    paraMeta.typeName = "Long";
		    paraMeta.objectType = JavaDataType.LONG;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    return paraMeta;
		}
		//boolean
		else if (GenericTypeStr.equals("boolean"))//Boolean
		{
		    paraMeta.objectType = JavaDataType.BOOLEAN;
		    paraMeta.typeName = "boolean";
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [Z"))
		{
		    paraMeta.objectType = JavaDataType.BOOLEAN;
		    paraMeta.typeName = "boolean";
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    paraMeta.isArray = true;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class java.lang.Boolean"))//Boolean
		{
		    paraMeta.typeName = "Boolean";
		    paraMeta.objectType = JavaDataType.BOOLEAN;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [Ljava.lang.Boolean;"))//Boolean
		{
		    paraMeta.typeName = "Boolean";
		    paraMeta.objectType = JavaDataType.BOOLEAN;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.List<java.lang.Boolean>"))//Boolean
		{
		    paraMeta.typeName = "Boolean";
		    paraMeta.objectType = JavaDataType.BOOLEAN;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_List;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Boolean>"))//Boolean
		{
		    paraMeta.typeName = "Boolean";
		    paraMeta.objectType = JavaDataType.BOOLEAN;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Boolean>"))//Boolean
		{
		    paraMeta.typeName = "Boolean";
		    paraMeta.objectType = JavaDataType.BOOLEAN;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.Vector<java.lang.Boolean>"))//Boolean
		{
		    paraMeta.typeName = "Boolean";
		    paraMeta.objectType = JavaDataType.BOOLEAN;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    return paraMeta;
		}
		//Date
		else if (GenericTypeStr.equals("class java.util.Date"))//Date
		{
		    paraMeta.typeName = "Date";
		    paraMeta.objectType = JavaDataType.DATETIME;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("class [Ljava.util.Date;"))//Date
		{
		    paraMeta.typeName = "Date";
		    paraMeta.objectType = JavaDataType.DATETIME;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.List<java.util.Date>"))//Date
		{
		    paraMeta.typeName = "Date";
		    paraMeta.objectType = JavaDataType.DATETIME;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_List;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.ArrayList<java.util.Date>"))//Date
		{
		    paraMeta.typeName = "Date";
		    paraMeta.objectType = JavaDataType.DATETIME;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.LinkedList<java.util.Date>"))//Date
		{
		    paraMeta.typeName = "Date";
		    paraMeta.objectType = JavaDataType.DATETIME;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    return paraMeta;
		}
		else if (GenericTypeStr.equals("java.util.Vector<java.util.Date>"))//Date
		{
		    paraMeta.typeName = "Date";
		    paraMeta.objectType = JavaDataType.DATETIME;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    return paraMeta;
		}
		else if (GenericTypeStr.indexOf("class ") == 0 && GenericTypeStr.indexOf("class [L") == -1) //自定义类型
		{
		    // The substring drops the six characters of "class " and keeps the binary name, so a
		    // nested class keeps its "$" form, such as "a.b.Outer$Inner".
		    String _classPath = GenericTypeStr.substring(0 + "class ".length(), GenericTypeStr.length());
		    paraMeta.classPath = _classPath;
		    paraMeta.objectType = JavaDataType.CustomObject;
		    // lastIndexOf returns -1 for a class in the default package, and adding 1 makes the
		    // whole name the typeName.
		    paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
		    return paraMeta;
		}
		//一维数组
		else if (GenericTypeStr.indexOf("class [L") == 0) {
		    String _classPath = GenericTypeStr.substring("class [L".length(), GenericTypeStr.lastIndexOf(";"));
		    paraMeta.classPath = _classPath;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Noraml;
		    paraMeta.objectType = JavaDataType.CustomObject;
		    paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
		    return paraMeta;
		}
		else if (GenericTypeStr.indexOf("java.util.List<") == 0) {
		    String _classPath = GenericTypeStr.substring("java.util.List<".length(), GenericTypeStr.lastIndexOf(">"));
		    paraMeta.classPath = _classPath;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_List;
		    paraMeta.objectType = JavaDataType.CustomObject;
		    paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
		    return paraMeta;
		}
		else if (GenericTypeStr.indexOf("java.util.ArrayList<") == 0) {
		    String _classPath = GenericTypeStr.substring("java.util.ArrayList<".length(), GenericTypeStr.lastIndexOf(">"));
		    paraMeta.classPath = _classPath;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_ArrayList;
		    paraMeta.objectType = JavaDataType.CustomObject;
		    paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
		    return paraMeta;
		}
		else if (GenericTypeStr.indexOf("java.util.LinkedList<") == 0) {
		    String _classPath = GenericTypeStr.substring("java.util.LinkedList<".length(), GenericTypeStr.lastIndexOf(">"));
		    paraMeta.classPath = _classPath;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_LinkedList;
		    paraMeta.objectType = JavaDataType.CustomObject;
		    paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
		    return paraMeta;
		}
		else if (GenericTypeStr.indexOf("java.util.Vector<") == 0) {
		    String _classPath = GenericTypeStr.substring("java.util.Vector<".length(), GenericTypeStr.lastIndexOf(">"));
		    paraMeta.classPath = _classPath;
		    paraMeta.isArray = true;
		    paraMeta.arrayType = ArrayType.Type_Vector;
		    paraMeta.objectType = JavaDataType.CustomObject;
		    paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
		    return paraMeta;
		}
		else {
		    paraMeta.objectType = JavaDataType.UNKNOWN;
		    paraMeta.arrayType = ArrayType.None;
		    paraMeta.isArray = false;
		    return paraMeta;
		}
	}
	
	/**
	 * Returns the runtime class for a JavaDataType. Primitive kinds map to their wrapper classes,
	 * so INTEGER gives Integer.class and never int.class. customClassPath is read only for
	 * CustomObject. UNKNOWN, null and any other value give String.class.
	 */
	public static Class getClazzByDataType(JavaDataType javaDataType, String customClassPath)
	{
		if(javaDataType==JavaDataType.BOOLEAN)
		{
			return Boolean.class;
		}
		else if(javaDataType==JavaDataType.BYTE){
			return  Byte.class;
		}
		else if(javaDataType==JavaDataType.CHARACTER)
		{
			return Character.class;
		}
		else if(javaDataType==JavaDataType.DATETIME)
		{
			return Date.class;
		}
		else if(javaDataType==JavaDataType.DOUBLE)
		{
			return Double.class;
		}
		else if(javaDataType==JavaDataType.ENUM)
		{
			return Enum.class;
		}
		else if(javaDataType==JavaDataType.FLOAT)
		{
			return Float.class;
		}
		else if(javaDataType==JavaDataType.INTEGER)
		{
			return Integer.class;
		}
		else if(javaDataType==JavaDataType.LONG)
		{
			return Long.class;
		}
		else if(javaDataType==JavaDataType.SHORT)
		{
			return  Short.class;
		}
		else if(javaDataType==JavaDataType.STRING)
		{
			return String.class;
		}
		else if(javaDataType==JavaDataType.UNKNOWN) {
			return String.class;
		}
		//自定义对象
		else if (javaDataType == JavaDataType.CustomObject) {
			// Class.forName(String) resolves the name through the calling class's loader and
			// initialises the class, so its static initialisers run here. A null or unknown path
			// throws an Exception that is caught below. An error thrown by a static initialiser is
			// an Error rather than an Exception, so it passes this catch.
			try {
				return Class.forName(customClassPath);
			}
			catch (Exception e){
				// On failure the message and stack trace go to standard output and standard error,
				// and String.class is returned. Callers therefore cannot tell a failed lookup from
				// a real String type.
				System.out.println("DataTypeHelper反射获得自定义类时出错：");
				e.printStackTrace();
				return String.class;
			}
		}
		// Reached only when javaDataType is null, or is a constant with no branch above.
		return String.class;
	}
	
	/**
	 * Builds a form parameter from one column. The Java type comes from columnInfo.getJavaType(),
	 * and typeName is derived from it with javaDataType2String. sqlType is parsed separately from
	 * the column's type name with str2SQLType, so a column reported as "date" gets sqlType UNKNOWN
	 * whatever its Java type. displayType defaults to UI.Text, and isArray, arrayType, classPath
	 * and field are not set. A null columnInfo fails at its first dereference.
	 */
	public static FormParameter ColumnInfo2JavaParameter(ColumnInfo columnInfo){
        FormParameter fpara = new FormParameter();
        // childList and validatelist start empty rather than null, so code that later adds
        // children or validations can use them directly.
        fpara.childList = new ArrayList<>();      
        fpara.displayType = UI.Text;
        fpara.name_ZH = columnInfo.columnNameZH;
        fpara.parameterName = columnInfo.columnName;
        fpara.objectType = columnInfo.getJavaType();
        fpara.typeName = DataTypeHelper.javaDataType2String(fpara.objectType);
        fpara.sqlType = DataTypeHelper.str2SQLType(columnInfo.getColumnTypeName());
        fpara.sqlSize = columnInfo.columnDisplaySize;
        // A LinkedHashMap iterates in insertion order, so validations come back in the order they
        // were added.
        fpara.validatelist=new LinkedHashMap<>();
        return fpara;
    }
	
	/**
	 * Does the same conversion as ColumnInfo2JavaParameter, filling a ParameterInfo. It sets
	 * displayType to DisplayType.Text, and it creates no child list or validation map.
	 */
	public static ParameterInfo ColumnInfo2GenParameter(ColumnInfo columnInfo) {
        ParameterInfo fpara = new ParameterInfo();
        fpara.displayType = DisplayType.Text;
        fpara.paraNameZH = columnInfo.columnNameZH;
        fpara.paraName = columnInfo.columnName;
        fpara.objectType = columnInfo.getJavaType();
        fpara.typeName = DataTypeHelper.javaDataType2String(fpara.objectType);
        // As in the form version, this depends on the exact column type name text: one with a size
        // suffix gives UNKNOWN.
        fpara.sqlType = DataTypeHelper.str2SQLType(columnInfo.getColumnTypeName());
        fpara.sqlSize = columnInfo.columnDisplaySize;
        return fpara;
    }
	
	/**
	 * An overload that applies the same mapping to the ObreRix.Utils.DBObject.SQLDataType enum.
	 * Java chooses between the two overloads by the argument's static type, so a bare null literal
	 * matches both and will not compile without a cast. Any change to one mapping must be made to
	 * the other as well to keep columns from both sources consistent.
	 */
	public static JavaDataType mssqlType2JavaDataType(ObreRix.Utils.DBObject.SQLDataType sqlType)
    {
        if (sqlType == ObreRix.Utils.DBObject.SQLDataType.UNKNOWN)
        {
            return JavaDataType.UNKNOWN;
        }
        else if (sqlType == ObreRix.Utils.DBObject.SQLDataType.CHAR || sqlType == ObreRix.Utils.DBObject.SQLDataType.NCHAR || sqlType == ObreRix.Utils.DBObject.SQLDataType.NVARCHAR
            || sqlType == ObreRix.Utils.DBObject.SQLDataType.NTEXT || sqlType == ObreRix.Utils.DBObject.SQLDataType.TEXT || sqlType == ObreRix.Utils.DBObject.SQLDataType.XML
            || sqlType == ObreRix.Utils.DBObject.SQLDataType.VARCHAR)
        {
            return JavaDataType.STRING;
        }
        else if (sqlType == ObreRix.Utils.DBObject.SQLDataType.INT || sqlType == ObreRix.Utils.DBObject.SQLDataType.TINYINT || sqlType == ObreRix.Utils.DBObject.SQLDataType.SMALLINT)
        {
            return JavaDataType.INTEGER;
        }
        else if (sqlType == ObreRix.Utils.DBObject.SQLDataType.BIGINT)
        {
            return JavaDataType.LONG;
        }
        else if (sqlType == ObreRix.Utils.DBObject.SQLDataType.BIT)
        {
            return JavaDataType.BOOLEAN;
        }
        else if (sqlType == ObreRix.Utils.DBObject.SQLDataType.DATETIME || sqlType == ObreRix.Utils.DBObject.SQLDataType.SMALLDATETIME)
        {
            return JavaDataType.DATETIME;
        }
        else if (sqlType == ObreRix.Utils.DBObject.SQLDataType.DECIMAL || sqlType == ObreRix.Utils.DBObject.SQLDataType.MONEY || sqlType == ObreRix.Utils.DBObject.SQLDataType.NUMBERIC)
        {
            return JavaDataType.FLOAT;
        }
        else if (sqlType == ObreRix.Utils.DBObject.SQLDataType.REAL || sqlType == ObreRix.Utils.DBObject.SQLDataType.FLOAT)
        {
            return JavaDataType.DOUBLE;
        }
        else
        {
            return JavaDataType.UNKNOWN;
        }
    }
}
