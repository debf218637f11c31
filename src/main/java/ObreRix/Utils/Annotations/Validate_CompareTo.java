/*
 * Runtime field annotation with a required list string and an optional error message that is empty
 * by default.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Validate_CompareTo {
    //list
    public java.lang.String list();

    public java.lang.String ErrorMessage() default "";
}
