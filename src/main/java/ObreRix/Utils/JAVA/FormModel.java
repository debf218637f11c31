/*
 * Describes one generated form: its class path, class name, form ID, display name, view-model
 * member name and the ordered list of FormParameter entries. Fields are public with defaults such
 * as "form1" and "model", and getParameterList returns the live list.
 */
package ObreRix.Utils.JAVA;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 界面模型
 */
public class FormModel implements Serializable {

    public ArrayList<FormParameter> paralist = new ArrayList<FormParameter>();
    public String ClassPath = "";//包路径

    /**
     * 获取包路径
     */
    public String getClassPath() {
        return ClassPath;
    }

    /**
     * 表单ViewModel的成员名称
     */
    public String model = "model";
    //常用属性
    //所属的类
    public Class selfClass = Object.class;

    /**
     * 表单ID
     */
    public String formID = "form1";
    /**
     * 生成代码的类名
     */
    public String className = "";

    public String getClassName() {
        return className;
    }

    /**
     * getFormName_ZH and getChineseName both read formName_ZH, so they always agree.
     */
    public String getFormName_ZH() {
        return formName_ZH;
    }

    /**
     * 生成代码的表单中文名称
     */
    public String formName_ZH = "默认表单";

    /**
     * 窗体中文名称
     */
    public String getChineseName(){
        return formName_ZH;
    }

    /**
     *  获取表单ID
     */
    public String getFormID(){
        return formID;
    }

    /**
     * 获取参数集合
     */
    public ArrayList<FormParameter> getParameterList(){
        return paralist;
    }
}
