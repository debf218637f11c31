/*
 * Pins the behaviour of the StringUtil statics, some also reached through StringUtilWrapper:
 * case-insensitive search, width-aware padding, list joining, lenient converters, capitalizing,
 * HTML and URI coding, and filterURI. The expected values show the lenient style: bad input yields
 * 0, false, "" or the current time rather than throwing, and null mostly passes through.
 */
package Aldaren.Common;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import static org.junit.Assert.*;

public class StringUtilTest {

    @Test
    public void caseInsensitiveSearch() {
        assertEquals(1, StringUtil.ignoreCaseIndexOf("xTaBle<table>", "table"));
        // Searching from index 2 skips the match at 1 and finds '<table>' at 7.
        assertEquals(7, StringUtil.ignoreCaseIndexOf("xTaBle<table>", "table", 2));
        assertEquals(-1, StringUtil.ignoreCaseIndexOf("abcab", "ABD"));
        assertEquals(7, StringUtil.ignoreCaseLastIndexOf("xTaBle<table>", "TABLE"));
        assertEquals(0, StringUtil.ignoreCaseLastIndexOf("abcab", "ABC"));
        // The trailing 'hel' is only a partial match, so the last full match is at 0.
        assertEquals(0, StringUtil.ignoreCaseLastIndexOf("Hello hel", "HELLO"));
        assertEquals(-1, StringUtil.ignoreCaseLastIndexOf("abcab", "CAT"));
        assertEquals(1, new StringUtilWrapper().ignoreCaseLastIndexOf("xTaBle", "table"));
    }

    @Test
    public void paddingCountsWideCharactersTwice() {
        // The input is trimmed and 中 counts as two columns, so 'ab中' has width 4 and two '*' bring
        // it to 6; the fill goes after the text.
        assertEquals("ab中**", StringUtil.Lpad(" ab中 ", '*', 6));
        // Text already wider than the width is returned whole, not cut.
        assertEquals("abcdef", StringUtil.Lpad("abcdef", '*', 3));
        assertEquals("ab-=-=", StringUtil.Lpad_filledStr("ab", "-=", 4));
        // null is treated as empty, so the result is all fill.
        assertEquals("--", new StringUtilWrapper().Lpad(null, '-', 2));
    }

    @Test
    public void joiningLists() {
        // A null element becomes an empty string between separators.
        assertEquals("a,,b", StringUtil.spliceStringList(Arrays.asList("a", null, "b"), ","));
        assertEquals("1 | 2 | 3", StringUtil.spliceIntegerList(Arrays.asList(1, 2, 3), " | "));
        assertEquals("", StringUtil.spliceStringList(null, ","));
    }

    @Test
    public void forgivingConverters() throws Exception {
        assertEquals(42, StringUtil.toInt("42"));
        // The space is not trimmed, so parsing fails and yields 0.
        assertEquals(0, StringUtil.toInt(" 5"));
        assertEquals(2.5, StringUtil.toDouble("2.5"), 0);
        assertEquals(0.0, StringUtil.toDouble("two"), 0);
        assertEquals(Long.valueOf(12345678901L), StringUtil.toLong("12345678901"));
        assertEquals(Long.valueOf(0), StringUtil.toLong(null));
        // Trimmed and case-insensitive, and '1' counts as true while 'yes' does not.
        assertTrue(StringUtil.Str2Boolean(" TRUE "));
        assertTrue(new StringUtilWrapper().Str2Boolean("1"));
        assertFalse(StringUtil.Str2Boolean("yes"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-02-29"), StringUtil.toDate("2024-02-29"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse("01/03/2024 10:30"),
                StringUtil.toDate("01/03/2024 10:30", "dd/MM/yyyy HH:mm"));
        // An unparsable date falls back to the current time, so the check allows a minute of
        // drift.
        assertTrue(Math.abs(StringUtil.toDate("not a date").getTime() - System.currentTimeMillis()) < 60000);
    }

    @Test
    public void firstLetterUpperCase() {
        // Trims first, and a non-letter first character is left as it is.
        assertEquals("UserName", StringUtil.FirstLetterUpperCase(" userName "));
        assertEquals("X", new StringUtilWrapper().FirstLetterUpperCase("x"));
        assertEquals("$x", StringUtil.FirstLetterUpperCase("$x"));
        assertEquals("(ab)", StringUtil.FirstLetterUpperCase("(ab)"));
        assertNull(StringUtil.FirstLetterUpperCase(null));
    }

    @Test
    public void htmlEncodeAndDecode() {
        String text = "<a href=\"x?a=1&b=2\">Tom's 书</a>";
        String encoded = StringUtil.HtmlEncode(text);
        assertEquals("&lt;a href=&quot;x?a=1&amp;b=2&quot;&gt;Tom&#39;s 书&lt;/a&gt;", encoded);
        assertEquals(text, StringUtil.HtmlDecode(encoded));
        // &#65; and &#x42; decode to A and B, '&amp;amp;' loses one level only, and the unknown
        // '&nbsp;' and malformed '&#zz;' stay literal.
        assertEquals("A<B &amp; &nbsp; &#zz; 中", StringUtil.HtmlDecode("&#65;&lt;&#x42; &amp;amp; &nbsp; &#zz; &#x4E2D;"));
        assertNull(StringUtil.HtmlEncode(null));
    }

    @Test
    public void uriEncodeAndDecode() {
        String uri = "http://a.b/路径 x?q=1&r=é#top";
        // encodeURI keeps ':/?&=#', so only the space and the UTF-8 bytes of the non-ASCII
        // characters are escaped.
        assertEquals("http://a.b/%E8%B7%AF%E5%BE%84%20x?q=1&r=%C3%A9#top", StringUtil.encodeURI(uri));
        assertEquals("http%3A%2F%2Fa.b%2F%E8%B7%AF%E5%BE%84%20x%3Fq%3D1%26r%3D%C3%A9%23top", StringUtil.encodeURIComponent(uri));
        assertEquals("-_.!~*'()", StringUtil.encodeURIComponent("-_.!~*'()"));
        assertEquals(uri, StringUtil.decodeURIComponent(StringUtil.encodeURIComponent(uri)));
        // decodeURI keeps %2F and %3F because they decode to reserved characters, and '+' stays
        // '+' rather than turning into a space.
        assertEquals("路径 %2F%3F a+b", StringUtil.decodeURI("%E8%B7%AF%E5%BE%84%20%2F%3F a+b"));
        assertEquals("路径 /? a+b", StringUtil.decodeURIComponent("%E8%B7%AF%E5%BE%84%20%2F%3F a+b"));
        // An incomplete multi-byte escape and a non-hex escape are both kept literally.
        assertEquals("%E4%B8 and %zz", StringUtil.decodeURIComponent("%E4%B8 and %zz"));
        assertNull(StringUtil.decodeURI(null));
    }

    @Test
    public void filterUriCleansUrlsAndPaths() {
        assertEquals("http://site.cn/a/b/c.html", StringUtil.filterURI("  http://site.cn//a\\..\\b//\"c<>.html\t"));
        assertEquals("/img/中文/x.png", StringUtil.filterURI("/img/../中文//x.png"));
        assertEquals("", StringUtil.filterURI(" JavaScript:alert(1)"));
        // The tab is removed before the scheme check, so the split word is still caught.
        assertEquals("", StringUtil.filterURI("java\tscript:alert(1)"));
        assertEquals("", StringUtilWrapper.filterURI("data:text/html,x"));
        assertNull(StringUtil.filterURI(null));
    }
}
