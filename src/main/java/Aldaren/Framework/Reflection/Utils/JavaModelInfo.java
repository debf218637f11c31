/*
 * Public-field holder describing a model class: its names, default value, parent and own class,
 * value and array kinds, and parameter list. objectType starts as ObjectType_Custom.
 */
package Aldaren.Framework.Reflection.Utils;

import java.util.ArrayList;

public class JavaModelInfo {
	public String className="";
	public String name="";
	public String nameZH="";
	public String defaultValue="";
	public String parameterName;
	public Class parentClass;
	public Class selfClass;
	public JavaObjectType objectType=JavaObjectType.ObjectType_Custom;
	public String classPath="";
	public String typeName="";
	public JavaArrayType arrayType=JavaArrayType.None;
	public ArrayList<JavaParameter> parameterList=new ArrayList<JavaParameter>();
}
