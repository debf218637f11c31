package ObreRix.Utils.JAVA;

/**
 * Type_Noraml stands for a plain [] array, and None means not an array.
 */
public enum ArrayType {
    //无类型
    None,
    //普通数组类型
    Type_Noraml,
    //列表类型
    Type_List,
    //数据列表类型
    Type_ArrayList,
    //链表类型
    Type_LinkedList,
    //动态数组
    Type_Vector
}
