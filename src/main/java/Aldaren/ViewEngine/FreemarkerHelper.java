/*
 * Sets up a FreeMarker Configuration that loads templates relative to FreemarkerHelper's class
 * from the given classpath root, read as UTF-8.
 */
package Aldaren.ViewEngine;

import freemarker.template.Configuration;

/**
 * FreeMarker模板引擎的辅助类，模板从classpath下的模板根目录加载
 */
public class FreemarkerHelper {

    private Configuration _config = new Configuration(Configuration.VERSION_2_3_32);

    /**
     * @param templateRoot classpath中的模板根目录，如 /tpl/CodeGen/BetterModel
     */
    public FreemarkerHelper(String templateRoot) {
        _config.setClassForTemplateLoading(FreemarkerHelper.class, templateRoot);
        _config.setDefaultEncoding("utf-8");
    }
}
