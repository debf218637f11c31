/*
 * Holds one table's code-generation metadata: names, prefix, key columns and column list, with two
 * name-space parts that getPackagePath joins into a dotted package name. Fields are public, and
 * the getters hand back the same list objects, so edits through them change this table.
 */
package ObreRix.Utils.GenModel;

import Aldaren.Common.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 代码生成表信息
 */
public class GenTableInfo  {
	//命名空间
	public String NameSpace = "";
	public String getNameSpace(){return NameSpace;}

	//子命名空间
	public String SubNameSpace = "";
	public String getSubNameSpace(){return SubNameSpace;}
	//表前缀
	public String prefix = "";
	public String getPrefix(){return prefix;}
	//表名
	public String TableName = "";
	public String getTableName(){return TableName;}
	//主键集合
	public List<ParameterInfo> pkList = new ArrayList<ParameterInfo>();
	//外键集合
	public List<ParameterInfo> fkList = new ArrayList<ParameterInfo>();
	public List<ParameterInfo> getPkList(){return pkList;}
	public List<ParameterInfo> getFkList(){return fkList;}
	//主键名
	public String pkName = "";
	public String getPkName(){return pkName;}

	/**
	 * Puts subName between the two name-space parts and skips any part StringUtil.isNullOrEmpty
	 * reports. For example, NameSpace "com.app", SubNameSpace "user" and subName "dao" give
	 * "com.app.dao.user"; with NameSpace empty they give "dao.user".
	 */
	public String getPackagePath(String subName) {
		if (StringUtil.isNullOrEmpty(getNameSpace()) && StringUtil.isNullOrEmpty(getSubNameSpace()))
			return subName;
		else if (StringUtil.isNullOrEmpty(getNameSpace()))
			return subName+"."+getSubNameSpace();
		else if (StringUtil.isNullOrEmpty(getSubNameSpace()))
			return getNameSpace()+"."+subName;
		else
			return getNameSpace()+"."+subName+"."+getSubNameSpace();

	}

	//参数集合
	public List<ParameterInfo> paraList = new ArrayList<ParameterInfo>();
	public List<ParameterInfo> getParaList() {return paraList;}
}
