/*
 * Describes one form field for code generation: name, Chinese label, default value, display type,
 * Java and SQL types and array kind. It also holds ordered tables of validation rules and extended
 * UI settings, plus nested child parameters. Each table is a LinkedHashMap, so iteration follows
 * insertion order and each key holds one entry. parameterName starts null, unlike the other string
 * fields, which start empty.
 */
package ObreRix.Utils.JAVA;

import ObreRix.JavaDataType;
import ObreRix.MSSQL.SQLDataType;
import ObreRix.Utils.Annotations.UI;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 界面参数
 */
public class FormParameter implements Serializable {

   //常用属性
   public String parameterName;//参数名
   public UI displayType = UI.Text; //显示类型，默认Text
   public String name_ZH = ""; //参数的中文名称
   public String defaultValue = ""; //参数的默认值
   public JavaDataType objectType = JavaDataType.UNKNOWN; //Java数据类型
   public ParameterMeta parameterMeta = new ParameterMeta();//参数的元描述

   //所属的类
   public Class selfClass = Object.class;

   public Class getSelfClass() {
       return selfClass;
   }

   /**
    * Because it is transient, field is left out of serialization and reads null on a deserialized
    * copy, so code that needs it must set it again.
    */
   public transient Field field;//对应Field类信息，不随对象序列化
   public SQLDataType sqlType = SQLDataType.NVARCHAR;//对应MSSQL数据类型
   public int sqlSize = 0;//字段存储长度，例如varchar(100)
   //类型信息
   public String classPath = ""; //完整路径
   public String typeName = ""; //类型名称
   public boolean isArray = false; //如果是数组，则为true
   public ArrayType arrayType = ArrayType.None; //此处获取数组类型：普通数组（[]）、List、ArrayList、Vector、LinkedList

   //扩展界面对象表
   public LinkedHashMap<String, ExtUI> extuiList = new LinkedHashMap<String, ExtUI>();

   public String getDefaultValue() {
       return defaultValue;
   }

   //验证规则对象表
   public LinkedHashMap<ValidateRuleType, ValidateInput> validatelist = new LinkedHashMap<ValidateRuleType, ValidateInput>();

   public UI getDisplayType() {
       return displayType;
   }

   public String getName_ZH() {
       return name_ZH;
   }

   public LinkedHashMap<ValidateRuleType, ValidateInput> getValidatelist() {
       return validatelist;
   }

   public LinkedHashMap<String, ExtUI> getExtUIList() {
       return extuiList;
   }

   //子级关联集合
   public ArrayList<FormParameter> childList = new ArrayList<FormParameter>();

   public ArrayList<FormParameter> getChildList() {
       return childList;
   }

   public JavaDataType getObjectType() {
       return objectType;
   }

   public String getParameterName() {
       return parameterName;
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
