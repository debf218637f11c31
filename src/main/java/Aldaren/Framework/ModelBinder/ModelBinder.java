/*
 * Binds form values, given as a table from key to a list of strings, onto a new instance of a
 * model class found by name. setObjectBinderInfo walks the class's public fields by reflection and
 * builds a ModelMetaInfo tree whose nodes record each field, its element kind and its collection
 * kind. Bind then creates the model and walks that tree, reading the first value under keys of the
 * form "<prefix>.<field>.<field>". The binder holds the form table, the prefix and the case flag,
 * and Bind overwrites the last two with the values stored in the metadata it is given. In
 * case-insensitive mode, keys are looked up in a lowercase copy of the table that the
 * three-argument constructor builds.
 */
package Aldaren.Framework.ModelBinder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class ModelBinder {
	/**
	 * First segment of every lookup key, so a field "name" is read from "model.name" by default;
	 * only the three-argument constructor and Bind change it.
	 */
	private String _prefix = "model";

	/**
	 * The caller's table is kept by reference, so in case-sensitive mode lookups read it directly
	 * and see any later changes made to it.
	 */
	private Hashtable<String, List<String>> _formParameters = new Hashtable<String, List<String>>();
	/**
	 * Filled only by setUnsensetiveParas, so in case-insensitive mode it is a snapshot taken at
	 * construction and later changes to the caller's table are not seen.
	 */
	private Hashtable<String, List<String>> _formParameters_unSensetive = new Hashtable<String, List<String>>();

	private Object _resObj = new Object();

	/**
	 * Starts true; Bind replaces it with the flag stored in the metadata before any lookup.
	 */
	private boolean _caseSensetive = true;

	/**
	 * The lowercase table is built only here, while Bind merely switches the flag and reads
	 * whichever table the flag selects, so a binder that will bind case-insensitive metadata must
	 * itself be constructed with CaseSensetive false.
	 */
	public ModelBinder(String Prefix, Hashtable<String, List<String>> FormParameters, boolean CaseSensetive) {

		_caseSensetive = CaseSensetive;
		_prefix = Prefix;
		_formParameters = FormParameters;
		if (_caseSensetive == false) {
			setUnsensetiveParas();
		}
	}

	/**
	 * Here the flag still holds its initial true, so the check below never builds the lowercase
	 * table and the prefix stays "model".
	 */
	public ModelBinder(Hashtable<String, List<String>> FormParameters) {
		_formParameters = FormParameters;
		if (_caseSensetive == false) {
			setUnsensetiveParas();
		}
	}

	/**
	 * Builds the lowercase-key table used when matching is case-insensitive. Keys that differ only
	 * in case merge into one entry. The first key seen puts a copy of its list in the table, and
	 * later keys append their values to that copy, so the caller's lists are left as they are.
	 * Hashtable iteration order is unspecified, so the order of merged values is too. Example:
	 * "Model.Name"=["a"] and "model.name"=["b"] become "model.name" holding both values.
	 */
	private void setUnsensetiveParas() {
		Iterator itr = _formParameters.keySet().iterator();

		while (itr.hasNext()) {
			String theKey = (String) itr.next();
			String _theLowerKey = theKey.toLowerCase();

			if (_formParameters_unSensetive.containsKey(_theLowerKey)) {
				List<String> l_strList = _formParameters.get(theKey);
				for (String str : l_strList) {
					_formParameters_unSensetive.get(_theLowerKey).add(str);
				}
			} else {
				List<String> l_strList = _formParameters.get(theKey);
				if (l_strList == null) {
					l_strList = new ArrayList<String>();
				}
				_formParameters_unSensetive.put(_theLowerKey, new ArrayList<String>(l_strList));
			}
		}
	}

	/// <summary>
	/// 配置对象绑定信息
	/// </summary>
	/// <param name="classPath">类路径</param>
	/// <returns>绑定信息</returns>
	public ModelMetaInfo setObjectBinderInfo(String classPath) {
		// The metadata records the current prefix and case flag, and Bind restores both from it,
		// so the tree can be built once and bound later with those settings.
		ModelMetaInfo m_metainfo1 = new ModelMetaInfo();
		m_metainfo1.ClassPath = classPath;
		m_metainfo1.CaseSensetive = _caseSensetive;
		try {
			// Needs a binary class name such as a.b.Outer$Inner; a missing class or any other
			// failure here surfaces as the cause of the RuntimeException thrown below.
			Class modelClass = Class.forName(classPath);
			m_metainfo1.Prefix = _prefix;
			m_metainfo1.OriginClass = modelClass;

			// getFields returns public fields, inherited ones included, in no guaranteed order; at
			// this top level static fields are not filtered, unlike the nested levels.
			Field[] paraFields = modelClass.getFields();

			for (Field tmpF : paraFields) {
				ParameterBinderInfo obinfo = new ParameterBinderInfo();
				// Children keep the order of getFields, and each node is attached before it is
				// filled.
				m_metainfo1.childlist.add(obinfo);
				recursion_getMetaInfo(tmpF, obinfo);
			}

		}

		catch (Exception e) {
			throw new RuntimeException(e);
		}

		return m_metainfo1;
	}

	/**
	 * Fills one node of the metadata tree from a field. For custom object types it recurses into
	 * the public instance fields of that class, with no depth limit; static fields (such as
	 * BigDecimal.ZERO) are skipped. The model's field types must therefore not refer back to a
	 * class already on the path, or the recursion never ends.
	 * StackOverflowError is not an Exception and is not caught below.
	 */
	private void recursion_getMetaInfo(Field tField, ParameterBinderInfo currentObjectInfo) {

		// The same Field object is stored in the node below, and Bind later writes values through
		// it.
		tField.setAccessible(true);
		// The type text has forms such as "int", "class [I", "class java.lang.String" or
		// "java.util.List<java.lang.Integer>", and this text is the only input to the
		// classification that follows.
		String gTypeStr = tField.getGenericType().toString();

		currentObjectInfo.GenericType = gTypeStr;
		currentObjectInfo.paraField = tField;
		currentObjectInfo.ParameterName = tField.getName();

		setArrayTypeAndObjectType(gTypeStr, currentObjectInfo);

		// Custom_Object covers single objects as well as arrays and collections of them; for the
		// latter ClassPath names the element class, so the children describe the element's fields.
		if (currentObjectInfo.objectType == ParaObjectType.Custom_Object) {

			try {
				// A nested generic such as List<Map<String,String>> gives the class path
				// "java.util.Map<java.lang.String, java.lang.String>", which forName rejects; the
				// error is printed below and the node keeps no children.
				Class tclass2 = Class.forName(currentObjectInfo.ClassPath);

				Field[] fields2 = tclass2.getFields();

				for (Field f_tmp2 : fields2) {
					if (Modifier.isStatic(f_tmp2.getModifiers())) continue;
					ParameterBinderInfo obinfo2 = new ParameterBinderInfo();
					currentObjectInfo.childlist.add(obinfo2);

					recursion_getMetaInfo(f_tmp2, obinfo2);
				}

			}

			catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Resets both kinds to none, then classifies by exact match on the type text and finally by
	 * prefix. Text that matches nothing, such as "interface java.util.Map" for an interface-typed
	 * field or "T" for a type variable, leaves the node at none, and Bind skips it. The exact
	 * matches must come before the prefix branches, because otherwise "class java.lang.Integer"
	 * would be taken for a custom object.
	 */
	private void setArrayTypeAndObjectType(String GenericTypeStr, ParameterBinderInfo currentObjectInfo) {
		// 基本类型处理
		currentObjectInfo.objectType = ParaObjectType.none;
		currentObjectInfo.listType = ParaListType.none;

		// 以值类型里的字符串类型为例，按照集合、数组的不同情形分别判断：
		if (GenericTypeStr.equals("class java.lang.String")) {
			currentObjectInfo.objectType = ParaObjectType.STRING;
		} else if (GenericTypeStr.equals("class [Ljava.lang.String;")) {
			currentObjectInfo.objectType = ParaObjectType.STRING;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.equals("java.util.List<java.lang.String>")) {
			currentObjectInfo.objectType = ParaObjectType.STRING;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.String>")) {
			currentObjectInfo.objectType = ParaObjectType.STRING;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.String>")) {
			currentObjectInfo.objectType = ParaObjectType.STRING;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.equals("java.util.Vector<java.lang.String>")) {
			currentObjectInfo.objectType = ParaObjectType.STRING;
			currentObjectInfo.listType = ParaListType.Vector;
		} else if (GenericTypeStr.equals("int")) {
			currentObjectInfo.objectType = ParaObjectType.INT;
		} else if (GenericTypeStr.equals("class [I")) {
			currentObjectInfo.objectType = ParaObjectType.INT;
			currentObjectInfo.listType = ParaListType.normalArr;
		}

		else if (GenericTypeStr.equals("class java.lang.Integer")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Integer;
		} else if (GenericTypeStr.equals("class [Ljava.lang.Integer;")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Integer;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.equals("java.util.List<java.lang.Integer>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Integer;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Integer>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Integer;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Integer>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Integer;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.equals("java.util.Vector<java.lang.Integer>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Integer;
			currentObjectInfo.listType = ParaListType.Vector;
		} else if (GenericTypeStr.equals("float")) {
			currentObjectInfo.objectType = ParaObjectType.FLOAT;
		} else if (GenericTypeStr.equals("class [F")) {
			currentObjectInfo.objectType = ParaObjectType.FLOAT;
			currentObjectInfo.listType = ParaListType.normalArr;
		}

		else if (GenericTypeStr.equals("class java.lang.Float")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Float;
		} else if (GenericTypeStr.equals("class [Ljava.lang.Float;")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Float;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.equals("java.util.List<java.lang.Float>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Float;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Float>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Float;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Float>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Float;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.equals("java.util.Vector<java.lang.Float>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Float;
			currentObjectInfo.listType = ParaListType.Vector;
		} else if (GenericTypeStr.equals("double")) {
			currentObjectInfo.objectType = ParaObjectType.DOUBLE;
		} else if (GenericTypeStr.equals("class [D")) {
			currentObjectInfo.objectType = ParaObjectType.DOUBLE;
			currentObjectInfo.listType = ParaListType.normalArr;
		}

		else if (GenericTypeStr.equals("class java.lang.Double")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Double;
		} else if (GenericTypeStr.equals("class [Ljava.lang.Double;")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Double;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.equals("java.util.List<java.lang.Double>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Double;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Double>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Double;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Double>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Double;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.equals("java.util.Vector<java.lang.Double>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Double;
			currentObjectInfo.listType = ParaListType.Vector;
		} else if (GenericTypeStr.equals("char")) {
			currentObjectInfo.objectType = ParaObjectType.CHAR;
		} else if (GenericTypeStr.equals("class [C")) {
			currentObjectInfo.objectType = ParaObjectType.CHAR;
			currentObjectInfo.listType = ParaListType.normalArr;
		}

		else if (GenericTypeStr.equals("class java.lang.Character")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Character;
		} else if (GenericTypeStr.equals("class [Ljava.lang.Character;")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Character;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.equals("java.util.List<java.lang.Character>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Character;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Character>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Character;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Character>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Character;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.equals("java.util.Vector<java.lang.Character>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Character;
			currentObjectInfo.listType = ParaListType.Vector;
		} else if (GenericTypeStr.equals("short")) {
			currentObjectInfo.objectType = ParaObjectType.SHORT;
		} else if (GenericTypeStr.equals("class [S")) {
			currentObjectInfo.objectType = ParaObjectType.SHORT;
			currentObjectInfo.listType = ParaListType.normalArr;
		}

		else if (GenericTypeStr.equals("class java.lang.Short")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Short;
		} else if (GenericTypeStr.equals("class [Ljava.lang.Short;")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Short;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.equals("java.util.List<java.lang.Short>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Short;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Short>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Short;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Short>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Short;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.equals("java.util.Vector<java.lang.Short>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Short;
			currentObjectInfo.listType = ParaListType.Vector;
		} else if (GenericTypeStr.equals("byte")) {
			currentObjectInfo.objectType = ParaObjectType.BYTE;
		} else if (GenericTypeStr.equals("class [B")) {
			currentObjectInfo.objectType = ParaObjectType.BYTE;
			currentObjectInfo.listType = ParaListType.normalArr;
		}

		else if (GenericTypeStr.equals("class java.lang.Byte")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Byte;
		} else if (GenericTypeStr.equals("class [Ljava.lang.Byte;")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Byte;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.equals("java.util.List<java.lang.Byte>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Byte;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Byte>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Byte;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Byte>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Byte;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.equals("java.util.Vector<java.lang.Byte>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Byte;
			currentObjectInfo.listType = ParaListType.Vector;
		} else if (GenericTypeStr.equals("long")) {
			currentObjectInfo.objectType = ParaObjectType.LONG;
		} else if (GenericTypeStr.equals("class [J")) {
			currentObjectInfo.objectType = ParaObjectType.LONG;
			currentObjectInfo.listType = ParaListType.normalArr;
		}

		else if (GenericTypeStr.equals("class java.lang.Long")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Long;
		} else if (GenericTypeStr.equals("class [Ljava.lang.Long;")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Long;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.equals("java.util.List<java.lang.Long>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Long;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Long>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Long;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Long>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Long;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.equals("java.util.Vector<java.lang.Long>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Long;
			currentObjectInfo.listType = ParaListType.Vector;
		} else if (GenericTypeStr.equals("boolean")) {
			currentObjectInfo.objectType = ParaObjectType.BOOLEAN;
		} else if (GenericTypeStr.equals("class [Z")) {
			currentObjectInfo.objectType = ParaObjectType.BOOLEAN;
			currentObjectInfo.listType = ParaListType.normalArr;
		}

		else if (GenericTypeStr.equals("class java.lang.Boolean")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Boolean;
		} else if (GenericTypeStr.equals("class [Ljava.lang.Boolean;")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Boolean;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.equals("java.util.List<java.lang.Boolean>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Boolean;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.equals("java.util.ArrayList<java.lang.Boolean>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Boolean;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.equals("java.util.LinkedList<java.lang.Boolean>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Boolean;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.equals("java.util.Vector<java.lang.Boolean>")) {
			currentObjectInfo.objectType = ParaObjectType.Object_Boolean;
			currentObjectInfo.listType = ParaListType.Vector;
		} else if (GenericTypeStr.indexOf("class ") == 0 && GenericTypeStr.indexOf("class [L") == -1) {
			String _classPath = GenericTypeStr.substring(0 + "class ".length(), GenericTypeStr.length());
			currentObjectInfo.ClassPath = _classPath;
			currentObjectInfo.objectType = ParaObjectType.Custom_Object;
		} else if (GenericTypeStr.indexOf("class [L") == 0) {
			// Cuts between "class [L" and the last ";", so "class [La.b.Item;" gives the element
			// class "a.b.Item".
			String _classPath = GenericTypeStr.substring("class [L".length(), GenericTypeStr.lastIndexOf(";"));
			currentObjectInfo.ClassPath = _classPath;
			currentObjectInfo.objectType = ParaObjectType.Custom_Object;
			currentObjectInfo.listType = ParaListType.normalArr;
		} else if (GenericTypeStr.indexOf("java.util.List<") == 0) {
			// Takes the text between the opening "java.util.List<" and the last ">", so
			// List<a.b.Item> gives "a.b.Item"; the three branches below do the same for their
			// collection types.
			String _classPath = GenericTypeStr.substring("java.util.List<".length(), GenericTypeStr.lastIndexOf(">"));
			currentObjectInfo.ClassPath = _classPath;
			currentObjectInfo.objectType = ParaObjectType.Custom_Object;
			currentObjectInfo.listType = ParaListType.List;
		} else if (GenericTypeStr.indexOf("java.util.ArrayList<") == 0) {
			String _classPath = GenericTypeStr.substring("java.util.ArrayList<".length(),
					GenericTypeStr.lastIndexOf(">"));
			currentObjectInfo.ClassPath = _classPath;
			currentObjectInfo.objectType = ParaObjectType.Custom_Object;
			currentObjectInfo.listType = ParaListType.ArrayList;
		} else if (GenericTypeStr.indexOf("java.util.LinkedList<") == 0) {
			String _classPath = GenericTypeStr.substring("java.util.LinkedList<".length(),
					GenericTypeStr.lastIndexOf(">"));
			currentObjectInfo.ClassPath = _classPath;
			currentObjectInfo.objectType = ParaObjectType.Custom_Object;
			currentObjectInfo.listType = ParaListType.LinkedList;
		} else if (GenericTypeStr.indexOf("java.util.Vector<") == 0) {
			String _classPath = GenericTypeStr.substring("java.util.Vector<".length(), GenericTypeStr.lastIndexOf(">"));
			currentObjectInfo.ClassPath = _classPath;
			currentObjectInfo.objectType = ParaObjectType.Custom_Object;
			currentObjectInfo.listType = ParaListType.Vector;
		} else {
			// The none values set at the top remain, so the field is left alone when binding.
			return;
		}

	}

	/**
	 * Restores the case flag and prefix from the metadata, then creates the model through its
	 * no-argument constructor. If that constructor is missing or fails, the error is printed and
	 * null is returned, so callers must check for null. Failures on single fields are caught
	 * deeper down and do not make this method return null.
	 */
	public Object Bind(ModelMetaInfo obBindInfo) {
		_caseSensetive = obBindInfo.CaseSensetive;
		_prefix = obBindInfo.Prefix;

		// 生成对象
		try {
			Object obtmp = obBindInfo.OriginClass.newInstance();

			// Each top-level node starts from the bare prefix as its route, and each level below
			// appends "." and the field name.
			for (ParameterBinderInfo pbinfo : obBindInfo.childlist) {
				recursive_bindPara(obtmp, _prefix, pbinfo);
			}

			return obtmp;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private void recursive_bindPara(Object fatherInstance, String currentRoute, ParameterBinderInfo paraMetaInfo) {
		// Fields of unmatched types keep whatever value the model's constructor gave them.
		if (paraMetaInfo.objectType == ParaObjectType.none) {
			return;
		}

		// A custom-object field gets a new instance whose fields are bound under "<route>.<field>";
		// scalar fields go to bindPara_simpleParas. Lists of custom objects are not bound.
		if (paraMetaInfo.objectType == ParaObjectType.Custom_Object && paraMetaInfo.listType == ParaListType.none) {
			try {
				// Instantiates the field's declared type, which must have a no-argument
				// constructor. For example, with prefix "model", a field "address" whose type has
				// a field "city" reads "model.address.city". The children are filled first and the
				// object is assigned afterwards, so a failure here leaves the field at its earlier
				// value.
				Object childInstance = paraMetaInfo.paraField.getType().newInstance();
				for (ParameterBinderInfo childInfo : paraMetaInfo.childlist) {
					recursive_bindPara(childInstance, currentRoute + "." + paraMetaInfo.ParameterName, childInfo);
				}
				paraMetaInfo.paraField.set(fatherInstance, childInstance);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (paraMetaInfo.objectType != ParaObjectType.Custom_Object) {
			bindPara_simpleParas(fatherInstance, currentRoute, paraMetaInfo);
		}
	}

	/**
	 * Reads the first value under "<route>.<field>" and converts it to the field's kind. A missing
	 * key, a null or empty list, or unparseable text each gives the kind's default (0, false, 0.0,
	 * 0L, 0f, (short) 0, or null for strings), wrapper fields included, so an Integer field gets 0
	 * and not null. Fields of kind char, Character, byte or Byte match no branch and keep their
	 * value.
	 */
	private void bindPara_simpleParas(Object currentInstance, String currentRoute, ParameterBinderInfo paraMetaInfo) {
		String _thisRoute1 = currentRoute + "." + paraMetaInfo.ParameterName;

		// Lowercased so the route matches the lowercase table's keys: "model.UserName" becomes
		// "model.username".
		if (_caseSensetive == false) {
			_thisRoute1 = _thisRoute1.toLowerCase();
		}

		// The table is chosen by the flag that Bind restored, not by the constructor that built
		// this binder.
		Hashtable<String, List<String>> _paraList = _formParameters;
		if (_caseSensetive == false) {
			_paraList = _formParameters_unSensetive;
		}

		try {
			// Only fields with no collection kind are filled here; array and list fields keep the
			// value the model's constructor gave them.
			if (paraMetaInfo.listType == ParaListType.none) {
				if (paraMetaInfo.objectType == ParaObjectType.Object_Integer
						|| paraMetaInfo.objectType == ParaObjectType.INT) {
					if (_paraList != null && _paraList.containsKey(_thisRoute1)) {
						if (_paraList.get(_thisRoute1) != null && _paraList.get(_thisRoute1).size() > 0) {
							// Only the first value counts, so a key holding ["3","7"] binds 3.
							String str1 = _paraList.get(_thisRoute1).get(0);
							int itemp = 0;
							try {
								// parseInt does not trim, so " 5", "5.0" and the out-of-range
								// "3000000000" all fail and leave 0.
								itemp = Integer.parseInt(str1);
							} catch (Exception ef) {

							}
							// Field.set unwraps the boxed value for an int field and stores it
							// as-is for an Integer field.
							paraMetaInfo.paraField.set(currentInstance, itemp);
						} else {
							paraMetaInfo.paraField.set(currentInstance, 0);
						}
					} else {
						paraMetaInfo.paraField.set(currentInstance, 0);
					}
				} else if (paraMetaInfo.objectType == ParaObjectType.Object_Boolean
						|| paraMetaInfo.objectType == ParaObjectType.BOOLEAN) {
					if (_paraList != null && _paraList.containsKey(_thisRoute1)) {
						if (_paraList.get(_thisRoute1) != null && _paraList.get(_thisRoute1).size() > 0) {
							String str1 = _paraList.get(_thisRoute1).get(0);

							// Lowercased and trimmed so " TRUE " counts as true; only "1" and
							// "true" give true, so "yes" or "on" give false.
							str1 = str1.toLowerCase().trim();

							Boolean itemp = false;
							if (str1.equals("1") || str1.equals("true")) {
								itemp = true;
							}

							paraMetaInfo.paraField.set(currentInstance, itemp);
						} else {
							paraMetaInfo.paraField.set(currentInstance, false);
						}
					} else {
						paraMetaInfo.paraField.set(currentInstance, false);
					}
				} else if (paraMetaInfo.objectType == ParaObjectType.Object_Double
						|| paraMetaInfo.objectType == ParaObjectType.DOUBLE) {
					if (_paraList != null && _paraList.containsKey(_thisRoute1)) {
						if (_paraList.get(_thisRoute1) != null && _paraList.get(_thisRoute1).size() > 0) {
							String str1 = _paraList.get(_thisRoute1).get(0);
							Double itemp = 0.0;
							try {
								// Unlike parseInt, parseDouble ignores surrounding whitespace and
								// accepts forms such as "1e3", which gives 1000.0, and "NaN".
								itemp = Double.parseDouble(str1);
							} catch (Exception ef) {

							}
							paraMetaInfo.paraField.set(currentInstance, itemp);
						} else {
							paraMetaInfo.paraField.set(currentInstance, 0.0);
						}
					} else {
						paraMetaInfo.paraField.set(currentInstance, 0.0);
					}
				} else if (paraMetaInfo.objectType == ParaObjectType.Object_Long
						|| paraMetaInfo.objectType == ParaObjectType.LONG) {
					if (_paraList != null && _paraList.containsKey(_thisRoute1)) {
						if (_paraList.get(_thisRoute1) != null && _paraList.get(_thisRoute1).size() > 0) {
							String str1 = _paraList.get(_thisRoute1).get(0);
							Long itemp = 0L;
							try {
								// Values beyond the long range, such as "9223372036854775808",
								// throw and leave 0.
								itemp = Long.parseLong(str1);
							} catch (Exception ef) {

							}
							paraMetaInfo.paraField.set(currentInstance, itemp);
						} else {
							paraMetaInfo.paraField.set(currentInstance, 0L);
						}
					} else {
						paraMetaInfo.paraField.set(currentInstance, 0L);
					}
				} else if (paraMetaInfo.objectType == ParaObjectType.Object_Float
						|| paraMetaInfo.objectType == ParaObjectType.FLOAT) {
					if (_paraList != null && _paraList.containsKey(_thisRoute1)) {
						if (_paraList.get(_thisRoute1) != null && _paraList.get(_thisRoute1).size() > 0) {
							String str1 = _paraList.get(_thisRoute1).get(0);
							Float itemp = 0.0F;
							try {
								// Overly large input such as "1e39" does not fail here; it parses
								// to Infinity.
								itemp = Float.parseFloat(str1);
							} catch (Exception ef) {

							}
							paraMetaInfo.paraField.set(currentInstance, itemp);
						} else {
							paraMetaInfo.paraField.set(currentInstance, 0f);
						}
					} else {
						paraMetaInfo.paraField.set(currentInstance, 0f);
					}
				} else if (paraMetaInfo.objectType == ParaObjectType.Object_Short
						|| paraMetaInfo.objectType == ParaObjectType.SHORT) {
					if (_paraList != null && _paraList.containsKey(_thisRoute1)) {
						if (_paraList.get(_thisRoute1) != null && _paraList.get(_thisRoute1).size() > 0) {
							String str1 = _paraList.get(_thisRoute1).get(0);
							Short itemp = 0;
							try {
								// Out-of-range text such as "40000" throws and leaves (short) 0.
								itemp = Short.parseShort(str1);
							} catch (Exception ef) {

							}
							paraMetaInfo.paraField.set(currentInstance, itemp);
						} else {
							paraMetaInfo.paraField.set(currentInstance, (short) 0);
						}
					} else {
						paraMetaInfo.paraField.set(currentInstance, (short) 0);
					}
				} else if (paraMetaInfo.objectType == ParaObjectType.STRING) {
					if (_paraList != null && _paraList.containsKey(_thisRoute1)) {
						if (_paraList.get(_thisRoute1) != null && _paraList.get(_thisRoute1).size() > 0) {
							String str1 = _paraList.get(_thisRoute1).get(0);
							// Stored as given, without trimming, so an empty string stays an empty
							// string rather than null.
							paraMetaInfo.paraField.set(currentInstance, str1);
						} else {
							paraMetaInfo.paraField.set(currentInstance, null);
						}
					} else {
						paraMetaInfo.paraField.set(currentInstance, null);
					}
				}
			} else if (paraMetaInfo.listType == ParaListType.normalArr) {
			}
		}

		catch (Exception e) {
			// Each field is handled in its own call, so a failing Field.set is printed and the
			// parent's remaining fields are still bound.
			e.printStackTrace();
		}

	}

}
