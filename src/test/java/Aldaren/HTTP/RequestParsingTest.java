/*
 * Drives RequestEX and RequestEnhance through real requests. Two servlets each build one parser
 * per request and store it in a static field, which the test reads after call returns. Each
 * content type a form may arrive in is sent once, and the parsed query, form fields, cookies and
 * uploaded files are compared with what was sent. Both parsers get the same multipart body.
 */
package Aldaren.HTTP;

import Aldaren.Framework.WebAppServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static org.junit.Assert.*;

public class RequestParsingTest {
    static WebAppServer server;
    static RequestEX lastEX;
    /**
     * Set by the IRequestRunnable given to RequestEX and reset to null before each request, so
     * assertSame proves the callback ran for that very request.
     */
    static RequestEX callbackEX;
    static RequestEnhance lastEnhance;
    static final String BOUNDARY = "----b0undary";

    @BeforeClass
    public static void start() throws Exception {
        server = new WebAppServer().add("/ex", new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) {
                callbackEX = null;
                lastEX = new RequestEX(req, new IRequestRunnable() {
                    public void run(RequestEX requestEX) {
                        callbackEX = requestEX;
                    }
                });
            }
        }).add("/enhance", new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) {
                lastEnhance = new RequestEnhance(req);
            }
        }).start();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    static byte[] png() throws Exception {
        // A small real PNG with one coloured pixel, so the uploaded bytes can be compared exactly.
        BufferedImage image = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 2, 0x336699);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A multipart body: an empty field, a field holding a blank line and a PNG file. */
    static byte[] multipart(byte[] png) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"";
        // Nothing stands between the blank line that ends the headers and the next CRLF, so the
        // field value is empty.
        body.write((head + "empty\"\r\n\r\n\r\n").getBytes("UTF-8"));
        // The value itself contains CRLF CRLF, the same bytes that end a part's headers, so only
        // the first such pair may count as the header end.
        body.write((head + "note\"\r\n\r\nline one\r\n\r\nline three\r\n").getBytes("UTF-8"));
        body.write((head + "pic\"; filename=\"dot.png\"\r\nContent-Type: image/png\r\n\r\n").getBytes("UTF-8"));
        body.write(png);
        // The CRLF before the closing boundary belongs to the delimiter, so the file bytes must
        // come back without it.
        body.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        return body.toByteArray();
    }

    @Test
    public void requestEXParsesEachContentType() throws Exception {
        server.call("/ex?tag=a&tag=b&page=2", null, null, null);
        assertSame(lastEX, callbackEX);
        // A repeated query key keeps every value in order, while the single-value getter returns
        // page's one value.
        assertEquals(Arrays.asList("a", "b"), lastEX.getParaListByGet("tag"));
        assertEquals("2", lastEX.getParaValueByGet("page"));

        server.call("/ex", "application/x-www-form-urlencoded; charset=UTF-8",
                "name=%E5%BC%A0%E4%B8%89&age=30&city=Paris".getBytes("UTF-8"), null);
        assertEquals("张三", lastEX.getParaValueByPost("name"));
        assertEquals("30", lastEX.getParaValueByPost("age"));
        // getParaValueByBoth also finds a field that came only in the POST body.
        assertEquals("Paris", lastEX.getParaValueByBoth("city"));
        // A malformed escape fails the request instead of leaving the fields after it out.
        assertThrows(java.io.IOException.class, () -> server.call("/ex", "application/x-www-form-urlencoded", "a=1&b=%zz&c=3".getBytes("UTF-8"), null));

        // A text/plain body is read as one name=value pair per CRLF-separated line.
        server.call("/ex", "text/plain; charset=UTF-8", "user=tom\r\nrole=admin".getBytes("UTF-8"), null);
        assertEquals("tom", lastEX.getParaValueByPost("user"));
        assertEquals("admin", lastEX.getParaValueByPost("role"));

        byte[] png = png();
        server.call("/ex", "multipart/form-data; boundary=" + BOUNDARY, multipart(png), null);
        assertSame(lastEX, callbackEX);
        assertEquals("", lastEX.getParaValueByPost("empty"));
        assertEquals("line one\r\n\r\nline three", lastEX.getParaValueByPost("note"));
        // Only the part with a filename becomes a file, and RequestEX splits its name into base
        // and extension.
        assertEquals(1, lastEX._FILES.size());
        assertArrayEquals(png, lastEX._FILES.get(0).FileData);
        assertEquals("png", lastEX._FILES.get(0).fileExt);
        assertEquals("dot", lastEX._FILES.get(0).FileName);
    }

    @Test
    public void requestEnhanceParsesFieldsCookiesAndFiles() throws Exception {
        server.call("/enhance?tag=a&page=2", "application/x-www-form-urlencoded; charset=UTF-8",
                "name=%E5%BC%A0%E4%B8%89&age=30".getBytes("UTF-8"), "Cookie: sid=abc123");
        // Query and form fields are kept apart: page comes only from GET and name only from POST.
        assertEquals("2", lastEnhance.fetchParamByGet("page"));
        assertEquals("张三", lastEnhance.fetchParamByPost("name"));
        assertEquals("abc123", lastEnhance.getCookie("sid").getValue());
        assertNull(lastEnhance.getCookie("missing"));
        // A malformed escape in the query string fails the request too.
        assertThrows(java.io.IOException.class, () -> server.call("/enhance?a=1&b=%zz&c=3", null, null, null));

        byte[] png = png();
        server.call("/enhance", "multipart/form-data; boundary=" + BOUNDARY, multipart(png), null);
        assertEquals("line one\r\n\r\nline three", lastEnhance.fetchParamByPost("note"));
        RequestFile file = lastEnhance.fetchFile("pic");
        // Unlike RequestEX, RequestEnhance keeps the full file name and the part's content type.
        assertEquals("dot.png", file.FileName);
        assertEquals("image/png", file.ContentType);
        assertArrayEquals(png, file.FileData);
        assertEquals(png.length, file.getSizeBytes());
    }
}
