/*
 * Describes a table: its name, its columns, a primary key column, the names of auto-increment
 * columns, a parameter prefix and namespace parts. getFullClassNameSpace joins the namespace parts
 * around a given layout name.
 */
package ObreRix.Utils.DBObject;

import Aldaren.Common.StringUtil;

import java.util.ArrayList;

/**
 * 表信息
 */
public class TableInfo {

    public ArrayList<ColumnInfo> columnList = new ArrayList<ColumnInfo>();

    public ArrayList<ColumnInfo> getColumnList() {
        return columnList;
    }

    public String Namespace = "";

    public String getNamespace() {
        return Namespace.trim();
    }

    public String subNameSpace = "";

    public String getSubNameSpace() {
        return subNameSpace.trim();
    }

    /**
     * When StringUtil.isNullOrEmpty reports a part empty, that part and its dot are left out. For
     * example, Namespace "app", layoutName "model" and subNameSpace "" give "app.model", while
     * subNameSpace "user" gives "app.model.user".
     */
    public String getFullClassNameSpace(String layoutName) {
        String _namespace = StringUtil.isNullOrEmpty(getNamespace()) ? "": getNamespace().trim() + ".";
        String _subNameSpace = StringUtil.isNullOrEmpty(getSubNameSpace()) ? "" : "." + getSubNameSpace().trim();

        return _namespace + layoutName.trim() + _subNameSpace;
    }

    public String paraPrefix = "";

    public String getParaPrefix()
    {
        return paraPrefix;
    }

    public ArrayList<String> autoIncrementList = new ArrayList<String>();

    public ArrayList<String> getAutoIncrementList()
    {
        return autoIncrementList;
    }

    public String tableName = "";

    public String getTableName() {
        return tableName;
    }

    /**
     * 表主键
     */
    public ColumnInfo PKColumn;

    /**
     * Null until assigned, because PKColumn has no initializer.
     */
    public ColumnInfo getPKColumn() {
        return PKColumn;
    }
}
