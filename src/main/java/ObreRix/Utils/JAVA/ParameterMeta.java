/*
 * Describes one parameter's type: whether it is a primitive, a standard object type or a custom
 * type, which primitive or object kind it is, its class path and type name, and whether and how it
 * is an array. Callers set the public fields directly, and the getters return them unchanged
 * except getObjectType.
 */
package ObreRix.Utils.JAVA;

import java.io.Serializable;

public class ParameterMeta implements Serializable {
	
	public boolean isBaseType = false;
	
	public boolean isObjectType = false;
	
	public boolean isCustomObjectType = false;
	
	public JavaBaseType baseType = JavaBaseType.None;
	
	public JavaObjectType objectType = JavaObjectType.None;
	
	public String classPath = "";
	
	public String typeName = "";
	
	public boolean isArray = false;
	
	public ArrayType arrayType  = ArrayType.None;
	
	public boolean isBaseType() {
		return isBaseType;
	}
	
	public boolean isObjectType() {
		return isObjectType;
	}
	
	public boolean isCustomObjectType() {
		return isCustomObjectType;
	}
	
	public JavaBaseType getBaseType() {
		return baseType;
	}
	
	/**
	 * For a primitive, the six kinds tested here map to their wrapper types, so baseType_int gives
	 * ObjectType_Integer. Any other baseType value, or isBaseType being false, returns the stored
	 * objectType field instead.
	 */
	public JavaObjectType getObjectType() {
		if(isBaseType) {
			if(baseType == JavaBaseType.baseType_boolean) {
				return JavaObjectType.ObjectType_Boolean;
			}
			if(baseType == JavaBaseType.baseType_byte) {
				return JavaObjectType.ObjectType_Byte;
			}
			if(baseType == JavaBaseType.baseType_double) {
				return JavaObjectType.ObjectType_Double;
			}
			if(baseType == JavaBaseType.baseType_float) {
				return JavaObjectType.ObjectType_Float;
			}
			if(baseType == JavaBaseType.baseType_int) {
				return JavaObjectType.ObjectType_Integer;
			}
			if(baseType == JavaBaseType.baseType_short) {
				return JavaObjectType.ObjectType_Short;
			}
		} 
		return objectType;
	}
	
	public String getClassPath() {
		return classPath;
	}
	
	public String getTypeName() {
		return typeName;
	}
	
	public boolean isArray() {
		return isArray;
	}
	
	public ArrayType getArrayType() {
		return arrayType;
	}
}
