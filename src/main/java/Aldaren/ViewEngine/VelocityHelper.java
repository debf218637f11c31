/*
 * Wraps one Velocity engine that loads templates from the classpath, with a context shared by both
 * render methods. Callers put values into the context, then render either raw template text from a
 * stream (evaluate) or a named template under the root (parseTempalte); clear swaps in an empty
 * context so values from one render do not reach the next. Errors from either render are rethrown
 * as RuntimeException with the cause attached.
 */
package Aldaren.ViewEngine;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.apache.velocity.util.introspection.UberspectImpl;
import org.apache.velocity.util.introspection.UberspectPublicFields;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/**
 * Velocity模板引擎的辅助类，模板从classpath下的模板根目录加载
 */
public class VelocityHelper {

    private String _templateRoot = "";
    private VelocityEngine _engine = new VelocityEngine();
    private VelocityContext _context = new VelocityContext();

    /**
     * @param templateRoot classpath中的模板根目录，如 /tpl/CodeGen/CRUD/
     */
    public VelocityHelper(String templateRoot) {
        _templateRoot = templateRoot;
        // Names a single resource loader 'class' and binds it below to ClasspathResourceLoader;
        // both properties must be set before init.
        _engine.setProperty(RuntimeConstants.RESOURCE_LOADERS, "class");
        _engine.setProperty("resource.loader.class.class", ClasspathResourceLoader.class.getName());
        // 模板除公共方法外还可读取公共字段，如FormModel.model
        _engine.setProperty(RuntimeConstants.UBERSPECT_CLASSNAME, UberspectImpl.class.getName() + "," + UberspectPublicFields.class.getName());
        // The engine reads its properties at init, so later setProperty calls would have no
        // effect.
        _engine.init();
    }

    public void put(String key, Object value) {
        _context.put(key, value);
    }

    /**
     * 清空上下文中的全部变量
     */
    public void clear() {
        // Replaces the context object rather than emptying it.
        _context = new VelocityContext();
    }

    /**
     * 用当前上下文渲染流中的模板文本（UTF-8），流总会被关闭；出错时抛出RuntimeException
     */
    public String evaluate(InputStream template) {
        try (InputStreamReader reader = new InputStreamReader(template, StandardCharsets.UTF_8)) {
            StringWriter writer = new StringWriter();
            _engine.evaluate(_context, writer, "template", reader);
            return writer.toString();
        } catch (Exception e) {
            throw new RuntimeException("======【模板渲染出错】======" + e.getMessage(), e);
        }
    }

    /**
     * 从模板根目录加载名为name的模板并渲染，出错（如模板不存在）时抛出RuntimeException
     */
    public String parseTempalte(String name, String encoding) {
        // Root '/tpl/CodeGen/CRUD/' with name 'x.vm' gives '/tpl/CodeGen/CRUD//x.vm', which
        // collapses to '/tpl/CodeGen/CRUD/x.vm' and loses its leading slash to become
        // 'tpl/CodeGen/CRUD/x.vm'.
        String path = (_templateRoot + "/" + name).replaceAll("/+", "/").replaceAll("^/", "");
        try {
            Template template = _engine.getTemplate(path, encoding);
            StringWriter writer = new StringWriter();
            template.merge(_context, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new RuntimeException("======【模板" + path + "加载或渲染出错】======" + e.getMessage(), e);
        }
    }
}
