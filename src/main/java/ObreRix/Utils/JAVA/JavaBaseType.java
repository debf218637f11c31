package ObreRix.Utils.JAVA;

/**
 * Java 基本数据类型
 */
public enum JavaBaseType {
        //无类型
        None,
        //整型
        baseType_int,
        //短整型
        baseType_short,
        //长整型
        baseType_long,
        //字节型
        baseType_byte,
        //单精度浮点
        baseType_float,
        //双精度浮点
        baseType_double,
        //布尔型
        baseType_boolean
}
