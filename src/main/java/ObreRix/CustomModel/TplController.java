/*
 * Renders Velocity templates against a FormModel and writes the result as JSP pages under
 * SavePath/BetterModel, or as a Java model file under its eform subfolder. Every generate method
 * follows the same path: it clears the shared _ve and puts the helper wrappers and the form under
 * fixed keys. It then renders a template, read from the classpath when present and otherwise
 * loaded by the engine by name, and turns escaped \# back into #. Finally it writes the text as
 * UTF-8, replacing any earlier file. Because _ve is a single instance field, calls on one object
 * share one template context and must not overlap.
 */
package ObreRix.CustomModel;

import Aldaren.Common.StringUtil;
import Aldaren.Common.StringUtilWrapper;
import Aldaren.ViewEngine.FreemarkerHelper;
import Aldaren.ViewEngine.VelocityHelper;

import ObreRix.BaseResource;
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
import java.io.InputStream;

public class TplController {
    /**
     * Root folder for all output; the methods append "/BetterModel/" to it, so "out" gives
     * out/BetterModel/Order.jsp.
     */
    private String SavePath = "";
    /**
     * Read only by the one-argument GenerateForm, which passes it on as the output file name.
     */
    private String _fileName = "";

    /**
     * One engine shared by every method, rooted at the same folder the classpath lookups use, so a
     * template name such as "form.vm" points to the same file either way.
     */
    private VelocityHelper _ve = new VelocityHelper("/tpl/CodeGen/BetterModel");
    public FreemarkerHelper _freemarker = new FreemarkerHelper("/tpl/CodeGen/BetterModel");

    /**
     * Nothing is checked here. A null savePath is concatenated as the text "null", giving
     * "null/BetterModel/".
     */
    public TplController(String savePath, String FileName) {
        SavePath = savePath;
        _fileName = FileName;

    }

    //生成表单
    public void GenerateForm(FormModel form, String fileName) {
        // The context lives on the shared _ve, so it is cleared first; otherwise a key such as
        // _AjaxFileName, put by another method, could still be seen by this template.
        _ve.clear();
        // A name that StringUtil.isNullOrEmpty reports as null or empty falls back to the form's
        // class name.
        String outputName = StringUtil.isNullOrEmpty(fileName) ? form.getClassName() : fileName;
        // Only the last extension is replaced: "Order.html" becomes "Order.jsp", "Order" becomes
        // "Order.jsp", and "a.b.c" becomes "a.b.jsp".
        if (outputName.lastIndexOf('.') != -1)
            outputName = outputName.substring(0, outputName.lastIndexOf('.')) + ".jsp";
        else
            outputName += ".jsp";

        //类型包装，便于在模板中处理特殊类型
        JavaBaseTypeWrapper jbtwrapper = new JavaBaseTypeWrapper();
        JavaObjectTypeWrapper jotwrapper = new JavaObjectTypeWrapper();
        ExtUItype extType = new ExtUItype();
        ArrayTypeWrapper atwrapper = new ArrayTypeWrapper();
        DisplayType displaytype=new DisplayType();
        StringUtilWrapper strWrapper=new StringUtilWrapper();

        // These key strings are the names the templates reference, so renaming one here breaks
        // every template that uses it.
        _ve.put("_baseTypeWrapper", jbtwrapper);
        _ve.put("_objectTypeWrapper", jotwrapper);
        _ve.put("_arrayTypeWrapper", atwrapper);
        _ve.put("_extType", extType);
        _ve.put("_displayType",displaytype);
        _ve.put("_ruleTypeWrapper", new ValidateRuleTypeWrapper());
        _ve.put("_strUtil",strWrapper);
        _ve.put("_uiWrapper", new UIWrapper());
        _ve.put("formInfo", form);

        String content = "";
        //先从资源目录查找
        InputStream tplStream = BaseResource.class.getResourceAsStream("/tpl/CodeGen/BetterModel/form.vm");

        if (tplStream != null) {
            // The stream is rendered directly here. Once either branch has produced the text, the
            // replaceAll after it treats "\\\\#" as a regex for one literal backslash followed by
            // #, so "\#if" in the output becomes "#if".
            content = _ve.evaluate(tplStream);
            try {
                // A failure to close is only printed; the rendered content is still written out.
                tplStream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else //资源中找不到时由模板引擎按模板名加载
            content = _ve.parseTempalte("form.vm", "utf-8");

        //将模板中转义的\#还原为#
        content = content.replaceAll("\\\\#", "#");

        try {
            //如果文件夹不存在，则建立一个
            File directory = new File(SavePath + "/BetterModel/");
            if (!directory.exists()) {
                // The result of mkdirs is not checked; if the folder cannot be made, createNewFile
                // or the output stream fails, and that failure lands in the catch below.
                directory.mkdirs();
            }
            //生成输出文件
            File file = new File(SavePath + "/BetterModel/" + "" + outputName);
            // The output stream would create a missing file itself, so this step only makes the
            // creation explicit.
            if (!file.exists()) {
                file.createNewFile();
            }
            // Any existing content is replaced, so each run overwrites earlier output. It is encoded
            // as utf-8, the charset used to read the template.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                writer.write(content);
            }
        } catch (Exception e) {
            // The file name is printed for context, and the cause is rethrown unchecked, so
            // callers get a RuntimeException rather than a checked IOException.
            System.out.println("========在创建文档【" + outputName + "】时出现错误！============");
            throw new RuntimeException(e);
        }
    }

    //用指定模板生成表单
    public void GenerateOtherForm(FormModel form, String fileName, String tplName, String AjaxFileHandlerName) {
        // Same steps as GenerateForm, except the template is named by tplName and the context also
        // carries the Ajax handler name.
        _ve.clear();
        String outputName = StringUtil.isNullOrEmpty(fileName) ? form.getClassName() : fileName;
        if (outputName.lastIndexOf('.') != -1)
            outputName = outputName.substring(0, outputName.lastIndexOf('.')) + ".jsp";
        else
            outputName += ".jsp";

        //类型包装，便于在模板中处理特殊类型
        JavaBaseTypeWrapper jbtwrapper = new JavaBaseTypeWrapper();
        JavaObjectTypeWrapper jotwrapper = new JavaObjectTypeWrapper();
        ExtUItype extType = new ExtUItype();
        ArrayTypeWrapper atwrapper = new ArrayTypeWrapper();
        DisplayType displaytype=new DisplayType();
        StringUtilWrapper strWrapper=new StringUtilWrapper();

        _ve.put("_baseTypeWrapper", jbtwrapper);
        _ve.put("_objectTypeWrapper", jotwrapper);
        _ve.put("_arrayTypeWrapper", atwrapper);
        _ve.put("_extType", extType);
        _ve.put("_displayType",displaytype);
        _ve.put("_ruleTypeWrapper", new ValidateRuleTypeWrapper());
        _ve.put("_strUtil",strWrapper);
        _ve.put("_uiWrapper", new UIWrapper());
        // Only this method and GenerateFormTpl put _AjaxFileName, so only the templates they
        // render can read it.
        _ve.put("_AjaxFileName", AjaxFileHandlerName);
        _ve.put("formInfo", form);

        String content = "";
        //先从资源目录查找
        InputStream tplStream = BaseResource.class.getResourceAsStream("/tpl/CodeGen/BetterModel/" + tplName);

        if (tplStream != null) {
            content = _ve.evaluate(tplStream);
            try {
                tplStream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else //资源中找不到时由模板引擎按模板名加载
            content = _ve.parseTempalte(tplName, "utf-8");

        //将模板中转义的\#还原为#
        content = content.replaceAll("\\\\#", "#");

        try {
            //如果文件夹不存在，则建立一个
            File directory = new File(SavePath + "/BetterModel/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            //生成输出文件
            File file = new File(SavePath + "/BetterModel/" + "" + outputName);
            if (!file.exists()) {
                file.createNewFile();
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                writer.write(content);
            }
        } catch (Exception e) {
            System.out.println("========在创建文档【" + outputName + "】时出现错误！============");
            throw new RuntimeException(e);
        }
    }

    //用指定模板生成表单
    public void GenerateFormTpl(FormModel form, String fileName, String tplName, String AjaxHandlerFileName) {
        // The body matches GenerateOtherForm step for step; only the parameter name for the Ajax
        // handler differs.
        _ve.clear();
        String outputName = StringUtil.isNullOrEmpty(fileName) ? form.getClassName() : fileName;
        if (outputName.lastIndexOf('.') != -1)
            outputName = outputName.substring(0, outputName.lastIndexOf('.')) + ".jsp";
        else
            outputName += ".jsp";

        //类型包装，便于在模板中处理特殊类型
        JavaBaseTypeWrapper jbtwrapper = new JavaBaseTypeWrapper();
        JavaObjectTypeWrapper jotwrapper = new JavaObjectTypeWrapper();
        ExtUItype extType = new ExtUItype();
        ArrayTypeWrapper atwrapper = new ArrayTypeWrapper();
        DisplayType displaytype=new DisplayType();
        StringUtilWrapper strWrapper=new StringUtilWrapper();

        _ve.put("_baseTypeWrapper", jbtwrapper);
        _ve.put("_objectTypeWrapper", jotwrapper);
        _ve.put("_arrayTypeWrapper", atwrapper);
        _ve.put("_extType", extType);
        _ve.put("_displayType",displaytype);
        _ve.put("_ruleTypeWrapper", new ValidateRuleTypeWrapper());
        _ve.put("_strUtil",strWrapper);
        _ve.put("_uiWrapper", new UIWrapper());
        _ve.put("_AjaxFileName", AjaxHandlerFileName);
        _ve.put("formInfo", form);

        String content = "";

        //先从资源目录查找
        InputStream tplStream = BaseResource.class.getResourceAsStream("/tpl/CodeGen/BetterModel/" + tplName);

        if (tplStream != null) {
            content = _ve.evaluate(tplStream);
            try {
                tplStream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else //资源中找不到时由模板引擎按模板名加载
            content = _ve.parseTempalte(tplName, "utf-8");

        //将模板中转义的\#还原为#
        content = content.replaceAll("\\\\#", "#");

        try {
            //如果文件夹不存在，则建立一个
            File directory = new File(SavePath + "/BetterModel/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            //生成输出文件
            File file = new File(SavePath + "/BetterModel/" + "" + outputName);
            if (!file.exists()) {
                file.createNewFile();
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                writer.write(content);
            }
        } catch (Exception e) {
            System.out.println("========在创建文档【" + outputName + "】时出现错误！============");
            throw new RuntimeException(e);
        }
    }

    //用指定模板生成AJAX处理文件
    public void GenerateAjaxHandlerTpl(FormModel form, String fileName, String tplName) {
        _ve.clear();
        String outputName = StringUtil.isNullOrEmpty(fileName) ? "ajax_" + form.getClassName() : fileName;
        // The same extension rule applies here, so the default "ajax_Order" becomes
        // "ajax_Order.jsp", and a given "handler.do" becomes "handler.jsp".
        if (outputName.lastIndexOf('.') != -1)
            outputName = outputName.substring(0, outputName.lastIndexOf('.')) + ".jsp";
        else
            outputName += ".jsp";

        //类型包装，便于在模板中处理特殊类型
        JavaBaseTypeWrapper jbtwrapper = new JavaBaseTypeWrapper();
        JavaObjectTypeWrapper jotwrapper = new JavaObjectTypeWrapper();
        ExtUItype extType = new ExtUItype();
        ArrayTypeWrapper atwrapper = new ArrayTypeWrapper();
        DisplayType displaytype=new DisplayType();
        StringUtilWrapper strWrapper=new StringUtilWrapper();

        _ve.put("_baseTypeWrapper", jbtwrapper);
        _ve.put("_objectTypeWrapper", jotwrapper);
        _ve.put("_arrayTypeWrapper", atwrapper);
        _ve.put("_extType", extType);
        _ve.put("_displayType",displaytype);
        _ve.put("_ruleTypeWrapper", new ValidateRuleTypeWrapper());
        _ve.put("_strUtil",strWrapper);
        _ve.put("_uiWrapper", new UIWrapper());
        _ve.put("formInfo", form);

        // Unlike the other methods, this one skips the classpath lookup and loads the template
        // only through the engine by name. An empty fileName gives "ajax_" plus the class name,
        // as Generator.Run names the handler, so the form page of the same class is kept.
        String content =_ve.parseTempalte(tplName, "utf-8");

        //将模板中转义的\#还原为#
        content = content.replaceAll("\\\\#", "#");

        try {
            //如果文件夹不存在，则建立一个
            File directory = new File(SavePath + "/BetterModel/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            //生成输出文件
            File file = new File(SavePath + "/BetterModel/" + "" + outputName);
            if (!file.exists()) {
                file.createNewFile();
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                writer.write(content);
            }
        } catch (Exception e) {
            System.out.println("========在创建文档【" + outputName + "】时出现错误！============");
            throw new RuntimeException(e);
        }
    }

    //使用构造时指定的文件名生成表单
    public void GenerateForm(FormModel form) {
        // Uses the name fixed at construction; if it is null or empty, the output falls back to
        // the form's class name.
        GenerateForm(form, _fileName);
    }

    //生成eform模式下的模型文件
    public void GenerateEformModel(FormModel form) {
        _ve.clear();
        // There is no name parameter here; the file is always named after the class, so "Order"
        // gives "Order.java".
        String outputName = form.getClassName();
        if (outputName.lastIndexOf('.') != -1)
            outputName = outputName.substring(0, outputName.lastIndexOf('.')) + ".java";
        else
            outputName += ".java";

        //类型包装，便于在模板中处理特殊类型
        JavaBaseTypeWrapper jbtwrapper = new JavaBaseTypeWrapper();
        JavaObjectTypeWrapper jotwrapper = new JavaObjectTypeWrapper();
        ExtUItype extType = new ExtUItype();
        ArrayTypeWrapper atwrapper = new ArrayTypeWrapper();
        DisplayType displaytype=new DisplayType();
        StringUtilWrapper strWrapper=new StringUtilWrapper();

        _ve.put("_baseTypeWrapper", jbtwrapper);
        _ve.put("_objectTypeWrapper", jotwrapper);
        _ve.put("_arrayTypeWrapper", atwrapper);
        _ve.put("_extType", extType);
        _ve.put("_displayType",displaytype);
        _ve.put("_ruleTypeWrapper", new ValidateRuleTypeWrapper());
        _ve.put("_strUtil",strWrapper);
        // Unlike the JSP methods, no _uiWrapper or _AjaxFileName is put, so eform.vm cannot
        // reference them.
        _ve.put("formInfo", form);

        String content = "";
        //先从资源目录查找
        InputStream tplStream = BaseResource.class.getResourceAsStream("/tpl/CodeGen/BetterModel/eform.vm");

        if (tplStream != null) {
            content = _ve.evaluate(tplStream);
            try {
                tplStream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else //资源中找不到时由模板引擎按模板名加载
            content = _ve.parseTempalte("eform.vm", "utf-8");

        //将模板中转义的\#还原为#
        content = content.replaceAll("\\\\#", "#");

        try {
            //如果文件夹不存在，则建立一个
            File directory = new File(SavePath + "/BetterModel/eform/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            //生成模型文件
            File file = new File(SavePath + "/BetterModel/eform/" + "" + outputName);
            if (!file.exists()) {
                file.createNewFile();
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                writer.write(content);
            }
        } catch (Exception e) {
            System.out.println("========在创建文档【" + outputName + "】时出现错误！============");
            throw new RuntimeException(e);
        }
    }
}
