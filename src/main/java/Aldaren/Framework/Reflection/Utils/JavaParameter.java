/*
 * Describes one parameter or field through public fields and read-only getters. Further
 * JavaParameter entries nest in childList to form a tree. Each getter returns its field directly,
 * and getName_ZH reads nameZH. objectType starts as None here, unlike JavaModelInfo, where it
 * starts as ObjectType_Custom.
 */
package Aldaren.Framework.Reflection.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class JavaParameter {
	public String className="";
	public String name="";
	public String nameZH="";
	public String parameterName;
	public String defaultValue="";
	public Class parentClass;
	public Class selfClass;
	public Field field;
	public JavaObjectType objectType=JavaObjectType.None;
	public String classPath="";
	public String typeName="";// short,int...
	/**
	 * isArray and arrayType are separate public fields, and nothing here keeps them in step.
	 */
	public boolean isArray=false;
	public JavaArrayType arrayType=JavaArrayType.None;
	public ArrayList<JavaParameter> childList=new ArrayList<JavaParameter> ();
	public JavaObjectType getObjectType() {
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
	public JavaArrayType getArrayType() {
		return arrayType;
	}
	public Class getParentClass() {
		return parentClass;
	}
	public Class getSelfClass() {
		return selfClass;
	}
	public String getDefaultValue() {
		return defaultValue;
	}
	public String getParameterName() {
		return parameterName;
	}
	public String getName_ZH() {
		return nameZH;
	}
	/**
	 * The live list is returned, so adding to it changes this entry's children.
	 */
	public ArrayList<JavaParameter> getChildList() {
		return childList;
	}
	
	
}
