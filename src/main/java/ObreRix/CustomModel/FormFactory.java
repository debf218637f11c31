/*
 * Builds a FormModel that describes an HTML form from a model class by reflection. An enum class
 * yields one integer parameter per constant name, and any other class yields one FormParameter per
 * public field. Each field parameter collects its display settings and then validation rules from
 * three sources in turn: its data type, its UI control and its validation annotations. It also
 * collects extra UI entries from annotations. Public fields whose type is a custom object are
 * expanded into child parameters, until the type is the class given to model2FormInfo or the depth
 * limit is reached. model2FormInfo must be the entry point, because it stores that class in
 * instance state that the recursion reads.
 */
package ObreRix.CustomModel;

import Aldaren.Common.StringUtil;

import ObreRix.JavaDataType;
import ObreRix.Utils.Annotations.Display;
import ObreRix.Utils.Annotations.ExtUI_AlbumsList;
import ObreRix.Utils.Annotations.ExtUI_TitleList;
import ObreRix.Utils.Annotations.ExtUI_passwordStrength;
import ObreRix.Utils.Annotations.Form;
import ObreRix.Utils.Annotations.UI;
import ObreRix.Utils.Annotations.Validate_CompareTo;
import ObreRix.Utils.Annotations.Validate_CustomRegex;
import ObreRix.Utils.Annotations.Validate_NumberRange;
import ObreRix.Utils.Annotations.Validate_StringRange;
import ObreRix.Utils.Annotations.Validate_isBoolean;
import ObreRix.Utils.Annotations.Validate_isColor;
import ObreRix.Utils.Annotations.Validate_isDateTime;
import ObreRix.Utils.Annotations.Validate_isEmailAddr;
import ObreRix.Utils.Annotations.Validate_isInteger;
import ObreRix.Utils.Annotations.Validate_isNumberic;
import ObreRix.Utils.Annotations.Validate_isPhoneNumber;
import ObreRix.Utils.Annotations.Validate_isRequired;
import ObreRix.Utils.Annotations.Validate_isURL;
import ObreRix.Utils.DataTypeHelper;
import ObreRix.Utils.JAVA.ExtUI;
import ObreRix.Utils.JAVA.ExtUItype;
import ObreRix.Utils.JAVA.FormModel;
import ObreRix.Utils.JAVA.FormParameter;
import ObreRix.Utils.JAVA.JavaBaseType;
import ObreRix.Utils.JAVA.JavaObjectType;
import ObreRix.Utils.JAVA.ValidateInput;
import ObreRix.Utils.JAVA.ValidateRuleType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * @功能：从Model格式里获取表单信息
 * 
 * 
 */
public class FormFactory {

	/**
	 * Class passed to the latest model2FormInfo call; recuision_getParameter compares nested field
	 * types against it so the root class is not expanded again inside itself.
	 */
	private Class _mainClazz;
	/**
	 * Depth at which recuision_getParameter stops expanding custom-object fields; top-level fields
	 * run at depth 1, so parameters nest at most five levels deep.
	 */
	private final static int MaxDeepLevel = 5;//最大的递归深度
	private int currentDeepLevel = 0;


	public FormModel model2FormInfo(Class clazz) {

		// Set before any field is read, since the recursion below relies on it; calls on one
		// instance must not overlap, as they share this field.
		this._mainClazz = clazz;
		this.currentDeepLevel = 0;
		FormModel formInfo = new FormModel();
		// 获取类名
		String modelClassName = clazz.getName();
		// ClassPath keeps the fully qualified name and className takes the part after the last
		// dot, so "a.b.Person" gives "Person"; a name without a dot, or ending in one, is kept
		// whole.
		formInfo.ClassPath = modelClassName;
		if ((modelClassName.lastIndexOf('.') == -1)
				|| (modelClassName.lastIndexOf('.') + 1) >= modelClassName
						.length()) {
			formInfo.className = modelClassName;
		} else {
			formInfo.className = modelClassName.substring((modelClassName
					.lastIndexOf('.') + 1));
		}
		
		formInfo.selfClass = clazz;
		// Defaults used when the class has no Form annotation; the enum branch always keeps them.
		formInfo.formID = "form1";
		formInfo.formName_ZH = "表单";
		if (clazz.isEnum()) {/* 如果是Enum类型 */
			ArrayList<FormParameter> plist = this.getEnumFormParameters(clazz);
			// For an enum the form's selfClass is Enum.class rather than the enum itself, and its
			// parameters are the constant names.
			formInfo.selfClass = Enum.class;
			for (FormParameter fi : plist) {
				formInfo.paralist.add(fi);
			}
			return formInfo;
		} else {
			/* 如果是实体类型 */
			try {
				Annotation formAnno = clazz.getAnnotation(Form.class);
				if (formAnno != null) {
					Form formTmp = (Form) formAnno;
					formInfo.formName_ZH = formTmp.name_ZH();
					// name_ZH and formID from the annotation replace the defaults unconditionally,
					// but model is set only from a non-empty name, and then trimmed.
					formInfo.formID = formTmp.formID();
					if(StringUtil.isNullOrEmpty(formTmp.name()) == false)
					{
						formInfo.model = formTmp.name().trim();
					}
				}
				// getFields returns public fields only, inherited ones included, so non-public
				// fields never appear in the form.
				Field[] fields = clazz.getFields();

				if (fields != null) {
					for (Field tfiled : fields) {
						// Passing depth 0 here makes each top-level field run at level 1 inside
						// the recursion.
						FormParameter formParameter = recuision_getParameter(
								tfiled, 0);
						formInfo.paralist.add(formParameter);
					}
				}
			} catch (Exception ex) {
				// Checked exceptions from reflection are wrapped as unchecked ones, so the method
				// needs no throws clause.
				throw new RuntimeException(ex);
			}
		}

		// An exception in the entity branch is thrown on, so no partial form is returned.
		return formInfo;
	}

	/**
	 * @功能：获取枚举类的参数列表
	 * @param clazz
	 * @return
	 */
	private ArrayList<FormParameter> getEnumFormParameters(Class clazz) {
		ArrayList<FormParameter> paralist = new ArrayList<FormParameter>();// 参数列表

		try {
			// getEnumConstants returns null for a non-enum class; the loop then throws, and the
			// catch below leaves the list empty.
			Object[] objs = clazz.getEnumConstants();
			ArrayList<String> _enumValueList = new ArrayList<String>();

			for (Object obj : objs) {
				String valueName = obj.toString().trim();

				// A constant whose toString text contains '.', '[' or '@' is left out, so an enum
				// that overrides toString with such text loses that entry; a plain name such as
				// RED is kept.
				if (!(valueName.contains(".") || valueName.contains("[") || valueName
						.contains("@"))) {
					_enumValueList.add(valueName);
				}
			}

			for (String str_key : _enumValueList) {
				FormParameter fparameter = new FormParameter();
				// Each constant becomes an Integer-typed parameter with no backing Field, named by
				// the constant's trimmed text.
				fparameter.selfClass = Integer.class;
				fparameter.field = null;
				fparameter.parameterName = str_key;
				fparameter.objectType = JavaDataType.INTEGER;

				paralist.add(fparameter);
			}

		}

		catch (Exception e) {
			// Failures are only printed, and the caller receives whatever entries were added
			// before the failure, possibly none.
			e.printStackTrace();
		}

		return paralist;
	}
	
	
	/**
	 * @param field
	 * @param pLevel
	 *            调用本函数的上一层级深度
	 * @return
	 */
	private FormParameter recuision_getParameter(Field field,
			int pLevel) {
		// funcLevel is this call's depth; it is passed to children so that each nested level adds
		// one.
		int funcLevel = pLevel + 1;

		FormParameter formParameter = new FormParameter();

		if (field == null) {
			// A null field yields an empty FormParameter rather than null.
			return formParameter;
		}

		// The parameter object comes from DataTypeHelper, which supplies the objectType and
		// classPath used below; the assignments after it set field, meta, name and UI defaults.
		formParameter = DataTypeHelper.getParameterByField(field);
		formParameter.field = field;
		formParameter.parameterMeta = ParameterHelper.getParameterMeta(field);
		formParameter.displayType = UI.Text;
		formParameter.parameterName = field.getName();
		// Without a Display annotation, the label is the raw field name and the control is a text
		// box.
		formParameter.name_ZH = field.getName();// 把字段名称设为默认的中文名称
		Annotation annotation = field.getAnnotation(Display.class);
		// 获取类,字段的定义
		if (annotation != null) {
			Display displayAnno = (Display) annotation;
			formParameter.displayType = displayAnno.ui();
			formParameter.name_ZH = displayAnno.name();
			formParameter.defaultValue = displayAnno.defaultValue();
		}

		// selfClass is resolved from the data type and class path that DataTypeHelper found, not
		// read from the Field.
		formParameter.selfClass = DataTypeHelper.getClazzByDataType(
				formParameter.objectType, formParameter.classPath);

		// Enum fields return here with one child per constant, so they get none of the boolean
		// default, validation rules or extra UI entries below.
		if (formParameter.selfClass.isEnum()) {/* 如果是Enum类型 */
			ArrayList<FormParameter> plist = this
					.getEnumFormParameters(formParameter.selfClass);
			for (FormParameter fp : plist) {
				formParameter.childList.add(fp);
			}
			return formParameter;
		}
		
		// 布尔类型默认值都为false
		if (formParameter.parameterMeta.getBaseType() == JavaBaseType.baseType_boolean
				|| formParameter.parameterMeta.getObjectType() == JavaObjectType.ObjectType_Boolean) {
			// Set after the Display step, so this overwrites any defaultValue from Display on a
			// boolean field.
			formParameter.defaultValue="false";			
		}

		// 增加输入参数的校验信息，如果字段的类型为整型，则默认前台对他进行进行整型进行输入校验
		ValidateInput v_para_default = this
				.getValidateInputByDataType(
						formParameter.objectType,
						formParameter.name_ZH);
		// Rules are keyed by rule type and applied in the order data type, UI control,
		// annotations, so a later rule of the same type replaces an earlier one. Example: an
		// INTEGER field labelled age first gets "age必须为整数！", and a Validate_isInteger annotation
		// on it replaces that rule with its own ErrorMessage.
		if (v_para_default != null) {
			if (formParameter.validatelist.containsKey(v_para_default
					.get_ruleType())) {
				formParameter.validatelist.remove(v_para_default._ruleType);
			}
			formParameter.validatelist.put(v_para_default._ruleType,
					v_para_default);
		}

		// 根据字段前台输入控件，直接对字段加上前台校验
		ValidateInput v_ui_rule = this
				.getValidateInputByHtmlUI(formParameter.displayType,
						formParameter.name_ZH);
		// A DATETIME field shown with DateTimePicker gets rule_isDateTime from both steps, and
		// this UI rule, whose message carries the format example, is the one kept.
		if (v_ui_rule != null) {
			if (formParameter.validatelist
					.containsKey(v_ui_rule._ruleType)) {
				formParameter.validatelist.remove(v_ui_rule._ruleType);
			}
			formParameter.validatelist.put(v_ui_rule._ruleType,
					v_ui_rule);
		}

		// 获取字段上的Validate注解，获取字段的Validate定义
		ArrayList<ValidateInput> arrList = this.getValidateList(field);
		if (arrList == null && arrList.size() > 0) {
			// 无任何校验规则
		} else {
			// getValidateList returns an empty list, not null, when no validation annotation is
			// present, so this loop then adds nothing.
			for (ValidateInput vrule : arrList) {
				if (formParameter.validatelist
						.containsKey(vrule._ruleType)) {
					formParameter.validatelist
							.remove(vrule._ruleType);
				}

				formParameter.validatelist.put(vrule._ruleType, vrule);
			}
		}

		// 获取ExtUI信息
		ArrayList<ObreRix.Utils.JAVA.ExtUI> extList = this
				.getExtUIlistByField(field);

		// ExtUI entries are keyed by name, so each kind appears at most once per field.
		if (extList.size() > 0) {
			for (ExtUI eui : extList) {
				formParameter.extuiList.put(eui.getExtUIname(), eui);
			}
		}

		// A parameter at the limit keeps its own rules and UI data but is not expanded, so a
		// custom object at level 5 has no children; the message goes to standard output.
		if (funcLevel >= MaxDeepLevel) {// 最大深度已经超过了规定深度，则退出此函数
			System.out.println("FormFactory错误：递归获取参数错误：最大深度已经超过了规定深度。");
			return formParameter;
		}

		if (formParameter.objectType == JavaDataType.CustomObject) {/* 如果字段属于实体类 */
			try {
				Class TmpClazz = formParameter.selfClass;
				// Types are compared by class name, and only a field typed as the root class is
				// skipped; a cycle among other classes keeps recursing until the depth limit stops
				// it.
				if (_mainClazz.getName().equals(formParameter.selfClass
						.getName()) == true) {// 如果是主类时，直接返回。 避免死循环
					
				} else {// 非主类，才开始递归操作，避免死循环

					// childList is replaced only in this branch, so a field typed as the root
					// class gets no new list.
					formParameter.childList = new ArrayList<FormParameter>();
					Field[] childFileds = TmpClazz.getFields();// PublicFields

					if (childFileds != null) {
						for (Field ttField : childFileds) {
							FormParameter childParameter = this
									.recuision_getParameter(ttField, funcLevel);

							if (childParameter != null) {
								formParameter.childList.add(childParameter);
							}
						}
					}
				}
			} catch (Exception e) {
				// A reflection failure during nested expansion is rethrown unchecked and ends the
				// whole model2FormInfo call.
				throw new RuntimeException(e);
			}
		} else {// 不是实体类，不需要进行处理

		}

		return formParameter;
	}

	
	/**
	 * Checks thirteen validation annotations in a fixed order and turns each one present into a
	 * ValidateInput carrying its rule type and ErrorMessage, plus any parameters; with none
	 * present the list is empty.
	 */
	private ArrayList<ValidateInput> getValidateList(Field tField) {
		ArrayList<ValidateInput> arrList = new ArrayList<ValidateInput>();
		/* -------------1------------------ */
		// 获取类,字段的定义
		Annotation annotation = tField
				.getAnnotation(Validate_CustomRegex.class);

		if (annotation != null) {
			Validate_CustomRegex c_ano = (Validate_CustomRegex) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_CustomRegex;
			vi.setErrorMessage(c_ano.ErrorMessage());
			// The custom pattern is stored under the key "regex".
			vi.set("regex", c_ano.Value());
			arrList.add(vi);
		}
		/* ---------------2---------------- */

		annotation = tField.getAnnotation(Validate_isBoolean.class);

		if (annotation != null) {
			Validate_isBoolean c_ano = (Validate_isBoolean) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_isBoolean;
			vi.setErrorMessage(c_ano.ErrorMessage());
			arrList.add(vi);
		}
		/* -----------------3-------------- */
		annotation = tField.getAnnotation(Validate_isColor.class);

		if (annotation != null) {
			Validate_isColor c_ano = (Validate_isColor) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_isColor;
			vi.setErrorMessage(c_ano.ErrorMessage());
			arrList.add(vi);
		}
		/* -------------4------------------ */

		annotation = tField.getAnnotation(Validate_isDateTime.class);

		if (annotation != null) {
			Validate_isDateTime c_ano = (Validate_isDateTime) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_isDateTime;
			vi.setErrorMessage(c_ano.ErrorMessage());
			arrList.add(vi);
		}

		/* ---------------5---------------- */
		annotation = tField.getAnnotation(Validate_isEmailAddr.class);
		if (annotation != null) {
			Validate_isEmailAddr c_ano = (Validate_isEmailAddr) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_isEmailAddr;
			vi.setErrorMessage(c_ano.ErrorMessage());
			arrList.add(vi);
		}

		/* ---------------6---------------- */
		annotation = tField.getAnnotation(Validate_isInteger.class);
		if (annotation != null) {
			Validate_isInteger c_ano = (Validate_isInteger) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_isInteger;
			vi.setErrorMessage(c_ano.ErrorMessage());
			arrList.add(vi);
		}

		/* ---------------7---------------- */
		annotation = tField.getAnnotation(Validate_isNumberic.class);
		if (annotation != null) {
			Validate_isNumberic c_ano = (Validate_isNumberic) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_isNumberic;
			vi.setErrorMessage(c_ano.ErrorMessage());
			arrList.add(vi);
		}

		/* ---------------8---------------- */
		annotation = tField.getAnnotation(Validate_isPhoneNumber.class);
		if (annotation != null) {
			Validate_isPhoneNumber c_ano = (Validate_isPhoneNumber) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_isPhoneNumber;
			vi.setErrorMessage(c_ano.ErrorMessage());
			arrList.add(vi);
		}

		/* ---------------9---------------- */
		annotation = tField.getAnnotation(Validate_isRequired.class);
		if (annotation != null) {
			Validate_isRequired c_ano = (Validate_isRequired) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_isRequired;
			vi.setErrorMessage(c_ano.ErrorMessage());
			arrList.add(vi);
		}

		/* ---------------10---------------- */
		annotation = tField.getAnnotation(Validate_isURL.class);
		if (annotation != null) {
			Validate_isURL c_ano = (Validate_isURL) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_isURL;
			vi.setErrorMessage(c_ano.ErrorMessage());
			arrList.add(vi);
		}

		/* ---------------11---------------- */
		annotation = tField.getAnnotation(Validate_NumberRange.class);
		if (annotation != null) {
			Validate_NumberRange c_ano = (Validate_NumberRange) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_NumberRange;
			vi.setErrorMessage(c_ano.ErrorMessage());
			// The range bounds are copied as given under "min" and "max".
			vi.set("min", c_ano.min());
			vi.set("max", c_ano.max());
			arrList.add(vi);
		}

		/* ---------------12---------------- */
		annotation = tField.getAnnotation(Validate_StringRange.class);
		if (annotation != null) {
			Validate_StringRange c_ano = (Validate_StringRange) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_StringRange;
			vi.setErrorMessage(c_ano.ErrorMessage());
			// Length bounds are copied as given under "minLen" and "maxLen".
			vi.set("minLen", c_ano.minLen());
			vi.set("maxLen", c_ano.maxLen());
			arrList.add(vi);
		}

		/* ---------------13---------------- */
		annotation = tField.getAnnotation(Validate_CompareTo.class);
		if (annotation != null) {
			Validate_CompareTo c_ano = (Validate_CompareTo) annotation;
			ValidateInput vi = new ValidateInput();
			vi._ruleType = ValidateRuleType.rule_CompareTo;
			vi.setErrorMessage(c_ano.ErrorMessage());
			// The annotation's list value is stored under the key "list".
			vi.set("list", c_ano.list());
			arrList.add(vi);
		}

		return arrList;
	}

	/**
	 * Builds extra UI entries from three annotations, each named by ExtUItype. Title and album
	 * entries also carry the annotation's field settings as key/value pairs, while the
	 * password-strength entry carries only its name.
	 */
	private ArrayList<ObreRix.Utils.JAVA.ExtUI> getExtUIlistByField(
			Field tField) {
		ArrayList<ObreRix.Utils.JAVA.ExtUI> extlist = new ArrayList<ObreRix.Utils.JAVA.ExtUI>();
		ExtUItype exttype = new ExtUItype();
		/* ---------------1---------------- */
		// 获取类,字段的定义
		Annotation annotation = tField
				.getAnnotation(ExtUI_passwordStrength.class);
		if (annotation != null) {
			ExtUI_passwordStrength c_ano = (ExtUI_passwordStrength) annotation;
			ObreRix.Utils.JAVA.ExtUI extInfo = new ObreRix.Utils.JAVA.ExtUI();
			extInfo.setExtUIname(exttype.getExtUI_passwordStrength());
			extlist.add(extInfo);
		}

		/* ---------------2---------------- */
		annotation = tField.getAnnotation(ExtUI_TitleList.class);
		if (annotation != null) {
			ExtUI_TitleList c_ano = (ExtUI_TitleList) annotation;
			ObreRix.Utils.JAVA.ExtUI extInfo = new ObreRix.Utils.JAVA.ExtUI();
			extInfo.setExtUIname(exttype.getExtUI_TitleList());
			extInfo.set("titleField", c_ano.titleField());
			extInfo.set("keyField", c_ano.keyField());
			extlist.add(extInfo);
		}

		/* ---------------3---------------- */
		annotation = tField.getAnnotation(ExtUI_AlbumsList.class);
		if (annotation != null) {
			ExtUI_AlbumsList c_ano = (ExtUI_AlbumsList) annotation;
			ObreRix.Utils.JAVA.ExtUI extInfo = new ObreRix.Utils.JAVA.ExtUI();
			extInfo.setExtUIname(exttype.getExtUI_AlbumsList());
			extInfo.set("imgField", c_ano.imgField());
			extInfo.set("titleField", c_ano.titleField());
			extInfo.set("keyField", c_ano.keyField());
			extlist.add(extInfo);
		}

		return extlist;
	}

	/* 根据字段的参数类型，选择前台对该类型的校验方式。 */
	private ValidateInput getValidateInputByDataType(
			JavaDataType dataType, String name_ZH) {
		// INTEGER, LONG and SHORT share rule_isInteger, DOUBLE and FLOAT share rule_isNumberic,
		// and DATETIME gets rule_isDateTime, each with the label plus a fixed suffix as its
		// message; any other type, or null, gets no rule.
		if (dataType == null) {
			return null;
		} else if (dataType == JavaDataType.INTEGER
				|| dataType == JavaDataType.LONG
				|| dataType == JavaDataType.SHORT) {
			ValidateInput v = new ValidateInput();
			v.setErrorMessage(name_ZH + "必须为整数！");
			v._ruleType = ValidateRuleType.rule_isInteger;
			return v;
		} else if (dataType == JavaDataType.DOUBLE
				|| dataType == JavaDataType.FLOAT) {
			ValidateInput v = new ValidateInput();
			v.setErrorMessage(name_ZH + "必须为小数！");
			v._ruleType = ValidateRuleType.rule_isNumberic;
			return v;
		} else if (dataType == JavaDataType.DATETIME) {
			ValidateInput v = new ValidateInput();
			v.setErrorMessage(name_ZH + "必须为日期！");
			v._ruleType = ValidateRuleType.rule_isDateTime;
			return v;
		} else {
			return null;
		}

	}
	
	/* 根据HTML控件，增加校验到字段上。 */
	private ValidateInput getValidateInputByHtmlUI(UI controlType,
			String name_ZH) {
		// ColorPicker maps to the color rule, Checkbox and Radio to boolean, DateTimePicker to
		// date, Email to email, and AttachFile and AttachImage to URL. Text and any other control
		// fall through to null, so no UI rule is added.
		if (controlType == UI.ColorPicker) {
			ValidateInput v = new ValidateInput();
			v.setErrorMessage(name_ZH + "颜色只能由字母及数字组成。");
			v._ruleType = ValidateRuleType.rule_isColor;
			return v;
		} else if (controlType == UI.Checkbox || controlType == UI.Radio) {
			ValidateInput v = new ValidateInput();
			v.setErrorMessage(name_ZH + "必须为布尔值。");
			v._ruleType = ValidateRuleType.rule_isBoolean;
			return v;
		} else if (controlType == UI.DateTimePicker) {
			ValidateInput v = new ValidateInput();
			v.setErrorMessage(name_ZH + "必须为日期（格式：2012-02-12）。");
			v._ruleType = ValidateRuleType.rule_isDateTime;
			return v;
		} else if (controlType == ObreRix.Utils.Annotations.UI.Email) {
			ValidateInput v = new ValidateInput();
			v.setErrorMessage(name_ZH + "必须为邮箱格式（例如：xxx@qq.com）");
			v._ruleType = ValidateRuleType.rule_isEmailAddr;
			return v;
		}
		else if (controlType== UI.AttachFile || controlType==UI.AttachImage) {
			ValidateInput v = new ValidateInput();
			v.setErrorMessage(name_ZH + "网址格式错误。");
			v._ruleType = ValidateRuleType.rule_isURL;
			return v;
		} else {

		}
		return null;
	}

}
