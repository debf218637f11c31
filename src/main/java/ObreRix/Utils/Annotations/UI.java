package ObreRix.Utils.Annotations;

/**
 * Display.ui uses Text when no value is given; constants follow the Chinese list above in order.
 */
public enum UI {

//  文本框
//  文本域
//  密码框
//  邮件框
//  隐藏域
//  附件-单图
//  附件-单文件
//  富文本
//  日期时间
//  颜色
//  下拉框-多选
//  下拉框-单选/下拉框-单选带搜索

    /// 文本框
    Text,
    /// 文本域
    TextArea,
    /// 密码框
    Passowrd,
    /// 邮件框
    Email,
    /// 隐藏域
    Hidden,
    /// 附件-单图
    AttachImage,
    ///  附件-单文件
    AttachFile,
    /// 富文本
    RichEditor,
    /// 日期时间
    DateTimePicker,
    /// 颜色
    ColorPicker,
    /// 下拉框-多选
    Checkbox,
    /// 下拉框-单选/下拉框-单选带搜索
    Radio

}
