/*
 * Checks that ReflectionHelper.class2JavaModelInfo turns a class into a JavaModelInfo whose
 * parameterList holds one JavaParameter per field, with its kind, array flavour and nested
 * children. Order gathers one field of each case: a scalar, two primitive arrays, a generic list,
 * a nested class, an enum, a date and a BigDecimal. Results are looked up by field name, so the
 * checks do not depend on field order, except for enum constants, which are read by position.
 */
package Aldaren.Framework.Reflection;

import Aldaren.Common.ReflectionHelper;
import Aldaren.Framework.Reflection.Utils.JavaArrayType;
import Aldaren.Framework.Reflection.Utils.JavaModelInfo;
import Aldaren.Framework.Reflection.Utils.JavaObjectType;
import Aldaren.Framework.Reflection.Utils.JavaParameter;
import org.junit.Test;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class JavaModelInfoFactoryTest {
    public enum Color { RED, GREEN }

    public static class Address {
        public String city;
        public int zip;
    }

    public static class Order {
        public int count;
        public int[] scores;
        public boolean[] flags;
        public List<String> tags;
        public Address address;
        public Color color;
        public Date created;
        public java.math.BigDecimal price;
    }

    /**
     * Keys each parameter by its name; a later parameter with the same name replaces an earlier
     * one.
     */
    static Map<String, JavaParameter> byName(List<JavaParameter> list) {
        Map<String, JavaParameter> map = new HashMap<String, JavaParameter>();
        for (JavaParameter p : list) map.put(p.parameterName, p);
        return map;
    }

    @Test
    public void describesScalarsArraysListsNestedAndEnumFields() {
        JavaModelInfo info = ReflectionHelper.class2JavaModelInfo(Order.class);
        // className keeps the nested-class separator but drops the package.
        assertEquals("JavaModelInfoFactoryTest$Order", info.className);
        Map<String, JavaParameter> p = byName(info.parameterList);
        assertEquals(8, p.size());
        assertEquals(JavaObjectType.ObjectType_Integer, p.get("count").objectType);
        assertFalse(p.get("count").isArray);
        assertTrue(p.get("scores").isArray);
        assertEquals(JavaArrayType.Type_Noraml, p.get("scores").arrayType);
        assertTrue(p.get("flags").isArray);
        assertEquals("boolean", p.get("flags").typeName);
        // For a List<String> the element type, not List, decides objectType.
        assertEquals(JavaArrayType.Type_List, p.get("tags").arrayType);
        assertEquals(JavaObjectType.ObjectType_String, p.get("tags").objectType);
        Map<String, JavaParameter> address = byName(p.get("address").childList);
        assertEquals(Address.class.getName(), p.get("address").classPath);
        assertEquals(JavaObjectType.ObjectType_Integer, address.get("zip").objectType);
        // An enum field lists its constants as children, two for Color.
        assertEquals(2, p.get("color").childList.size());
        assertEquals(JavaObjectType.ObjectType_Enum, p.get("color").childList.get(0).objectType);
        assertEquals(JavaObjectType.ObjectType_Date, p.get("created").objectType);
        // BigDecimal's static constants (ZERO, ONE, ...) are not walked.
        assertTrue(p.get("price").childList.isEmpty());

        JavaModelInfo colors = ReflectionHelper.class2JavaModelInfo(Color.class);
        // Described directly, an enum reports Enum as selfClass and its constants as parameters in
        // declaration order, so index 1 is GREEN.
        assertEquals(Enum.class, colors.selfClass);
        assertEquals("GREEN", colors.parameterList.get(1).parameterName);
    }
}
