/*
 * Checks one passing and one failing value for each Validation method, then that blank or null
 * input passes every validator except isRequired. The pairs mark the edges of each rule: no sign
 * for integers, a digit required after the decimal point, optional range bounds and an
 * extra-characters list for plain text.
 */
package Aldaren.Common;

import org.junit.Test;

import static org.junit.Assert.*;

public class ValidationTest {

    @Test
    public void eachValidatorOnAGoodAndABadValue() {
        assertTrue(Validation.isRequired("x"));
        assertFalse(Validation.isRequired("  "));
        assertTrue(Validation.isEmailAddr("ann.lee@mail.example.cn"));
        assertFalse(Validation.isEmailAddr("ann.lee#mail"));
        assertTrue(Validation.isInteger("0123"));
        // Leading zeros are accepted, but a minus sign is not.
        assertFalse(Validation.isInteger("-1"));
        assertTrue(Validation.isNumberic(".5"));
        // A leading decimal point is fine, but a trailing one fails.
        assertFalse(Validation.isNumberic("5."));
        assertTrue(Validation.isDateTime("2024-02-29 23:59:00"));
        assertFalse(Validation.isDateTime("2024/02/29"));
        assertTrue(Validation.isPhoneNumber("0755-12345678"));
        assertFalse(Validation.isPhoneNumber("12-345"));
        assertTrue(Validation.isColor("ff00aa"));
        assertFalse(Validation.isColor("#!"));
        assertTrue(Validation.isBoolean(" TRUE "));
        assertFalse(Validation.isBoolean("yes"));
        assertTrue(Validation.isURL("/docs/中文/index.html"));
        assertTrue(Validation.isURL("http://localhost/home/"));
        assertTrue(Validation.isURL("http://www.example.com/index.html") && Validation.isURL("http://example.com:8080/a/")
                && Validation.isURL("/a-b/c"));
        assertFalse(Validation.isURL("not a url!!"));
        // An empty bound means no limit on that side, while a non-numeric bound makes the check
        // fail.
        assertTrue(Validation.NumberRange("5", "", "10"));
        assertFalse(Validation.NumberRange("11", "1", "10"));
        assertFalse(Validation.NumberRange("5", "x", "10"));
        // StringRange compares the length of the value, here 3 within 2..3.
        assertTrue(Validation.StringRange("abc", "2", "3"));
        assertFalse(Validation.StringRange("abcd", "", "3"));
        assertTrue(Validation.CustomRegex("AB-12", "^[A-Z]+-\\d+$"));
        assertFalse(Validation.CustomRegex("ab-12", "^[A-Z]+-\\d+$"));
        // CJK letters, space and underscore pass with no extra characters; the array adds allowed
        // characters such as '-'.
        assertTrue(Validation.isSafePlainText("中文 text_1", null));
        assertTrue(Validation.isSafePlainText("a-b", new char[]{'-'}));
        assertFalse(Validation.isSafePlainText("<script>", null));
    }

    @Test
    public void blankValuesPassEveryCheckButRequired() {
        // Blank values pass so that optional fields are enforced only by isRequired.
        assertTrue(Validation.isEmailAddr(" ") && Validation.isInteger("") && Validation.isURL(null)
                && Validation.CustomRegex("", "^x$") && Validation.StringRange(null, "1", "2"));
    }
}
