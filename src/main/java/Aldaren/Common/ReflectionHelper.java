/*
 * Static shortcut that builds a JavaModelInfo for a class through a new JavaModelInfoFactory on
 * every call.
 */
package Aldaren.Common;

import Aldaren.Framework.Reflection.JavaModelInfoFactory;
import Aldaren.Framework.Reflection.Utils.JavaModelInfo;

/**
 * 与反射相关的辅助类
 */
public class ReflectionHelper {

    public static JavaModelInfo class2JavaModelInfo(Class clazz) {
        return new JavaModelInfoFactory().class2JavaModelInfo(clazz);
    }


}
