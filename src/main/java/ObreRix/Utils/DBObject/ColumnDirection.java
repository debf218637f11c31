package ObreRix.Utils.DBObject;

/**
 * Declaration order fixes the ordinals 0 and 1 noted beside each constant.
 */
public enum ColumnDirection {
    Input, // 0 输入
    Output // 1 输出
}
