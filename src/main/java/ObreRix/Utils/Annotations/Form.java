/*
 * Runtime annotation for types that gives a form ID, a name and a Chinese name, each with a
 * default used when omitted.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface Form {
    String formID()  default "form1";
    String name() default "myform";
    String name_ZH() default "默认表单";
}
