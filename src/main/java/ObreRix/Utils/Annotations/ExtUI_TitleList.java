/*
 * Runtime field annotation holding the names of a title field and a key field. Neither has a
 * default, so each use must give both.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface ExtUI_TitleList {
    /**
     * 标题
     * @return
     */
    String titleField();

    /**
     * 键
     * @return
     */
    String keyField();
}
