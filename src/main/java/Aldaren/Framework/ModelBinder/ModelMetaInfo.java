/*
 * Public-field holder for a model class, its binding entries, case-sensitivity flag and prefix.
 */
package Aldaren.Framework.ModelBinder;

import java.util.ArrayList;

public class ModelMetaInfo {
	public String ClassPath="";
	public Class OriginClass;
	public ArrayList<ParameterBinderInfo> childlist=new ArrayList<ParameterBinderInfo>();
	public boolean CaseSensetive=false;
	public String Prefix;
}
