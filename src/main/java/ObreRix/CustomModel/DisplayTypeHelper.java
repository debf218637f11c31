/*
 * Translates a UI enum value into the display-type string held by a fresh DisplayType instance.
 * The AttachFile string is read through a getter and the rest through fields. A null or unlisted
 * value falls back to the Text display string.
 */
package ObreRix.CustomModel;

import ObreRix.Utils.Annotations.UI;
import ObreRix.Utils.JAVA.DisplayType;

public class DisplayTypeHelper {

    public static String ui2DisplayTypeStr(UI theUI)
    {
        DisplayType _type= new DisplayType();
        // Enum constants are singletons, so == comparison is exact, and a null argument matches no
        // branch.
        if (theUI == UI.AttachFile) return _type.getDisplay_AttachFile();
        else if(theUI == UI.AttachImage) return _type.Display_AttachImage;
        else if(theUI == UI.Checkbox) return _type.Display_Checkbox;
        else if(theUI == UI.ColorPicker) return  _type.Display_ColorPicker;
        else if(theUI == UI.DateTimePicker) return _type.Display_DateTimePicker;
        else if(theUI == UI.Email) return _type.Display_Email;
        else if(theUI == UI.Hidden) return _type.Display_Hidden;
        else if(theUI == UI.Passowrd) return _type.Display_Password;
        else if(theUI == UI.Radio) return _type.Display_Radio;
        else if(theUI == UI.RichEditor) return _type.Display_RichEditor;
        else if(theUI == UI.Text) return _type.Display_Text;
        else if(theUI == UI.TextArea) return _type.Display_TextArea;
        else return _type.Display_Text;
    }
}
