package ObreRix.Utils.GenModel;

/**
 * 子级数据存储类型
 */
public enum ChildListType {
    TitleList,//标题列表
    ImageList,//图片列表
    /**
     * None is the default childListType of every new ParameterInfo.
     */
    None
}
