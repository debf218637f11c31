package ObreRix.Utils.JAVA;

/**
 * Boxed counterparts of JavaBaseType, plus Date, String and Enum.
 */
public enum JavaObjectType {
    //无类型
    None,
    //整型
    ObjectType_Integer,
    //短整型
    ObjectType_Short,
    //长整型
    ObjectType_Long,
    //字节型
    ObjectType_Byte,
    //单精度浮点
    ObjectType_Float,
    //双精度浮点
    ObjectType_Double,
    //布尔型
    ObjectType_Boolean,
    //日期型
    ObjectType_Date,
    //字符型
    ObjectType_String,
    //枚举类型
    ObjectType_Enum
}
