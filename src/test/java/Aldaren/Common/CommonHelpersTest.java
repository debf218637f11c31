/*
 * Tests several small helpers: PropertiesHelper reading from a file or a stream, JsonHelper output
 * and fastjson number coercion, ClassHelper class and jar locations, ByteHelper.splitByteArray and
 * TmpCache. Each test stands alone, except that TmpCache is static state shared by the whole JVM.
 */
package Aldaren.Common;

import LanteRex.TmpCache;
import com.alibaba.fastjson.JSON;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class CommonHelpersTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Mixes primitive, boxed and BigDecimal fields so the JSON test can see how each Java type
     * receives a JSON number.
     */
    public static class Item {
        public int count;
        public Long total;
        public Double price;
        public Short level;
        public BigDecimal amount;
        public String name;
    }

    @Test
    public void propertiesFromFileAndStream() throws Exception {
        File f = tmp.newFile("app.properties");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("db.host=localhost\ndb.port=1433\n".getBytes("ISO-8859-1"));
        }
        PropertiesHelper fromFile = new PropertiesHelper(f.getPath());
        assertEquals("localhost", fromFile.get("db.host"));
        assertEquals("1433", fromFile.get("db.port"));
        // A missing key gives "" rather than null, and a missing file (below) gives "" as well,
        // with no exception.
        assertEquals("", fromFile.get("db.user"));
        PropertiesHelper fromStream = new PropertiesHelper(new ByteArrayInputStream("a=1\nb = two\n".getBytes("ISO-8859-1")));
        assertEquals("two", fromStream.get("b"));
        assertTrue(fromStream.set("c", "3"));
        assertEquals("3", fromStream.get("c"));
        assertEquals("", new PropertiesHelper(new File(tmp.getRoot(), "missing.properties").getPath()).get("a"));
    }

    @Test
    public void jsonOutAndNumbersIn() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("name", "书");
        map.put("tags", Arrays.asList(1, 2));
        assertEquals("{\"name\":\"书\",\"tags\":[1,2]}", JsonHelper.getJsonString(map));
        Item item = new Item();
        item.name = "pen";
        item.count = 2;
        // Unset fields are left out: the boxed fields are null and do not appear, while the
        // primitive count does.
        assertEquals("{\"count\":2,\"name\":\"pen\"}", JsonHelper.getJsonString(item));

        // fastjson coerces each number to its field type: 3000000000 is beyond int but fits Long,
        // integer 3 becomes Double 3.0, 70000 in a short wraps to 4464 (70000 − 65536), and 1.25
        // becomes an exact BigDecimal.
        Item parsed = JSON.parseObject("{\"count\":7,\"total\":3000000000,\"price\":3,\"level\":70000,\"amount\":1.25}", Item.class);
        assertEquals(7, parsed.count);
        assertEquals(Long.valueOf(3000000000L), parsed.total);
        assertEquals(Double.valueOf(3.0), parsed.price);
        assertEquals(Short.valueOf((short) 4464), parsed.level);
        assertEquals(new BigDecimal("1.25"), parsed.amount);
        assertNull(JSON.parseObject("{\"price\":null}", Item.class).price);
    }

    @Test
    public void classAndJarPaths() {
        String classPath = ClassHelper.getClassPath(CommonHelpersTest.class);
        assertTrue(classPath, classPath.endsWith("/test-classes/Aldaren/Common/"));
        assertTrue(ClassHelper.getJarPath(StringUtil.class).endsWith("/classes/"));
        assertTrue(ClassHelper.getJarPath(JSON.class, "utf-8").endsWith("fastjson-1.2.83.jar"));
        // An unknown charset name gives null rather than an exception.
        assertNull(ClassHelper.getJarPath(StringUtil.class, "no-such-charset"));
    }

    @Test
    public void splitByteArrayDropsSeparatorsAndOverlaps() throws Exception {
        ArrayList<String> parts = new ArrayList<String>();
        // The first '--' in 'a---b--c' starts at index 1 and consumes two dashes, leaving '-b';
        // matches do not overlap and the separators are dropped.
        for (byte[] b : ByteHelper.splitByteArray("a---b--c".getBytes("UTF-8"), "--".getBytes("UTF-8"))) parts.add(new String(b, "UTF-8"));
        assertEquals(Arrays.asList("a", "-b", "c"), parts);
        byte[] whole = "abc".getBytes("UTF-8");
        // With no separator found, the list holds the same array instance, not a copy.
        assertSame(whole, ByteHelper.splitByteArray(whole, "--".getBytes("UTF-8")).get(0));
        assertEquals(3, ByteHelper.splitByteArray(whole, new byte[0]).size());
    }

    @Test
    public void tmpCacheAsTheBinderUsesIt() {
        // Assumes 'test-key' is absent at the start, so any earlier use of that key in the same
        // JVM would break this test.
        assertFalse(TmpCache.has("test-key"));
        assertNull(TmpCache.get("test-key"));
        assertTrue(TmpCache.put("test-key", "value"));
        assertTrue(TmpCache.has("test-key"));
        assertEquals("value", TmpCache.get("test-key"));
    }
}
