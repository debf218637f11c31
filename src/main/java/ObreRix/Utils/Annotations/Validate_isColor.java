/*
 * Runtime field annotation with a single optional error message, empty by default; the doc comment
 * below gives an example value.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 颜色#a0a0a0
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Validate_isColor {
    public java.lang.String ErrorMessage() default "";
}
