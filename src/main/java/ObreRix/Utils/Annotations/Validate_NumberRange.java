/*
 * Runtime field annotation whose min and max bounds are held as strings, not numbers, and default
 * to empty, as does the error message.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Validate_NumberRange {
    //number
    public java.lang.String min() default "";

    //number
    public java.lang.String max() default "";

    public java.lang.String ErrorMessage() default "";
}
