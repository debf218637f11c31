/*
 * Checks that FormFactory.model2FormInfo turns an annotated class into a FormModel whose
 * parameters carry display names, defaults and validation rules, some copied from annotations and
 * some inferred from the field type or UI kind. The first test indexes the parameters by name,
 * asserts each one, then round-trips the model through Java serialization. The other tests check
 * that DataTypeHelper and ParameterHelper treat primitive arrays as arrays, and how
 * DisplayTypeHelper maps UI constants to display strings, including the fallback for null.
 */
package ObreRix.CustomModel;

import ObreRix.JavaDataType;
import ObreRix.Utils.Annotations.Display;
import ObreRix.Utils.Annotations.ExtUI_TitleList;
import ObreRix.Utils.Annotations.Form;
import ObreRix.Utils.Annotations.UI;
import ObreRix.Utils.Annotations.Validate_CompareTo;
import ObreRix.Utils.Annotations.Validate_CustomRegex;
import ObreRix.Utils.Annotations.Validate_NumberRange;
import ObreRix.Utils.DataTypeHelper;
import ObreRix.Utils.JAVA.FormModel;
import ObreRix.Utils.JAVA.FormParameter;
import ObreRix.Utils.JAVA.ValidateRuleType;
import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class FormFactoryTest {
    /**
     * Two constants in declaration order, so the level parameter must get exactly two children,
     * with HIGH at index 1.
     */
    public enum Level { LOW, HIGH }

    /**
     * The name is padded with spaces, and the test expects "member", so the model name comes out
     * trimmed.
     */
    @Form(formID = "f9", name = " member ", name_ZH = "Member")
    public static class Member {
        /**
         * No validation annotation here, yet the test expects exactly one rule, rule_isEmailAddr,
         * which is derived from UI.Email.
         */
        @Display(name = "Mail", ui = UI.Email, defaultValue = "a@b.c")
        public String email;
        /**
         * Two rule annotations on one field must become two separate keys in validatelist, each
         * keeping its own argument ("regex" and "list").
         */
        @Validate_CustomRegex(Value = "^[a-z]+$", ErrorMessage = "lower case")
        @Validate_CompareTo(list = "code2", ErrorMessage = "codes differ")
        public String code;
        /**
         * The test expects both the annotated rule_NumberRange and a rule_isInteger that comes
         * from the int type alone.
         */
        @Validate_NumberRange(min = "1", max = "9", ErrorMessage = "1 to 9")
        public int age;
        /**
         * Unannotated double: rule_isNumberic has to come from the type.
         */
        public double rate;
        /**
         * rule_isColor comes from the ColorPicker UI, not from any validation annotation.
         */
        @Display(ui = UI.ColorPicker)
        public String color;
        @ExtUI_TitleList(titleField = "title", keyField = "id")
        public String[] titles;
        /**
         * Unannotated boolean: the test expects the string default "false".
         */
        public boolean active;
        /**
         * Primitive boolean array: both the parameter and its parameterMeta must report isArray.
         */
        public boolean[] flags;
        public Date born;
        public Level level;
    }

    @Test
    public void describesTheFormAndTheRulesItDerives() throws Exception {
        FormModel form = new FormFactory().model2FormInfo(Member.class);
        assertEquals("f9", form.getFormID());
        assertEquals("member", form.model);
        assertEquals("Member", form.getFormName_ZH());
        Map<String, FormParameter> p = new HashMap<String, FormParameter>();
        // Keys are field names, which are unique within one class, so no parameter overwrites
        // another.
        for (FormParameter fp : form.getParameterList()) p.put(fp.parameterName, fp);

        assertEquals("Mail", p.get("email").name_ZH);
        assertEquals("a@b.c", p.get("email").defaultValue);
        // Comparing the whole key set as a list proves that email has no rule other than
        // rule_isEmailAddr.
        assertEquals(Arrays.asList(ValidateRuleType.rule_isEmailAddr), Arrays.asList(p.get("email").validatelist.keySet().toArray()));
        assertEquals("^[a-z]+$", p.get("code").validatelist.get(ValidateRuleType.rule_CustomRegex).get("regex"));
        assertEquals("code2", p.get("code").validatelist.get(ValidateRuleType.rule_CompareTo).get("list"));
        assertEquals("9", p.get("age").validatelist.get(ValidateRuleType.rule_NumberRange).get("max"));
        assertTrue(p.get("age").validatelist.containsKey(ValidateRuleType.rule_isInteger));
        assertTrue(p.get("rate").validatelist.containsKey(ValidateRuleType.rule_isNumberic));
        assertTrue(p.get("born").validatelist.containsKey(ValidateRuleType.rule_isDateTime));
        assertTrue(p.get("color").validatelist.containsKey(ValidateRuleType.rule_isColor));
        // titles has a single ExtUI annotation, so the first extuiList value is the one carrying
        // keyField "id".
        assertEquals("id", p.get("titles").extuiList.values().iterator().next().get("keyField"));
        assertTrue(p.get("titles").isArray);
        assertEquals("false", p.get("active").defaultValue);
        assertTrue(p.get("flags").isArray && p.get("flags").parameterMeta.isArray);
        assertEquals(2, p.get("level").childList.size());
        assertEquals("HIGH", p.get("level").childList.get(1).parameterName);

        // The description survives serialization, its Field members left out.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        new java.io.ObjectOutputStream(bytes).writeObject(form);
        FormModel copy = (FormModel) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(form.getParameterList().size(), copy.getParameterList().size());
        // The list size shows that no parameter is lost in the round trip, while the null field
        // shows that the reflective Field does not come back.
        assertNull(copy.getParameterList().get(0).field);
    }

    @Test
    public void primitiveArraysAreArrays() throws Exception {
        // For int[] the parameter is an array whose objectType is the element type INTEGER.
        FormParameter scores = DataTypeHelper.getParameterByField(Holder.class.getField("scores"));
        assertTrue(scores.isArray);
        assertEquals(JavaDataType.INTEGER, scores.objectType);
        assertTrue(ParameterHelper.getParameterMeta(Holder.class.getField("scores")).isArray());
        assertTrue(ParameterHelper.getParameterMeta(Holder.class.getField("flags")).isArray());
        // A plain long is the negative case for the array checks on scores and flags.
        assertFalse(ParameterHelper.getParameterMeta(Holder.class.getField("count")).isArray());
    }

    public static class Holder {
        public int[] scores;
        public boolean[] flags;
        public long count;
    }

    @Test
    public void displayTypeStrings() {
        assertEquals("RichEditor", DisplayTypeHelper.ui2DisplayTypeStr(UI.RichEditor));
        // The constant UI.Passowrd yields the string "Password".
        assertEquals("Password", DisplayTypeHelper.ui2DisplayTypeStr(UI.Passowrd));
        assertEquals("Radio", DisplayTypeHelper.ui2DisplayTypeStr(UI.Radio));
        assertEquals("AttachFile", DisplayTypeHelper.ui2DisplayTypeStr(UI.AttachFile));
        assertEquals("TextArea", DisplayTypeHelper.ui2DisplayTypeStr(UI.TextArea));
        // A null UI falls back to "Text".
        assertEquals("Text", DisplayTypeHelper.ui2DisplayTypeStr(null));
    }
}
