/*
 * Checks which substrings HtmlEnityParser reports. Decimal references ending in a semicolon count,
 * full-width digits included, each listed once in order of first appearance; hex, empty and
 * unterminated forms do not.
 */
package Aldaren.HTTP.Security;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

public class HtmlEnityParserTest {

    @Test
    public void findsEachNumericEntityOnce() {
        assertEquals(Arrays.asList("&#60;", "&#62;"), new HtmlEnityParser("x&#60;script&#62;y&#60;").getEnityList());
        assertEquals(Arrays.asList("&#１２;"), new HtmlEnityParser("a&#１２;b").getEnityList());
        assertEquals(Collections.emptyList(), new HtmlEnityParser("&#x41; &#; &#12 &").getEnityList());
    }
}
