package Aldaren.Framework.ModelBinder;

/**
 * Primitive kinds and their boxed Object_ counterparts are separate values, so int and Integer
 * differ.
 */
public enum ParaObjectType {
	none,	//非基本类型
	INT,	//int
	FLOAT,	//float
	CHAR,	//char
	SHORT,	//short
	BYTE,	//byte
	LONG,	//long
	DOUBLE,	//double
	BOOLEAN,	//boolean
	Object_Integer,
	Object_Float,
	Object_Character,
	Object_Short,
	Object_Byte,
	Object_Long,
	Object_Double,
	Object_Boolean,
	STRING,	//String
	Custom_Object;	//自定义类型
}
