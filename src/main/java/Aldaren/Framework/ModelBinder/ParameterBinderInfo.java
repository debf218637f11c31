/*
 * Public-field holder for one bindable parameter. It keeps the reflected field, value and list
 * kinds, name, generic type text, and nested child entries, which together form a tree.
 */
package Aldaren.Framework.ModelBinder;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ParameterBinderInfo {
	public ArrayList<ParameterBinderInfo> childlist=new ArrayList<ParameterBinderInfo>();
	public String ClassPath="";
	public Field paraField;
	public ParaObjectType objectType=ParaObjectType.none;
	public ParaListType listType=ParaListType.none;//none,normalArr,List,ArrayList,LinkedList,Vector
	public String ParameterName;//name,age,...
	public String GenericType;
}
