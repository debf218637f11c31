package Aldaren.Framework.ModelBinder;

/**
 * ParameterBinderInfo.listType starts at none until a collection kind is set.
 */
public enum ParaListType {
	none,
	normalArr,	//普通一维数组（obj...）
	List,	//List 列表（如当字段类型又是list，则结构为list的list的value或object）
	ArrayList, //ArrayList 列表
	LinkedList, //LinkedList 列表
	Vector; //Vector  向量
}
