/*
 * Runtime field annotation naming three other fields by string: a title, an image and a key. None
 * has a default, so every use must set all three.
 */
package ObreRix.Utils.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface ExtUI_AlbumsList {
    /**
     * 标题
     * @return
     */
    String titleField();

    /**
     * 图像
     * @return
     */
    String imgField();

    /**
     * 键
     * @return
     */
    String keyField();
}
