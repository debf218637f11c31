/*
 * Enumerates value kinds by name, from Integer through Date, String and Enum, plus None and
 * Custom.
 */
package Aldaren.Framework.Reflection.Utils;

public enum JavaObjectType {
	None,	
	ObjectType_Integer,
	ObjectType_Short,
	ObjectType_Long,
	ObjectType_Byte,
	ObjectType_Float,
	ObjectType_Double,
	ObjectType_Boolean,
	ObjectType_Date,
	ObjectType_String,
	ObjectType_Enum,
	ObjectType_Custom;
}
