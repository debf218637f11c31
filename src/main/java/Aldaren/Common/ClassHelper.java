/*
 * Resolves filesystem paths for a class: the directory of its package resource, or the URL-decoded
 * location of its code source. Any exception gives null, and the one-argument jar form decodes
 * with UTF-8.
 */
package Aldaren.Common;

import java.net.URLDecoder;

public class ClassHelper
{
    public static String getClassPath(Class clazz)
    {
        try
        {
            return clazz.getResource("").toURI().getPath();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static String getJarPath(Class clazz,String Encoding)
    {
        try
        {
            return URLDecoder.decode(clazz.getProtectionDomain().getCodeSource().getLocation().getPath(),Encoding);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static String getJarPath(Class clazz)
    {
        return getJarPath(clazz,"utf-8");
    }
}
