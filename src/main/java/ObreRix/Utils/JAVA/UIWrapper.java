/*
 * Gives one boolean test per UI constant. Each test compares the argument with that constant by
 * identity, so a null argument makes every method return false.
 */
package ObreRix.Utils.JAVA;

import ObreRix.Utils.Annotations.UI;

public class UIWrapper {
	public boolean isText(UI _enumtype) {
		return (_enumtype == UI.Text);
	}
	
	public boolean isTextArea(UI _enumtype) {
		return (_enumtype == UI.TextArea);
	}
	
	public boolean isPassowrd(UI _enumtype) {
		return (_enumtype == UI.Passowrd);
	}
	
	public boolean isEmail(UI _enumtype) {
		return (_enumtype == UI.Email);
	}
	
	public boolean isHidden(UI _enumtype) {
		return (_enumtype == UI.Hidden);
	}
	
	public boolean isAttachImage(UI _enumtype) {
		return (_enumtype == UI.AttachImage);
	}
	
	public boolean isAttachFile(UI _enumtype) {
		return (_enumtype == UI.AttachFile);
	}
	
	public boolean isRichEditor(UI _enumtype) {
		return (_enumtype == UI.RichEditor);
	}
	
	public boolean isDateTimePicker(UI _enumtype) {
		return (_enumtype == UI.DateTimePicker);
	}
	
	public boolean isColorPicker(UI _enumtype) {
		return (_enumtype == UI.ColorPicker);
	}
	
	public boolean isCheckbox(UI _enumtype) {
		return (_enumtype == UI.Checkbox);
	}
	
	public boolean isRadio(UI _enumtype) {
		return (_enumtype == UI.Radio);
	}
}
