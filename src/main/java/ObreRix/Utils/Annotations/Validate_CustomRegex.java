/*
 * Runtime field annotation with a required pattern string in Value, plus an optional error message
 * that defaults to empty.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Validate_CustomRegex {
    //自定义验证公式
    public java.lang.String Value();

    public java.lang.String ErrorMessage() default "";
}
