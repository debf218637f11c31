/*
 * Marker annotation kept at runtime on fields; it has no elements, so only its presence carries
 * meaning.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface ExtUI_passwordStrength {
}
