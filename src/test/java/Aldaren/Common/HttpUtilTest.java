/*
 * Starts one embedded WebAppServer for the whole class with a servlet that prints the HttpUtil
 * results joined by '|', then calls it with different X-Requested-With headers. The expected web
 * root is the canonical path of src/main/webapp followed by a separator, and getRealPath appends
 * the relative path using platform separators.
 */
package Aldaren.Common;

import Aldaren.Framework.WebAppServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.File;
import java.io.IOException;

import static org.junit.Assert.*;

public class HttpUtilTest {
    static WebAppServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new WebAppServer().add("/tools/info", new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                resp.getWriter().print(HttpUtil.isAjaxRequest(req) + "|" + HttpUtil.getWebRootPath(req)
                        + "|" + HttpUtil.getRealPath(req, "img/a.png"));
            }
        }).start();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void ajaxHeaderAndWebRootPaths() throws Exception {
        String root = new File("src/main/webapp").getCanonicalPath() + File.separator;
        assertEquals("true|" + root + "|" + root + "img" + File.separator + "a.png",
                server.call("/tools/info", null, null, "X-Requested-With: XMLHttpRequest"));
        // The header is matched ignoring case and surrounding spaces.
        assertTrue(server.call("/tools/info", null, null, "X-Requested-With:  xmlhttprequest ").startsWith("true|"));
        assertTrue(server.call("/tools/info", null, null, null).startsWith("false|"));
        // Any value other than XMLHttpRequest counts as not Ajax.
        assertTrue(server.call("/tools/info", null, null, "X-Requested-With: fetch").startsWith("false|"));
    }
}
