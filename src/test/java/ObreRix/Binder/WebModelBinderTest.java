/*
 * Posts URL-encoded forms to a servlet that binds each request to SignUp with WebModelBinder and
 * keeps the binder for the test to inspect. The class is marked as form signup, so every posted
 * field carries the signup. prefix. One post meets every rule and must fill the model, with age
 * converted from text; the other breaks each rule once and checks the errors reported.
 */
package ObreRix.Binder;

import Aldaren.Framework.WebAppServer;
import Aldaren.HTTP.RequestEX;
import ObreRix.Utils.Annotations.Form;
import ObreRix.Utils.Annotations.Validate_CustomRegex;
import ObreRix.Utils.Annotations.Validate_isEmailAddr;
import ObreRix.Utils.Annotations.Validate_isRequired;
import ObreRix.Utils.Annotations.Validate_isURL;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

public class WebModelBinderTest {

    @Form(name = "signup")
    public static class SignUp {
        /**
         * Four fields carry one validation rule each; age has none and is only converted.
         */
        @Validate_isRequired(ErrorMessage = "name is required")
        public String name;
        @Validate_isEmailAddr(ErrorMessage = "bad email")
        public String email;
        @Validate_isURL(ErrorMessage = "bad url")
        public String site;
        @Validate_CustomRegex(Value = "^[A-Z]{3}$", ErrorMessage = "code is three capitals")
        public String code;
        public int age;
    }

    static WebAppServer server;
    static WebModelBinder binder;

    @BeforeClass
    public static void start() throws Exception {
        server = new WebAppServer().add("/signup", new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) {
                binder = new WebModelBinder(new RequestEX(req), SignUp.class);
            }
        }).start();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    static void post(String body) throws Exception {
        server.call("/signup", "application/x-www-form-urlencoded", body.getBytes("UTF-8"), null);
    }

    @Test
    public void validFormBindsWithoutErrors() throws Exception {
        // The escapes decode to an @ in email and a relative path in site, which the URL rule
        // accepts.
        post("signup.name=Ann&signup.email=ann%40example.com&signup.site=%2Fdocs%2Findex.html&signup.code=ABC&signup.age=30");
        // On failure the joined error messages become the assertion message.
        assertFalse(binder.getErrorMsg("|"), binder.validateFailed());
        SignUp model = (SignUp) binder.getBindedObject();
        assertEquals("Ann", model.name);
        assertEquals("ann@example.com", model.email);
        assertEquals("ABC", model.code);
        assertEquals(30, model.age);
    }

    @Test
    public void eachBrokenRuleIsReported() throws Exception {
        // A plus decodes to a space; age stays valid, so it adds no error.
        post("signup.name=&signup.email=not-mail&signup.site=not+a+url!!&signup.code=abc&signup.age=30");
        assertTrue(binder.validateFailed());
        ArrayList<String> fields = new ArrayList<String>();
        for (ValidationResult r : binder.getErrorList()) fields.add(r.fieldName + ":" + r.errorMsg);
        // Errors come back in field declaration order, one per field, each with its annotation's
        // message.
        assertEquals(Arrays.asList("name:name is required", "email:bad email", "site:bad url",
                "code:code is three capitals"), fields);
    }
}
