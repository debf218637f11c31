/*
 * Drives ModelBinder with form-like tables of 'prefix.field' keys and checks the Person it builds,
 * including the nested Address. The first test covers type conversion and how the third
 * constructor argument affects case matching of prefix and field names. The second test shows that
 * fields with no value or a bad value are reset to zero, null or false instead of keeping their
 * initializers.
 */
package Aldaren.Framework.ModelBinder;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import static org.junit.Assert.*;

public class ModelBinderTest {

    public static class Address {
        public String city;
        public int zip;
    }

    public static class Person {
        /**
         * Every field starts at 7, "x" or true so the reset test can tell binder output from the
         * initial values.
         */
        public int age = 7;
        public Integer rank = 7;
        public String name = "x";
        public boolean active = true;
        public Double score = 7.0;
        public Long visits = 7L;
        public Float weight = 7f;
        public short level = 7;
        public Date born;
        public Address address;
        public java.math.BigDecimal price;
    }

    /**
     * Takes alternating key and value arguments and wraps each value in a one-element list, the
     * shape the binder expects.
     */
    static Hashtable<String, List<String>> form(String... pairs) {
        Hashtable<String, List<String>> table = new Hashtable<String, List<String>>();
        for (int i = 0; i < pairs.length; i += 2) table.put(pairs[i], Arrays.asList(pairs[i + 1]));
        return table;
    }

    static Person bind(ModelBinder binder) {
        return (Person) binder.Bind(binder.setObjectBinderInfo(Person.class.getName()));
    }

    @Test
    public void bindsScalarsAndNestedObjects() {
        Person p = bind(new ModelBinder("user", form("user.age", "42", "user.rank", "3", "user.name", "Ann",
                "user.active", " TRUE ", "user.score", "9.5", "user.visits", "12345678901", "user.weight", "1.5",
                "user.level", "4", "user.address.city", "Lyon", "user.address.zip", "69001"), true));
        assertEquals(42, p.age);
        assertEquals(Integer.valueOf(3), p.rank);
        assertEquals("Ann", p.name);
        assertTrue(p.active);
        assertEquals(9.5, p.score, 0);
        assertEquals(Long.valueOf(12345678901L), p.visits);
        assertEquals(1.5f, p.weight, 0);
        assertEquals(4, p.level);
        // born is non-null even though no date was sent.
        assertNotNull(p.born);
        assertEquals("Lyon", p.address.city);
        assertEquals(69001, p.address.zip);
        assertNull(p.price);

        // With false, the prefix and field names match ignoring case; with true (below),
        // 'USER.Name' does not match prefix 'User' and name stays null.
        Person lower = bind(new ModelBinder("User", form("USER.Name", "Bob", "user.ADDRESS.city", "Nice"), false));
        assertEquals("Bob", lower.name);
        assertEquals("Nice", lower.address.city);
        assertNull(bind(new ModelBinder("User", form("USER.Name", "Bob"), true)).name);
    }

    @Test
    public void missingOrBadValuesResetToZero() {
        // '12.5' is not an int, so age becomes 0, and fields with no key are overwritten too:
        // numbers with 0, name with null, active with false.
        Person p = bind(new ModelBinder("user", form("user.age", "12.5"), true));
        assertEquals(0, p.age);
        assertEquals(Integer.valueOf(0), p.rank);
        assertNull(p.name);
        assertFalse(p.active);
        assertEquals(Double.valueOf(0.0), p.score);
        assertEquals(Long.valueOf(0L), p.visits);
        assertEquals(Float.valueOf(0f), p.weight);
        assertEquals(0, p.level);
    }
}
