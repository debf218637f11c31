/*
 * Runtime-retained field annotation that pairs a display label and a default value, both empty
 * unless set, with a UI control kind that defaults to Text.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Display {
    //显示文本
    public String name() default "";

    //文本框类型
    public UI ui() default UI.Text;

    public String defaultValue() default "";
}
