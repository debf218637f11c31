/*
 * Supplies display-type names as string fields whose values spell the GenModel DisplayType enum
 * constants exactly, twelve in all, with a getter for each. The fields are instance fields, not
 * static, so a DisplayType object must be created with the no-argument constructor before they can
 * be read. This class and the enum share the simple name DisplayType, so code that uses both must
 * qualify one of them by package.
 */
package ObreRix.Utils.JAVA;

/**
 * 界面展现形式
 */
public class DisplayType {
    public final String Display_Text = "Text";
    public final String Display_Password = "Password";
    public final String Display_Email = "Email";
    public final String Display_Hidden = "Hidden";
    public final String Display_AttachImage = "AttachImage";
    public final String Display_AttachFile = "AttachFile";
    public final String Display_RichEditor = "RichEditor";
    public final String Display_DateTimePicker = "DateTimePicker";
    public final String Display_ColorPicker = "ColorPicker";
    public final String Display_Checkbox = "Checkbox";
    public final String Display_Radio = "Radio";
    public final String Display_TextArea = "TextArea";
    /**
     * Sets nothing, since every field is initialised where it is declared; an instance is still
     * required to reach the fields.
     */
    public DisplayType()
    {}

    public String getDisplay_TextArea() {
        return Display_TextArea;
    }

    public String getDisplay_Radio() {
        return Display_Radio;
    }

    public String getDisplay_Hidden() {
        return Display_Hidden;
    }

    public String getDisplay_AttachImage() {
        return Display_AttachImage;
    }

    public String getDisplay_AttachFile() {
        return Display_AttachFile;
    }

    public String getDisplay_RichEditor() {
        return Display_RichEditor;
    }

    public String getDisplay_DateTimePicker() {
        return Display_DateTimePicker;
    }

    public String getDisplay_ColorPicker() {
        return Display_ColorPicker;
    }

    public String getDisplay_Checkbox() {
        return Display_Checkbox;
    }

    public String getDisplay_Text() {
        return Display_Text;
    }

    public String getDisplay_Password() {
        return Display_Password;
    }

    public String getDisplay_Email() {
        return Display_Email;
    }

}
