/*
 * Wraps a java.util.Properties loaded once at construction, from a file path or from a caller's
 * input stream. A load failure is printed and leaves the set empty or partly loaded. Reads go
 * through get, which turns a missing key into an empty string. Writes go through set, which
 * changes only the in-memory copy and never saves to the file.
 */
package Aldaren.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Properties辅助类。这里面没有java里面properties的功能，但却可以结合某些业务做些扩展。例如打开文件流，设置某个键值的属性等
 */
public class PropertiesHelper
{
    private String _PropertiesFilePath = "";
    private Properties _prop = new Properties();
    private InputStream _fis;

    public PropertiesHelper(String filePath)
    {
        _PropertiesFilePath = filePath;
        try
        {
            _fis = new FileInputStream(new File(_PropertiesFilePath));
            _prop.load(_fis);
            // On success the file stream is closed here. If loading throws, it stays open until
            // closeFileStream is called.
            _fis.close();
        }
        catch (Exception e)
        {
            System.out.println();
            System.out.println("\u9519\u8bef\u4f4d\u7f6e\uff1aPropertiesHelper\uff0c\u9519\u8bef\u539f\u56e0\uff1a\u8bfb\u53d6\u76f8\u5173\u5c5e\u6027\u6587\u4ef6\u3010\u201c" + filePath + "\u201d\u3011\u65f6\u5019\u51fa\u73b0\u9519\u8bef\u3002\u5177\u4f53\u9519\u8bef\u5217\u8868\u5982\u4e0b\uff1a");
            System.out.println();
            e.printStackTrace();
        }
    }

    public PropertiesHelper(InputStream inputStream)
    {
        try
        {
            // The caller's stream is not closed here, so closing it is left to the caller.
            _prop.load(inputStream);
        }
        catch (Exception e)
        {
            System.out.println();
            System.out.println("\u9519\u8bef\u4f4d\u7f6e\uff1aPropertiesHelper\uff0c\u9519\u8bef\u539f\u56e0\uff1a\u8bfb\u53d6\u76f8\u5173\u5c5e\u6027\u6587\u4ef6\u3010\u4ee5\u8f93\u5165\u6d41\u8bfb\u53d6\u3011\u65f6\u5019\u51fa\u73b0\u9519\u8bef\u3002\u5177\u4f53\u9519\u8bef\u5217\u8868\u5982\u4e0b\uff1a");
            System.out.println();
            e.printStackTrace();
        }
    }

    public Properties getProperties()
    {
        return _prop;
    }

    /**
     * 获取某键值，不存在时返回空字符串
     */
    public String get(String key)
    {
        // containsKey also sees entries whose value is not a String, and getProperty returns null
        // for those.
        if (!_prop.containsKey(key)) return "";
        return _prop.getProperty(key);
    }

    /**
     * 设置某键值的值
     */
    public boolean set(String key, String value)
    {
        if (!_prop.containsKey(key))
        {
            _prop.put(key, value);
        }
        else
        {
            _prop.setProperty(key, value);
        }
        return true;
    }

    public void closeFileStream()
    {
        if (_fis != null)
        {
            try
            {
                _fis.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
