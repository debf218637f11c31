/*
 * Renders a FormModel into three UTF-8 .jsp files, one per method: a model page under
 * BetterModel/simple/eform, and a form page and an ajax handler page directly under
 * BetterModel/simple. Each method clears the shared helper and registers the same wrapper objects
 * together with the form. It then renders one template from /simple, turns each backslash-escaped
 * # back into a plain #, and writes the result. Because every call starts from a cleared helper,
 * the methods can run in any order. Only GenerateForm passes an extra value, the handler name, to
 * its template.
 */
package ObreRix.CustomModel;

import Aldaren.Common.StringUtil;
import Aldaren.Common.StringUtilWrapper;
import Aldaren.ViewEngine.FreemarkerHelper;
import Aldaren.ViewEngine.VelocityHelper;

import ObreRix.Utils.JAVA.ArrayTypeWrapper;
import ObreRix.Utils.JAVA.DisplayType;
import ObreRix.Utils.JAVA.ExtUItype;
import ObreRix.Utils.JAVA.FormModel;
import ObreRix.Utils.JAVA.JavaBaseTypeWrapper;
import ObreRix.Utils.JAVA.JavaObjectTypeWrapper;
import ObreRix.Utils.JAVA.UIWrapper;
import ObreRix.Utils.JAVA.ValidateRuleTypeWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Renders templates from "/tpl/CodeGen/BetterModel" into SavePath/BetterModel/simple. One Velocity
 * helper is shared by every method, so each call clears it before filling it.
 */
public class SimpleTplController {

    /**
     * Root directory the BetterModel/simple output folders are created under; set once by the
     * constructor.
     */
    private String SavePath = "";
    private String _fileName = "";
    private VelocityHelper _ve = new VelocityHelper("/tpl/CodeGen/BetterModel");
    public FreemarkerHelper    _freemarker = new FreemarkerHelper("/tpl/CodeGen/BetterModel");

    public SimpleTplController(String savePath)
    {
        SavePath = savePath;
    }

    public void GenerateFormModel(FormModel form)
    {
        // Clearing first keeps values from an earlier call, such as _AjaxFileName set by
        // GenerateForm, out of this template.
        _ve.clear();
        String outName = (form.getClassName());

        // The name is always built from the class name: Item becomes "Item.java", and the branch
        // below strips the last extension and gives "Item.jsp".
        outName ="" + outName+ ".java";

        if (outName.lastIndexOf('.')!= -1) {
            outName = outName.substring(0, outName.lastIndexOf('.'));
            outName = outName + ".jsp";
        } else {
            outName = outName + ".jsp";
        }

        /// 准备模板
        /// 该模板引擎使用 VelocityEngine 来生成输出内容
        JavaBaseTypeWrapper jbtwrapper = new JavaBaseTypeWrapper();
        JavaObjectTypeWrapper jotwrapper = new JavaObjectTypeWrapper();
        ExtUItype extType = new ExtUItype();
        ArrayTypeWrapper atwrapper = new ArrayTypeWrapper();
        DisplayType displaytype = new DisplayType();

        StringUtilWrapper strWrapper = new StringUtilWrapper();

        // The keys are the names visible to the template. All three methods register the same set,
        // and GenerateForm adds _AjaxFileName.
        _ve.put("_baseTypeWrapper", jbtwrapper);
        _ve.put("_objectTypeWrapper", jotwrapper);
        _ve.put("_arrayTypeWrapper", atwrapper);
        _ve.put("_extType", extType);
        _ve.put("_displayType", displaytype);
        _ve.put("_ruleTypeWrapper", new ValidateRuleTypeWrapper());
        _ve.put("_strUtil", strWrapper);
        _ve.put("_uiWrapper", new UIWrapper());
        _ve.put("formInfo", form);

        //针对单前目录的匹配
        String str_res = _ve.parseTempalte( "/simple/form.vm", "utf-8");
        //兼容# 向前端转译
        str_res = str_res.replaceAll("\\\\#","#");
        // A failed write is printed and thrown on to the caller.
        try
        {
            // mkdirs also creates any missing parent folders, so a fresh SavePath gets
            // BetterModel/simple/eform in one step.
            File directory = new File(SavePath + "/BetterModel/simple/eform/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File fhtml = new File(SavePath + "/BetterModel/simple/eform/" + "" + outName);

            if (!fhtml.exists()) {
                fhtml.createNewFile();
            }
            // An existing file is truncated, so a rerun replaces earlier output instead of
            // appending to it. Output is written as utf-8, like the template.
            try (Writer fw = new OutputStreamWriter(new FileOutputStream(fhtml), "UTF-8")) {
                fw.write(str_res);
            }
        }
        catch (Exception e)
        {
            System.out.println("========在创建文档【" + outName + "】时出现错误！============");
            throw new RuntimeException(e);
        }
    }

    /**
     * An empty or null fileName falls back to the class name. The last extension is then replaced,
     * so "order.html" gives "order.jsp", "order" gives "order.jsp" and "a.b.c" gives "a.b.jsp".
     */
    public void GenerateForm(FormModel form, String fileName, String ajaxHandlerFileName) {
        _ve.clear();
        String outName = StringUtil.isNullOrEmpty(fileName) ? form.getClassName() : fileName;

        if (outName.lastIndexOf('.')!= -1) {
            outName = outName.substring(0, outName.lastIndexOf('.'));
            outName = outName + ".jsp";
        } else {
            outName = outName + ".jsp";
        }

        /// 准备模板
        /// 该模板引擎使用 VelocityEngine 来生成输出内容
        JavaBaseTypeWrapper jbtwrapper = new JavaBaseTypeWrapper();
        JavaObjectTypeWrapper jotwrapper = new JavaObjectTypeWrapper();
        ExtUItype extType = new ExtUItype();
        ArrayTypeWrapper atwrapper = new ArrayTypeWrapper();
        DisplayType displaytype = new DisplayType();

        StringUtilWrapper strWrapper = new StringUtilWrapper();

        _ve.put("_baseTypeWrapper", jbtwrapper);
        _ve.put("_objectTypeWrapper", jotwrapper);
        _ve.put("_arrayTypeWrapper", atwrapper);
        _ve.put("_extType", extType);
        _ve.put("_displayType", displaytype);
        _ve.put("_ruleTypeWrapper", new ValidateRuleTypeWrapper());
        _ve.put("_strUtil", strWrapper);
        _ve.put("_uiWrapper", new UIWrapper());
        // Passed unchanged, without the .jsp handling applied to outName, so the template receives
        // for example "ajax_Item" while GenerateAjaxHandler writes "ajax_Item.jsp".
        _ve.put("_AjaxFileName", ajaxHandlerFileName);
        _ve.put("formInfo", form);

        //针对单前目录的匹配
        String str_res = _ve.parseTempalte( "/simple/eform.vm", "utf-8");
        //兼容# 向前端转译
        str_res = str_res.replaceAll("\\\\#","#");
        try
        {
            // The same folder receives GenerateAjaxHandler output, so if both methods end up with
            // the same outName, whichever runs later replaces the other's file.
            File directory = new File(SavePath + "/BetterModel/simple/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File fhtml = new File(SavePath + "/BetterModel/simple/" + "" + outName);

            if (!fhtml.exists()) {
                fhtml.createNewFile();
            }
            // As in GenerateFormModel, the file is truncated and written as UTF-8; any failure
            // above is printed with the file name and rethrown unchecked.
            try (Writer fw = new OutputStreamWriter(new FileOutputStream(fhtml), "UTF-8")) {
                fw.write(str_res);
            }
        }
        catch (Exception e)
        {
            System.out.println("========在创建文档【" + outName + "】时出现错误！============");
            throw new RuntimeException(e);
        }
    }

    /**
     * Renders ajax_form.vm with the same wrapper set as the form-model page and no handler name,
     * since the handler does not refer to itself.
     */
    public void GenerateAjaxHandler(FormModel form, String fileName) {
        _ve.clear();
        // Empty falls back to "ajax_" plus the class name, as Generator.Run names the handler, so
        // the form page of the same class is not overwritten; the last extension becomes ".jsp".
        String outName = StringUtil.isNullOrEmpty(fileName) ? "ajax_" + form.getClassName() : fileName;

        // Only the last dot counts: "save.do" becomes "save.jsp", and "ajax_Item" without a dot
        // becomes "ajax_Item.jsp".
        if (outName.lastIndexOf('.')!= -1) {
            outName = outName.substring(0, outName.lastIndexOf('.'));
            outName = outName + ".jsp";
        } else {
            outName = outName + ".jsp";
        }

		/* 准备模板 */
        /* 该模板引擎使用 VelocityEngine 来生成输出内容 */
        JavaBaseTypeWrapper jbtwrapper = new JavaBaseTypeWrapper();
        JavaObjectTypeWrapper jotwrapper = new JavaObjectTypeWrapper();
        ExtUItype extType = new ExtUItype();
        ArrayTypeWrapper atwrapper = new ArrayTypeWrapper();
        DisplayType displaytype = new DisplayType();

        StringUtilWrapper strWrapper = new StringUtilWrapper();

        _ve.put("_baseTypeWrapper", jbtwrapper);
        _ve.put("_objectTypeWrapper", jotwrapper);
        _ve.put("_arrayTypeWrapper", atwrapper);
        _ve.put("_extType", extType);
        _ve.put("_displayType", displaytype);
        _ve.put("_ruleTypeWrapper", new ValidateRuleTypeWrapper());
        _ve.put("_strUtil", strWrapper);
        _ve.put("_uiWrapper", new UIWrapper());
        _ve.put("formInfo", form);

        //针对单前目录的匹配
        String str_res = _ve.parseTempalte( "/simple/ajax_form.vm", "utf-8");
        //兼容# 向前端转译
        str_res = str_res.replaceAll("\\\\#","#");
        try
        {
            File directory = new File(SavePath + "/BetterModel/simple/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File fhtml = new File(SavePath + "/BetterModel/simple/" + "" + outName);

            if (!fhtml.exists()) {
                fhtml.createNewFile();
            }
            // The writer is closed by try-with-resources even if write throws; the outer catch
            // then reports the file and rethrows.
            try (Writer fw = new OutputStreamWriter(new FileOutputStream(fhtml), "UTF-8")) {
                fw.write(str_res);
            }
        }
        catch (Exception e)
        {
            System.out.println("========在创建文档【" + outName + "】时出现错误！============");
            throw new RuntimeException(e);
        }
    }
}
