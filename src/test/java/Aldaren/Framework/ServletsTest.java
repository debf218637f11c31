/*
 * Calls the web app's own /test and /test2 servlets, which the app maps itself because no servlet
 * is added here. One server is shared by both tests and stopped after the class.
 */
package Aldaren.Framework;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

public class ServletsTest {
    static WebAppServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new WebAppServer().start();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void testServletAnswersTheBodyAndItsLength() throws Exception {
        String answer = server.call("/test", "text/plain", "hello world".getBytes("UTF-8"), null);
        // The reply is a fixed text around the echoed body, ending in its length, 11 bytes here.
        assertEquals("current inputstream words is:hello world,并且，长度为：11", answer);
        byte[] big = new byte[25000];
        Arrays.fill(big, (byte) 'a');
        assertTrue(server.call("/test", "text/plain", big, null).endsWith("25000"));
    }

    @Test
    public void test2EchoesTheBodyOrSaysItIsEmpty() throws Exception {
        // The line break between the two lines is not echoed back.
        assertEquals("line1line2", server.call("/test2", "text/plain", "line1\nline2".getBytes("UTF-8"), null));
        assertEquals("nothing in request content.", server.call("/test2", null, null, null));
    }
}
