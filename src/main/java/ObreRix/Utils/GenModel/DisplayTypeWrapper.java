/*
 * Exposes one stateless instance predicate per DisplayType constant, so a caller holding an
 * instance can test a field's display type by method call. Each method compares with ==, which is
 * exact for enum constants and returns false for null instead of throwing.
 */
package ObreRix.Utils.GenModel;

public class DisplayTypeWrapper {

    /**
     * ParameterInfo starts every field at Text, so a field whose display type was never set also
     * answers true here.
     */
    public boolean isText(final DisplayType enumObject)  {
        return enumObject == DisplayType.Text;
    }

    public boolean isTextArea(final DisplayType enumObject) {
        return enumObject == DisplayType.TextArea;
    }

    public boolean isPassword(final DisplayType enumObject) {
        return enumObject == DisplayType.Password;
    }

    public boolean isEmail(final DisplayType enumObject) {
        return enumObject == DisplayType.Email;
    }

    public boolean isHidden(final DisplayType enumObject) {
        return enumObject == DisplayType.Hidden;
    }

    public boolean isAttachImage(final DisplayType enumObject) {
        return enumObject == DisplayType.AttachImage;
    }

    public boolean isAttachFile(final DisplayType enumObject){
        return enumObject == DisplayType.AttachFile;
    }

    public boolean isRichEditor(final DisplayType enumObject)   {
        return enumObject == DisplayType.RichEditor;
    }

    public boolean isDateTimePicker(final DisplayType enumObject)  {
        return enumObject == DisplayType.DateTimePicker;
    }

    public boolean isColorPicker(final DisplayType enumObject) {
        return enumObject == DisplayType.ColorPicker;
    }

    public boolean isCheckbox(final DisplayType enumObject) {
        return enumObject == DisplayType.Checkbox;
    }

    public boolean isRadio(final DisplayType enumObject)    {
        return enumObject == DisplayType.Radio;
    }
}
