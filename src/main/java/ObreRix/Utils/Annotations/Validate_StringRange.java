/*
 * Runtime field annotation with minLen and maxLen as strings that default to empty. Elements are
 * set by name, so their declared order does not matter.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Validate_StringRange {
    //number
    public java.lang.String maxLen() default "";

    //number
    public java.lang.String minLen() default "";

    public java.lang.String ErrorMessage() default "";
}
