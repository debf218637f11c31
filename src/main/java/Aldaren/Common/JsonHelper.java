/*
 * Serialises any object to a JSON string by handing it to fastjson's JSON.toJSONString.
 */
package Aldaren.Common;

import com.alibaba.fastjson.JSON;

/**
 * 自定义的json类
 */
public class JsonHelper
{
    /**
     * 通过阿里巴巴解析类返回json字符串
     */
    public static String getJsonString(Object obSource)
    {
        return JSON.toJSONString(obSource);
    }
}
