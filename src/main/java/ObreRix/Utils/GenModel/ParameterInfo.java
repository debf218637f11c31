/*
 * Describes one generated field: its names, SQL type and size, Java type, display type and
 * validation rules. When it links to a child table, it also holds that table's key, title and
 * image field names and the child entries. Every field is public and starts with a non-null
 * default (empty strings, zero, empty lists, Text, NVARCHAR, UNKNOWN, None), so readers see values
 * even when nothing was set. childList holds further ParameterInfo objects, so fields can nest to
 * any depth.
 */
package ObreRix.Utils.GenModel;

import ObreRix.JavaDataType;
import ObreRix.MSSQL.SQLDataType;
import ObreRix.Utils.JAVA.ArrayType;

import java.util.ArrayList;
import java.util.List;

/**
 * 代码生成字段信息
 */
public class ParameterInfo {
    /**
     * 参数名
     */
    public String paraName = "";

    public String getParaName() {
        return paraName;
    }

    /**
     * 参数名（中文）
     */
    public String paraNameZH = "";

    public String getParaNameZH() {
        return paraNameZH;
    }

    /**
     * 字段描述
     */
    public String description = "";

    public String getDescription() {
        return description;
    }

    /**
     * SQL数据类型存储长度
     */
    public int sqlSize = 0;

    public int getSqlSize() {
        return sqlSize;
    }

    /**
     * 界面显示类型
     */
    public DisplayType displayType = DisplayType.Text;

    public DisplayType getDisplayType() {
        return displayType;
    }

    /**
     * 验证规则类型
     */
    public List<ValidateRuleInfo> validateList = new ArrayList<ValidateRuleInfo>();

    public List<ValidateRuleInfo> getValidateList() {
        return validateList;
    }

    /**
     * SQL数据类型
     */
    public SQLDataType sqlType = SQLDataType.NVARCHAR;

    public SQLDataType getSqlType() {
        return sqlType;
    }

    /**
     * Java 数据类型
     */
    public JavaDataType objectType = JavaDataType.UNKNOWN;

    public JavaDataType getObjectType() {
        return objectType;
    }


    /**
     * 类型名称
     */
    public String typeName = "";

    public String getTypeName() {
        return typeName;
    }

    /**
     * 是否数组类型
     */
    public boolean isArray = false;

    /**
     * Reads the same isArray field as isArray(); the two getters always agree because neither
     * keeps its own copy.
     */
    public boolean getIsArray() {
        return isArray;
    }

    /**
     * 数组类型
     */
    public ArrayType arrayType = ArrayType.None;

    public ArrayType getArrayType() {
        return arrayType;
    }

    /**
     * 是否有子级
     */
    public boolean hasChild = false;

    public boolean isHasChild() {
        return hasChild;
    }

    /**
     * 子级表名
     */
    public String childTableName = "";

    public boolean isArray() {
        return isArray;
    }

    /**
     * Returns childListType, which is declared below this getter; Java allows a method body to use
     * a field declared later in the class.
     */
    public ChildListType getChildListType() {
        return childListType;
    }

    public ChildListType childListType = ChildListType.None;

    /**
     * 子级集合
     */
    public List<ParameterInfo> childList = new ArrayList<ParameterInfo>();

    /**
     * Returns the live list; adding to it attaches children directly to this field.
     */
    public List<ParameterInfo> getChildList() {
        return childList;
    }

    /**
     * 子级关联字段键值名
     */
    public String ChildKeyField = "";

    public String getChildKeyField() {
        return ChildKeyField;
    }

    /**
     * 子级关联标题字段名
     */
    public String ChildTitleField = "";

    public String getChildTitleField() {
        return ChildTitleField;
    }

    /**
     * 子级关联图片字段名
     */
    public String ChildImageField = "";

    public String getChildImageField() {
        return ChildImageField;
    }

    public String getChildTableName() {
        return childTableName;
    }

}
