/*
 * Turns a Java class into a JavaModelInfo by reflection, with each public field described as a
 * JavaParameter. class2JavaModelInfo is the entry point: an enum yields one parameter per constant
 * from getEnumFormParameters, and any other class passes each public field to
 * recuision_getParameter. That method asks getParameterMeta for the kind, element type and
 * collection shape, and asks getClassByField for a Class. For custom types it then walks the
 * public fields of the named class into childList. Both static classifiers read only the text of
 * Field.getGenericType().toString() and test the same strings in the same order, so a type added
 * to one needs a matching entry in the other.
 */
package Aldaren.Framework.Reflection;

import Aldaren.Framework.Reflection.Utils.JavaArrayType;
import Aldaren.Framework.Reflection.Utils.JavaModelInfo;
import Aldaren.Framework.Reflection.Utils.JavaObjectType;
import Aldaren.Framework.Reflection.Utils.JavaParameter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Has no fields, so calls share no state and do not depend on each other's order; the
 * Class.forName calls below do load and initialize any custom field types they name.
 */
public class JavaModelInfoFactory {

	/**
	 * Fills classPath, selfClass, className and parameterList on a new JavaModelInfo and returns
	 * it. Parameter order follows Class.getFields, which is unspecified. The clazz argument must
	 * be non-null, because getName is called on it first.
	 */
	public JavaModelInfo class2JavaModelInfo(Class clazz) {
		JavaModelInfo formInfo = new JavaModelInfo();

		String modelClassName = clazz.getName();
		formInfo.classPath = modelClassName;
		formInfo.selfClass = clazz;
		// For a class in the default package such as Person there is no dot, so the whole name is
		// kept. For a.b.Person the last dot is at index 3 and the substring from 4 gives Person. A
		// nested class keeps its binary suffix, so a.b.Outer$Inner becomes Outer$Inner.
		if (modelClassName.lastIndexOf('.') == -1 || (modelClassName.lastIndexOf('.') + 1 >= modelClassName.length())) {

			formInfo.className = modelClassName;
		} else {
			formInfo.className = modelClassName.substring(modelClassName.lastIndexOf('.') + 1);
		}

		// Enum classes are described by their constants rather than by their fields. Because
		// selfClass becomes Enum.class, after this branch only classPath and className still name
		// the concrete enum.
		if (clazz.isEnum()) {
			formInfo.selfClass = Enum.class;
			// 枚举类型不是常规的Java模型
			// 直接需要在模型的属性中进行动态构造点模型！

			@SuppressWarnings("unchecked")
			ArrayList<JavaParameter> plist = getEnumFormParameters(clazz);
			for (JavaParameter fi : plist) {
				System.out.println("已经循环了多少次？");
				formInfo.parameterList.add(fi);
			}

			return formInfo;
		}

		// An exception on any field ends the loop and is thrown on, so no partial model is returned.
		try {

			// 系统自动获得所有对Java模型成员
			// 至于其他方法接口和什么一些列的
			// 函数方法动态过滤自动结构化排除处理！
			Field[] fields = clazz.getFields();

			// getFields returns every public field, inherited ones included. Unlike the child loop
			// in recuision_getParameter, nothing is skipped here, so public static constants of
			// the model class also become parameters.
			if (fields != null) {
				for (Field tfiled : fields) {

					Class selfClazz = getClassByField(tfiled);
					// getSuperclass is null for primitives, interfaces and Object. An int field
					// gets null, an Integer field gets Number, a List field gets null, and a
					// custom array field, mapped to Object[], gets Object.
					Class SuperClazz = selfClazz.getSuperclass();
					JavaParameter formParameter = recuision_getParameter(tfiled);
					// These overwrite what recuision_getParameter set from the same two calls, so
					// the values agree. A change to how that method computes selfClass or
					// parentClass reaches only nested parameters unless it is repeated here.
					formParameter.parentClass = SuperClazz;
					formParameter.selfClass = selfClazz;
					formInfo.parameterList.add(formParameter);
				}
			}
		} catch (Exception eee) {
			// The original exception is kept as the cause of the unchecked RuntimeException that
			// reaches the caller.
			throw new RuntimeException(eee);
		}

		return formInfo;

	}

	/**
	 * Lists the constants of an enum class as parameters named by their toString text, each with
	 * ObjectType_Integer; no field, class or child data is set. Errors are printed and the list
	 * built so far is returned, so the result is never null but may be empty.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<JavaParameter> getEnumFormParameters(Class clazz) {
		ArrayList<JavaParameter> paralist = new ArrayList<JavaParameter>();
		try {

			// getEnumConstants returns the constants in declaration order, so parameter order
			// matches the enum's source order.
			Object[] objs = clazz.getEnumConstants();
			ArrayList<String> _enumValueList = new ArrayList<String>();
			for (Object objs1 : objs) {
				// The name comes from toString, not name(), so an enum that overrides toString is
				// described by that text, trimmed. Values containing a dot, a bracket or @ are
				// dropped, which leaves fewer parameters than constants. Two constants with equal
				// text give two parameters with the same name.
				String valueName1 = objs1.toString().trim();
				if (valueName1.contains(".") || valueName1.contains("[") || valueName1.contains("@")) {
					;
				} else {
					_enumValueList.add(valueName1);
				}
			}

			for (String str_key : _enumValueList) {
				JavaParameter fparameter = new JavaParameter();
				fparameter.parameterName = str_key;
				fparameter.objectType = JavaObjectType.ObjectType_Integer;
				paralist.add(fparameter);
			}

		} catch (Exception ee) {
			// Parameters are added only in the second loop, so a failure while reading the
			// constants returns an empty list.
			System.out.println("出错位置：" + JavaModelInfoFactory.class.getName() + ",出错原因：在" + "遍历枚举类型获取相关Java参数时候出现错误：");
			ee.printStackTrace();
		}
		return paralist;
	}

	/**
	 * Builds the parameter for one field and, for custom types, walks the public fields of the
	 * named class depth first into childList; static fields other than enum constants (such as
	 * BigDecimal.ZERO) are left out. There is no visited set, so the public field graph must not
	 * lead back to a type already on the path. A cycle ends in StackOverflowError, which the
	 * catch blocks here do not handle. An enum-typed field does end the walk, because its class's
	 * public fields are its constants and those are classified as ObjectType_Enum. Returns null
	 * only for a null field.
	 */
	private JavaParameter recuision_getParameter(Field field) {
		if (field == null) {
			return null;
		}

		// For a custom type, getClassByField already loads and initializes the class through
		// Class.forName, before the classification below decides whether to recurse.
		Class selfClazz = getClassByField(field);
		Class superClazz = selfClazz.getSuperclass();

		String tt1 = field.getName();
		JavaParameter formParameter = getParameterMeta(field);

		// parameterName and nameZH both hold the plain Java field name; the later assignment to
		// nameZH writes the same value again.
		formParameter.parameterName = tt1;
		formParameter.nameZH = tt1;
		formParameter.field = field;
		formParameter.selfClass = selfClazz;
		formParameter.parentClass = superClazz;

		formParameter.nameZH = field.getName();

		// Only ObjectType_Custom recurses. This covers plain classes, custom arrays and the List,
		// ArrayList, LinkedList and Vector forms, whose classPath names the element class. For
		// example, a List<a.b.Addr> field gets Addr's public instance fields as children.
		if (formParameter.objectType == JavaObjectType.ObjectType_Custom) {

			try {
				// 递归进行深度获取参数
				Class TmpClazz = Class.forName(formParameter.classPath);
				// childList is assigned only after Class.forName succeeds. When classPath cannot
				// be loaded, as with java.util.List<a.b.Addr> taken from a nested list or ? from a
				// wildcard, this method leaves childList untouched. A loaded class with no public
				// instance fields gets an empty list.
				formParameter.childList = new ArrayList<JavaParameter>();
				Field[] childFileds = TmpClazz.getFields();
				if (childFileds != null) {
					for (Field ttField : childFileds) {
						if (Modifier.isStatic(ttField.getModifiers()) && !ttField.isEnumConstant()) continue;
						JavaParameter para2 = recuision_getParameter(ttField);
						// para2 is null only for a null field, and getFields returns no null
						// elements, so every kept field is added.
						if (para2 != null) {
							formParameter.childList.add(para2);
						}
					}
				}

			} catch (Exception ee) {
				// An exception from a child's own getClassByField or getParameterMeta lands in
				// this catch, which ends this loop and keeps the children added so far. A failure
				// inside the child's own recursion is caught one level down and does not stop its
				// siblings.
				ee.printStackTrace();
			}
		}

		return formParameter;
	}

	/**
	 * Classifies a non-null field by the exact text of its generic type and returns a new
	 * JavaParameter with objectType, typeName, isArray and arrayType set; classPath is set only
	 * for custom types. For example, a List<Long> field prints as java.util.List<java.lang.Long>
	 * and returns typeName Long, ObjectType_Long, isArray true and Type_List. It never returns
	 * null.
	 */
	public static JavaParameter getParameterMeta(Field tfiled) {

		// Type.toString gives class X for classes, interface X for interfaces, the bare keyword
		// for primitives, and raw<args> with fully qualified names for parameterized types; every
		// check below compares against one of those forms.
		String GenericTypeStr = tfiled.getGenericType().toString();
		JavaParameter paraMeta = new JavaParameter();

		// An enum constant's type is its own enum class, which would otherwise match the custom
		// class rule below. That would make recuision_getParameter recurse into the same enum's
		// constants again; returning here stops that walk.
		if (tfiled.isEnumConstant()) {
			// 枚举的解释要仔细点
			paraMeta.objectType = JavaObjectType.ObjectType_Enum;
			return paraMeta;
		}

		// The exact matches must stay ahead of the prefix rules at the end. Otherwise
		// java.lang.String would be taken as a custom class, and List<String> as a list of custom
		// elements that is then loaded and walked.
		if (GenericTypeStr.equals("class java.lang.String")) {

			paraMeta.objectType = JavaObjectType.ObjectType_String;
			paraMeta.typeName = "String";
			return paraMeta;
		}

		// A String[] field reports a Class whose toString uses the JVM binary name, so the text to
		// match is class [Ljava.lang.String; and not String[].
		if (GenericTypeStr.equals("class [Ljava.lang.String;")) {
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_String;
			paraMeta.typeName = "String";
			return paraMeta;
		}

		// The declared static type is what matches. A field declared as Collection<String> prints
		// as java.util.Collection<java.lang.String>, matches no rule here and ends as
		// JavaObjectType.None.
		if (GenericTypeStr.equals("java.util.List<java.lang.String>")) {
			paraMeta.arrayType = JavaArrayType.Type_List;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_String;
			paraMeta.typeName = "String";
			return paraMeta;
		}

		// A List field that holds an ArrayList at run time still gets Type_List, because only the
		// declared type is read; Type_ArrayList needs the field itself to be declared as
		// ArrayList.
		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.String>")) {

			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_String;
			paraMeta.typeName = "String";
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.String>")) {
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_String;
			paraMeta.typeName = "String";
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.Vector<java.lang.String>")) {

			paraMeta.arrayType = JavaArrayType.Type_Vector;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_String;
			paraMeta.typeName = "String";
			return paraMeta;
		}

		// Primitive field types print as the bare keyword with no class prefix, which is why these
		// checks compare against int and not class int.
		if (GenericTypeStr.equals("int")) {
			paraMeta.objectType = JavaObjectType.ObjectType_Integer;
			paraMeta.typeName = "int";
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [I")) {
			paraMeta.objectType = JavaObjectType.ObjectType_Integer;
			paraMeta.typeName = "int";
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.isArray = true;
			return paraMeta;
		}

		// The primitive and boxed forms share ObjectType_Integer; they can be told apart only by
		// typeName, int versus Integer.
		if (GenericTypeStr.equals("class java.lang.Integer")) {
			paraMeta.typeName = "Integer";
			paraMeta.objectType = JavaObjectType.ObjectType_Integer;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Integer;")) {

			paraMeta.typeName = "Integer";
			paraMeta.objectType = JavaObjectType.ObjectType_Integer;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			return paraMeta;
		}
		// Type arguments must be reference types, so the list, ArrayList, LinkedList and Vector
		// forms exist only for the boxed type.
		if (GenericTypeStr.equals("java.util.List<java.lang.Integer>")) {

			paraMeta.typeName = "Integer";
			paraMeta.objectType = JavaObjectType.ObjectType_Integer;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Integer>")) {

			paraMeta.typeName = "Integer";
			paraMeta.objectType = JavaObjectType.ObjectType_Integer;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Integer>")) {

			paraMeta.typeName = "Integer";
			paraMeta.objectType = JavaObjectType.ObjectType_Integer;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			return paraMeta;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Integer>")) {

			paraMeta.typeName = "Integer";
			paraMeta.objectType = JavaObjectType.ObjectType_Integer;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			return paraMeta;
		}

		// The float group repeats the Integer group's eight forms in the same order: primitive,
		// primitive array, boxed, boxed array, List, ArrayList, LinkedList and Vector. The double,
		// short, byte, long and boolean groups follow the same order.
		if (GenericTypeStr.equals("float")) {
			paraMeta.objectType = JavaObjectType.ObjectType_Float;
			paraMeta.typeName = "float";
			return paraMeta;
		}
		if (GenericTypeStr.equals("class [F")) {
			paraMeta.objectType = JavaObjectType.ObjectType_Float;
			paraMeta.typeName = "float";
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.isArray = true;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class java.lang.Float")) {
			paraMeta.typeName = "Float";
			paraMeta.objectType = JavaObjectType.ObjectType_Float;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Float;")) {

			paraMeta.typeName = "Float";
			paraMeta.objectType = JavaObjectType.ObjectType_Float;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			return paraMeta;
		}
		if (GenericTypeStr.equals("java.util.List<java.lang.Float>")) {

			paraMeta.typeName = "Float";
			paraMeta.objectType = JavaObjectType.ObjectType_Float;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Float>")) {

			paraMeta.typeName = "Float";
			paraMeta.objectType = JavaObjectType.ObjectType_Float;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Float>")) {

			paraMeta.typeName = "Float";
			paraMeta.objectType = JavaObjectType.ObjectType_Float;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			return paraMeta;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Float>")) {

			paraMeta.typeName = "Float";
			paraMeta.objectType = JavaObjectType.ObjectType_Float;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			return paraMeta;
		}
		if (GenericTypeStr.equals("double")) {

			paraMeta.objectType = JavaObjectType.ObjectType_Double;
			paraMeta.typeName = "double";
			return paraMeta;
		}
		if (GenericTypeStr.equals("class [D")) {
			paraMeta.objectType = JavaObjectType.ObjectType_Double;
			paraMeta.typeName = "double";
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.isArray = true;
			return paraMeta;
		}
		if (GenericTypeStr.equals("class java.lang.Double")) {

			paraMeta.typeName = "Double";
			paraMeta.objectType = JavaObjectType.ObjectType_Double;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Double;")) {

			paraMeta.typeName = "Double";
			paraMeta.objectType = JavaObjectType.ObjectType_Double;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			return paraMeta;
		}
		if (GenericTypeStr.equals("java.util.List<java.lang.Double>")) {

			paraMeta.typeName = "Double";
			paraMeta.objectType = JavaObjectType.ObjectType_Double;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Double>")) {

			paraMeta.typeName = "Double";
			paraMeta.objectType = JavaObjectType.ObjectType_Double;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Double>")) {

			paraMeta.typeName = "Double";
			paraMeta.objectType = JavaObjectType.ObjectType_Double;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.Vector<java.lang.Double>")) {

			paraMeta.typeName = "Double";
			paraMeta.objectType = JavaObjectType.ObjectType_Double;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			return paraMeta;
		}

		if (GenericTypeStr.equals("short")) {

			paraMeta.objectType = JavaObjectType.ObjectType_Short;
			paraMeta.typeName = "short";
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [S")) {
			paraMeta.objectType = JavaObjectType.ObjectType_Short;
			paraMeta.typeName = "short";
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.isArray = true;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class java.lang.Short")) {

			paraMeta.typeName = "Short";
			paraMeta.objectType = JavaObjectType.ObjectType_Short;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Short;")) {

			paraMeta.typeName = "Short";
			paraMeta.objectType = JavaObjectType.ObjectType_Short;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.List<java.lang.Short>")) {

			paraMeta.typeName = "Short";
			paraMeta.objectType = JavaObjectType.ObjectType_Short;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Short>")) {

			paraMeta.typeName = "Short";
			paraMeta.objectType = JavaObjectType.ObjectType_Short;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Short>")) {

			paraMeta.typeName = "Short";
			paraMeta.objectType = JavaObjectType.ObjectType_Short;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			return paraMeta;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Short>")) {

			paraMeta.typeName = "Short";
			paraMeta.objectType = JavaObjectType.ObjectType_Short;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			return paraMeta;
		}

		if (GenericTypeStr.equals("byte")) {

			paraMeta.objectType = JavaObjectType.ObjectType_Byte;
			paraMeta.typeName = "byte";
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [B")) {
			paraMeta.objectType = JavaObjectType.ObjectType_Byte;
			paraMeta.typeName = "byte";
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.isArray = true;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class java.lang.Byte")) {

			paraMeta.typeName = "Byte";
			paraMeta.objectType = JavaObjectType.ObjectType_Byte;
			return paraMeta;
		}
		if (GenericTypeStr.equals("class [Ljava.lang.Byte;")) {

			paraMeta.typeName = "Byte";
			paraMeta.objectType = JavaObjectType.ObjectType_Byte;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.List<java.lang.Byte>")) {

			paraMeta.typeName = "Byte";
			paraMeta.objectType = JavaObjectType.ObjectType_Byte;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Byte>")) {

			paraMeta.typeName = "Byte";
			paraMeta.objectType = JavaObjectType.ObjectType_Byte;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Byte>")) {
			paraMeta.typeName = "Byte";
			paraMeta.objectType = JavaObjectType.ObjectType_Byte;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			return paraMeta;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Byte>")) {

			paraMeta.typeName = "Byte";
			paraMeta.objectType = JavaObjectType.ObjectType_Byte;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			return paraMeta;
		}

		if (GenericTypeStr.equals("long")) {

			paraMeta.objectType = JavaObjectType.ObjectType_Long;
			paraMeta.typeName = "long";
			return paraMeta;
		}

		// The long array descriptor is J and not L, because L in a descriptor opens a class name,
		// as in [Ljava.lang.Long; for Long[].
		if (GenericTypeStr.equals("class [J")) {

			paraMeta.objectType = JavaObjectType.ObjectType_Long;
			paraMeta.typeName = "long";
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.isArray = true;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class java.lang.Long")) {

			paraMeta.typeName = "Long";
			paraMeta.objectType = JavaObjectType.ObjectType_Long;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Long;")) {

			paraMeta.typeName = "Long";
			paraMeta.objectType = JavaObjectType.ObjectType_Long;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.List<java.lang.Long>")) {

			paraMeta.typeName = "Long";
			paraMeta.objectType = JavaObjectType.ObjectType_Long;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Long>")) {

			paraMeta.typeName = "Long";
			paraMeta.objectType = JavaObjectType.ObjectType_Long;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Long>")) {

			paraMeta.typeName = "Long";
			paraMeta.objectType = JavaObjectType.ObjectType_Long;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			return paraMeta;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Long>")) {

			paraMeta.typeName = "Long";
			paraMeta.objectType = JavaObjectType.ObjectType_Long;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			return paraMeta;
		}

		if (GenericTypeStr.equals("boolean")) {

			paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
			paraMeta.typeName = "boolean";
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [Z")) {

			paraMeta.typeName = "boolean";
			paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.isArray = true;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class java.lang.Boolean")) {

			paraMeta.typeName = "Boolean";
			paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Boolean;")) {

			paraMeta.typeName = "Boolean";
			paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.List<java.lang.Boolean>")) {

			paraMeta.typeName = "Boolean";
			paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Boolean>")) {

			paraMeta.typeName = "Boolean";
			paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Boolean>")) {

			paraMeta.typeName = "Boolean";
			paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			return paraMeta;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Boolean>")) {

			paraMeta.typeName = "Boolean";
			paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			return paraMeta;
		}

		// Date has no primitive form, so its group has six forms like the String group. Other date
		// types such as java.util.Calendar print as class names and fall to the custom rule.
		if (GenericTypeStr.equals("class java.util.Date")) {

			paraMeta.typeName = "Date";
			paraMeta.objectType = JavaObjectType.ObjectType_Date;
			return paraMeta;
		}

		if (GenericTypeStr.equals("class [Ljava.util.Date;")) {

			paraMeta.typeName = "Date";
			paraMeta.objectType = JavaObjectType.ObjectType_Date;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.List<java.util.Date>")) {

			paraMeta.typeName = "Date";
			paraMeta.objectType = JavaObjectType.ObjectType_Date;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.util.Date>")) {

			paraMeta.typeName = "Date";
			paraMeta.objectType = JavaObjectType.ObjectType_Date;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			return paraMeta;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.util.Date>")) {

			paraMeta.typeName = "Date";
			paraMeta.objectType = JavaObjectType.ObjectType_Date;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			return paraMeta;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.util.Date>")) {

			paraMeta.typeName = "Date";
			paraMeta.objectType = JavaObjectType.ObjectType_Date;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			return paraMeta;
		}

		// 自定义类型，形如 class xxx.Yyy
		if (GenericTypeStr.indexOf("class ") == 0 && GenericTypeStr.indexOf("class [L") == -1) {

			// For class a.b.Addr the prefix is cut to give classPath a.b.Addr, and the text after
			// the last dot gives typeName Addr. This rule also catches any unlisted class, such as
			// java.lang.Character, java.lang.Object, java.math.BigDecimal, or class [C, which
			// gives classPath [C and typeName [C.
			String _classPath = GenericTypeStr.substring("class ".length(), GenericTypeStr.length());
			paraMeta.classPath = _classPath;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			return paraMeta;
		}

		// 自定义类型数组，形如 class [Lxxx.Yyy;
		if (GenericTypeStr.indexOf("class [L") == 0) {
			// For class [La.b.Addr; the text between the 8-character prefix and the semicolon
			// gives classPath a.b.Addr and typeName Addr. A two-dimensional array prints as class
			// [[L... and does not reach this rule, because its text does not start with class [L.
			String _classPath = GenericTypeStr.substring("class [L".length(), GenericTypeStr.lastIndexOf(";"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			return paraMeta;
		}

		// 形如 java.util.List<xxx.Yyy>
		if (GenericTypeStr.indexOf("java.util.List<") == 0) {
			// For java.util.List<a.b.Addr> the text up to the last > gives a.b.Addr. A nested
			// java.util.List<java.util.List<a.b.Addr>> yields classPath java.util.List<a.b.Addr>
			// and typeName Addr>, which Class.forName cannot later load.
			String _classPath = GenericTypeStr.substring("java.util.List<".length(), GenericTypeStr.lastIndexOf(">"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			return paraMeta;
		}
		// 形如 java.util.ArrayList<xxx.Yyy>
		if (GenericTypeStr.indexOf("java.util.ArrayList<") == 0) {
			// Each prefix is tested only at index 0, so java.util.ArrayList<...> never matches the
			// List rule above, and the order of these four rules does not change any result.
			String _classPath = GenericTypeStr.substring("java.util.ArrayList<".length(),
					GenericTypeStr.lastIndexOf(">"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			return paraMeta;
		}

		// 形如 java.util.LinkedList<xxx.Yyy>
		if (GenericTypeStr.indexOf("java.util.LinkedList<") == 0) {
			String _classPath = GenericTypeStr.substring("java.util.LinkedList<".length(),
					GenericTypeStr.lastIndexOf(">"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			return paraMeta;
		}

		// 形如 java.util.Vector<xxx.Yyy>
		if (GenericTypeStr.indexOf("java.util.Vector<") == 0) {
			String _classPath = GenericTypeStr.substring("java.util.Vector<".length(), GenericTypeStr.lastIndexOf(">"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			return paraMeta;
		}

		// Reached by interface-typed fields such as a raw List (interface java.util.List), by
		// parameterized types not listed here such as Map, by type variables such as T, and by
		// char.
		paraMeta.objectType = JavaObjectType.None;
		paraMeta.arrayType = JavaArrayType.None;
		paraMeta.isArray = false;
		return paraMeta;

	}

	/**
	 * Maps a field to a raw Class using the same string tests as getParameterMeta. A null field
	 * gives Object.class and an enum constant gives Enum.class. A custom class is loaded by name,
	 * falling back to String.class; a custom array gives Object[].class; a generic collection
	 * gives its raw class; anything unmatched gives Object.class.
	 */
	public static Class getClassByField(Field tfiled) {
		if (tfiled == null) {
			return Object.class;
		}
		String GenericTypeStr = tfiled.getGenericType().toString();
		JavaParameter paraMeta = new JavaParameter();

		// Enum.class is returned rather than the constant's own enum class, so callers see every
		// enum constant field as the same type.
		if (tfiled.isEnumConstant()) {

			return Enum.class;
		}

		if (GenericTypeStr.equals("class java.lang.String")) {

			return String.class;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.String;")) {
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_String;
			paraMeta.typeName = "String";
			return String[].class;
		}

		// Only the raw collection class is returned, so the element type is lost here; it survives
		// only in getParameterMeta's classPath and typeName.
		if (GenericTypeStr.equals("java.util.List<java.lang.String>")) {
			paraMeta.arrayType = JavaArrayType.Type_List;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_String;
			paraMeta.typeName = "String";
			return List.class;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.String>")) {

			return ArrayList.class;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.String>")) {

			return LinkedList.class;
		}

		if (GenericTypeStr.equals("java.util.Vector<java.lang.String>")) {

			return Vector.class;
		}

		// Primitive field types return the primitive Class objects such as int.class, not their
		// wrapper classes.
		if (GenericTypeStr.equals("int")) {

			return int.class;
		}

		if (GenericTypeStr.equals("class [I")) {

			return int[].class;
		}

		if (GenericTypeStr.equals("class java.lang.Integer")) {

			return Integer.class;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Integer;")) {

			return Integer[].class;
		}
		if (GenericTypeStr.equals("java.util.List<java.lang.Integer>")) {

			return List.class;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Integer>")) {

			return ArrayList.class;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Integer>")) {

			return LinkedList.class;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Integer>")) {

			return Vector.class;
		}

		if (GenericTypeStr.equals("float")) {

			return float.class;
		}
		if (GenericTypeStr.equals("class [F")) {

			return float[].class;
		}

		if (GenericTypeStr.equals("class java.lang.Float")) {

			return Float.class;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Float;")) {

			return Float[].class;
		}
		if (GenericTypeStr.equals("java.util.List<java.lang.Float>")) {

			return List.class;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Float>")) {

			return ArrayList.class;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Float>")) {

			return LinkedList.class;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Float>")) {

			return Vector.class;
		}
		if (GenericTypeStr.equals("double")) {

			return double.class;
		}
		if (GenericTypeStr.equals("class [D")) {

			return double[].class;
		}
		if (GenericTypeStr.equals("class java.lang.Double")) {

			return Double.class;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Double;")) {

			return Double[].class;
		}
		if (GenericTypeStr.equals("java.util.List<java.lang.Double>")) {

			return List.class;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Double>")) {

			return ArrayList.class;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Double>")) {

			return LinkedList.class;
		}

		if (GenericTypeStr.equals("java.util.Vector<java.lang.Double>")) {

			return Vector.class;
		}

		if (GenericTypeStr.equals("short")) {

			return short.class;
		}

		if (GenericTypeStr.equals("class [S")) {
			return short[].class;
		}

		if (GenericTypeStr.equals("class java.lang.Short")) {

			return Short.class;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Short;")) {

			return Short[].class;
		}

		if (GenericTypeStr.equals("java.util.List<java.lang.Short>")) {

			return List.class;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Short>")) {

			return ArrayList.class;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Short>")) {

			return LinkedList.class;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Short>")) {

			return Vector.class;
		}

		if (GenericTypeStr.equals("byte")) {

			return byte.class;
		}

		if (GenericTypeStr.equals("class [B")) {
			return byte[].class;

		}

		if (GenericTypeStr.equals("class java.lang.Byte")) {

			return Byte.class;
		}
		if (GenericTypeStr.equals("class [Ljava.lang.Byte;")) {

			return Byte[].class;
		}

		if (GenericTypeStr.equals("java.util.List<java.lang.Byte>")) {

			return List.class;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Byte>")) {

			return ArrayList.class;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Byte>")) {

			return LinkedList.class;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Byte>")) {

			return Vector.class;
		}

		if (GenericTypeStr.equals("long")) {

			return long.class;
		}

		if (GenericTypeStr.equals("class [J")) {

			return long[].class;
		}

		if (GenericTypeStr.equals("class java.lang.Long")) {

			return Long.class;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Long;")) {

			return Long[].class;
		}

		if (GenericTypeStr.equals("java.util.List<java.lang.Long>")) {

			return List.class;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Long>")) {

			return ArrayList.class;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Long>")) {

			return LinkedList.class;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Long>")) {

			return Vector.class;
		}

		if (GenericTypeStr.equals("boolean")) {

			return boolean.class;
		}

		if (GenericTypeStr.equals("class [Z")) {

			return boolean[].class;
		}

		if (GenericTypeStr.equals("class java.lang.Boolean")) {

			return Boolean.class;
		}

		if (GenericTypeStr.equals("class [Ljava.lang.Boolean;")) {

			return Boolean[].class;
		}

		if (GenericTypeStr.equals("java.util.List<java.lang.Boolean>")) {

			return List.class;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Boolean>")) {

			return ArrayList.class;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Boolean>")) {

			return LinkedList.class;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.lang.Boolean>")) {

			return Vector.class;
		}

		if (GenericTypeStr.equals("class java.util.Date")) {

			return Date.class;
		}

		if (GenericTypeStr.equals("class [Ljava.util.Date;")) {

			return Date[].class;
		}

		if (GenericTypeStr.equals("java.util.List<java.util.Date>")) {

			return List.class;
		}

		if (GenericTypeStr.equals("java.util.ArrayList<java.util.Date>")) {

			return ArrayList.class;
		}

		if (GenericTypeStr.equals("java.util.LinkedList<java.util.Date>")) {

			return LinkedList.class;
		}
		if (GenericTypeStr.equals("java.util.Vector<java.util.Date>")) {

			return Vector.class;
		}

		// 自定义类型，形如 class xxx.Yyy
		if (GenericTypeStr.indexOf("class ") == 0 && GenericTypeStr.indexOf("class [L") == -1) {

			String _classPath = GenericTypeStr.substring("class ".length(), GenericTypeStr.length());
			paraMeta.classPath = _classPath;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			try {
				// Class.forName with one argument uses the class loader that defined this class
				// and runs the named class's static initializers. A class that loader cannot find
				// falls back to String.class, but linkage errors and a failing static initializer
				// are Errors, which this catch does not handle.
				Class tmp = Class.forName(_classPath);
				return tmp;
			} catch (Exception e) {
				return String.class;
				// 将一切不明所以的都归入为String
			}

		}

		// 自定义类型数组，形如 class [Lxxx.Yyy;
		if (GenericTypeStr.indexOf("class [L") == 0) {
			String _classPath = GenericTypeStr.substring("class [L".length(), GenericTypeStr.lastIndexOf(";"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_Noraml;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			try {
				// Every custom array gives Object[].class whatever its element type, so an
				// a.b.Addr[] field is reported as Object[] here while getParameterMeta keeps
				// classPath a.b.Addr.
				return Object[].class;
			} catch (Exception e) {
				return Object[].class;
			}
		}

		// 形如 java.util.List<xxx.Yyy>
		if (GenericTypeStr.indexOf("java.util.List<") == 0) {
			// The List, ArrayList, LinkedList and Vector rules return the raw interface or class,
			// the same results as the exact matches above for the built-in element types.
			String _classPath = GenericTypeStr.substring("java.util.List<".length(), GenericTypeStr.lastIndexOf(">"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_List;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			return List.class;
		}

		// 形如 java.util.ArrayList<xxx.Yyy>
		if (GenericTypeStr.indexOf("java.util.ArrayList<") == 0) {
			String _classPath = GenericTypeStr.substring("java.util.ArrayList<".length(),
					GenericTypeStr.lastIndexOf(">"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.arrayType = JavaArrayType.Type_ArrayList;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			return ArrayList.class;
		}

		// 形如 java.util.LinkedList<xxx.Yyy>
		if (GenericTypeStr.indexOf("java.util.LinkedList<") == 0) {
			String _classPath = GenericTypeStr.substring("java.util.LinkedList<".length(),
					GenericTypeStr.lastIndexOf(">"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.arrayType = JavaArrayType.Type_LinkedList;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.typeName = _classPath.substring(_classPath.lastIndexOf('.') + 1);
			return LinkedList.class;
		}

		// 形如 java.util.Vector<xxx.Yyy>
		if (GenericTypeStr.indexOf("java.util.Vector<") == 0) {
			String _classPath = GenericTypeStr.substring("java.util.Vector<".length(), GenericTypeStr.lastIndexOf(">"));
			paraMeta.classPath = _classPath;
			paraMeta.isArray = true;
			paraMeta.objectType = JavaObjectType.ObjectType_Custom;
			paraMeta.arrayType = JavaArrayType.Type_Vector;
			paraMeta.typeName = tfiled.getClass().getName();
			return Vector.class;
		}

		paraMeta.objectType = JavaObjectType.None;
		paraMeta.arrayType = JavaArrayType.None;
		paraMeta.isArray = false;
		// Object.class is the result for interface-typed fields, unlisted parameterized types,
		// type variables and char.
		return Object.class;
	}

}
