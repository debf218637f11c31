/*
 * Enumerates how a generated field is shown on screen; ParameterInfo defaults to Text.
 */
package ObreRix.Utils.GenModel;

/**
 * 界面展现方式
 */
public enum DisplayType {
    Text,
    TextArea,
    Password,
    Email,
    Hidden,
    AttachImage,
    AttachFile,
    RichEditor,
    DateTimePicker,
    ColorPicker,
    Checkbox,
    Radio
}
