/*
 * Hosts the web app under src/main/webapp in an embedded Jetty server so tests can talk to it over
 * real HTTP. Tests add servlets, call start, send requests with call and stop the server when
 * done.
 */
package Aldaren.Framework;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;

import javax.servlet.http.HttpServlet;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The web app of src/main/webapp on a free local port, plus servlets a test adds. */
public class WebAppServer {
    /**
     * Port 0 lets the system pick a free port; call reads the real one from the first connector.
     */
    private final Server server = new Server(0);
    private final WebAppContext context = new WebAppContext("src/main/webapp", "/");

    public WebAppServer add(String path, HttpServlet servlet) {
        context.addServlet(new ServletHolder(servlet), path);
        return this;
    }

    public WebAppServer start() throws Exception {
        // The test class path is asked first, so servlets see the same classes, and the same
        // statics, as the test.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        return this;
    }

    public void stop() throws Exception {
        server.stop();
    }

    /** Sends a request to localhost, with one "Name: value" header if given, and answers the body as text. */
    public String call(String pathAndQuery, String contentType, byte[] body, String header) throws Exception {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + pathAndQuery).openConnection();
        // The header must contain a colon: the name is the text before the first colon and the
        // value is the trimmed rest, so "Cookie: sid=abc123" sends sid=abc123.
        if (header != null) conn.setRequestProperty(header.split(":")[0], header.split(":", 2)[1].trim());
        if (body != null) {
            // Writing output turns the request into a POST; without a body it stays a GET.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        // On an error status getInputStream throws an IOException, which tests use to detect a
        // rejected request.
        try (InputStream in = conn.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) answer.write(buffer, 0, n);
        }
        return answer.toString("UTF-8");
    }
}
