/*
 * Classifies a reflected field by the text of its declared generic type and records the result in
 * a ParameterMeta. The one static method converts Field.getGenericType() to a string and walks a
 * long if/else chain of exact string comparisons; each branch sets the matching flags and enum
 * values and returns at once. Plain classes print as "class x.y.Z", primitives as their keyword,
 * arrays in JVM descriptor form such as "class [I", and parameterized types as
 * "java.util.List<java.lang.String>", and the chain depends on those forms. Branches that test
 * only a prefix come last, so the exact matches above them always win.
 */
package ObreRix.CustomModel;

import ObreRix.Utils.JAVA.ArrayType;
import ObreRix.Utils.JAVA.JavaBaseType;
import ObreRix.Utils.JAVA.JavaObjectType;
import ObreRix.Utils.JAVA.ParameterMeta;

import java.lang.reflect.Field;

/**
 * Holds no state; each call builds and returns its own ParameterMeta.
 */
public class ParameterHelper {
	/**
	 * Which fields are set tells the caller the kind of type. Primitives get isBaseType with
	 * baseType. String, the boxed wrappers and Date get isObjectType with objectType. Other
	 * classes reached by the prefix branches get isCustomObjectType with classPath. Arrays and the
	 * four collection classes also get isArray with arrayType. Matching uses the declared type
	 * only, so a field declared as List<String> and one declared as ArrayList<String> get
	 * different arrayType values.
	 */
	public static ParameterMeta getParameterMeta(Field tfiled)
	{
	 // Created before the null check so that a null field still yields a non-null result, holding
	 // whatever defaults the ParameterMeta constructor gives.
	 ParameterMeta paraMeta = new ParameterMeta();
	 if (tfiled == null) {
	 // No classification is attempted for a null field; the caller gets the unpopulated object
	 // instead of an exception.
	 return paraMeta;
	 }

	 // getGenericType keeps the type arguments that getType would erase. Its toString gives "class
	 // java.lang.String" for String, "int" for int, "class [Ljava.lang.String;" for String[] and
	 // "java.util.List<java.lang.Integer>" for List<Integer>. Every comparison below depends on
	 // this exact text. An interface type without arguments prints as "interface java.util.List"
	 // and matches none of the tests.
	 String GenericTypeStr =tfiled.getGenericType().toString();
	 
	 /**
	 * 1.有具体类型
	 * 2.没有具体类型，使用泛型
	 * */
	 if (tfiled.isEnumConstant()) {
		 // isEnumConstant is true only for a field that is itself a constant declared inside an
		 // enum, not for a field whose type is an enum. This test must come before the string
		 // matching, because a constant's generic type prints as "class <its enum>" and would
		 // otherwise reach the custom-class prefix branch. typeName is not set on this path.
		 paraMeta.isObjectType = true;
		 paraMeta.objectType = JavaObjectType.ObjectType_Enum;
		 return paraMeta;
	 }
	 
	 
	 /**
	 * String
	 * */
	 if (GenericTypeStr.equals("class java.lang.String")) {
		 // Every String branch sets isObjectType with ObjectType_String. The five branches after
		 // this one also set isArray and record which container was declared.
		 paraMeta.isObjectType = true;
		 paraMeta.objectType = JavaObjectType.ObjectType_String;
		 paraMeta.typeName = "String";
		 return paraMeta;
	
	 }else if(GenericTypeStr.equals("class [Ljava.lang.String;"))
	 {
		 paraMeta.isObjectType = true;
		 // Type_Noraml marks a plain Java array, as opposed to the List, ArrayList, LinkedList and
		 // Vector kinds used for collections. Every array branch in the chain uses it.
		 paraMeta.arrayType = ArrayType.Type_Noraml;
		 paraMeta.isArray = true;
		 paraMeta.objectType = JavaObjectType.ObjectType_String;
		 paraMeta.typeName = "String";
		 return paraMeta;
	
	 }else if(GenericTypeStr.equals("java.util.List<java.lang.String>"))
	 {
		 // Only the exact declared type List<String> matches. A field declared as
		 // Collection<String> or Set<String> equals no string here and starts with no listed
		 // prefix, so it reaches the final branch.
		 paraMeta.isObjectType = true;
		 paraMeta.arrayType = ArrayType.Type_List;
		 paraMeta.isArray = true;
		 paraMeta.objectType = JavaObjectType.ObjectType_String;
		 paraMeta.typeName = "String";
		 return paraMeta;
	
	 }else if(GenericTypeStr.equals("java.util.ArrayList<java.lang.String>"))
	 {
		 // ArrayList, LinkedList and Vector are each matched by their own string, because the
		 // declared class name appears in the printed text.
		 paraMeta.isObjectType = true;
		 paraMeta.arrayType = ArrayType.Type_ArrayList;
		 paraMeta.isArray = true;
		 paraMeta.objectType = JavaObjectType.ObjectType_String;
		 paraMeta.typeName = "String";
		 return paraMeta;
	
	 }else if(GenericTypeStr.equals("java.util.LinkedList<java.lang.String>"))
	 {
		 paraMeta.isObjectType = true;
		 paraMeta.arrayType = ArrayType.Type_LinkedList;
		 paraMeta.isArray = true;
		 paraMeta.objectType = JavaObjectType.ObjectType_String;
		 paraMeta.typeName = "String";
		 return paraMeta;
	
	 }else if(GenericTypeStr.equals("java.util.Vector<java.lang.String>"))
	 {
		 paraMeta.isObjectType = true;
		 paraMeta.arrayType = ArrayType.Type_Vector;
		 paraMeta.isArray = true;
		 paraMeta.objectType = JavaObjectType.ObjectType_String;
		 paraMeta.typeName = "String";
		 return paraMeta;
	
	 }
	 /**
	 * int
	 * */
	 
	 else if(GenericTypeStr.equals("int"))
	 {
		 // Primitive types print without the "class " prefix, so int is matched by its keyword and
		 // flagged with isBaseType and baseType instead of isObjectType.
		 paraMeta.isBaseType = true;
		 paraMeta.baseType = JavaBaseType.baseType_int;
		 paraMeta.typeName ="int";
		 return paraMeta;
	 }
	 else  if(GenericTypeStr.equals("class [I"))
	 {
		 // The JVM descriptor for int[] is "[I". The element kind stays in baseType and isArray
		 // marks the array. No List branch exists for int because generics cannot take primitives.
		 paraMeta.isBaseType = true;
		 paraMeta.baseType = JavaBaseType.baseType_int;
		 paraMeta.typeName ="int";
		 paraMeta.arrayType = ArrayType.Type_Noraml;
		 paraMeta.isArray = true;
		 return paraMeta;
	 }
	
	 else if(GenericTypeStr.equals("class java.lang.Integer"))
	 {
		 // The boxed Integer is kept apart from int: it sets isObjectType and ObjectType_Integer
		 // and leaves isBaseType and baseType untouched.
		 paraMeta.isObjectType = true;

		 paraMeta.typeName ="Integer";
		 paraMeta.objectType = JavaObjectType.ObjectType_Integer;
		 return paraMeta;


	 }else  if(GenericTypeStr.equals("class [Ljava.lang.Integer;"))
	 {
		 // Integer[] prints as "class [Ljava.lang.Integer;", an object-array descriptor. It has to
		 // be matched here, ahead of the "class [L" branch near the end, which would otherwise
		 // treat Integer as a custom class with classPath "java.lang.Integer".
		 paraMeta.isObjectType = true;
		 paraMeta.typeName ="Integer";
		 paraMeta.objectType = JavaObjectType.ObjectType_Integer;

		 paraMeta.isArray = true;
		 paraMeta.arrayType = ArrayType.Type_Noraml;
		 return paraMeta;
	 }
	else if(GenericTypeStr.equals("java.util.List<java.lang.Integer>"))
	{
	 // Integer collections follow the String pattern: the element kind goes in objectType and the
	 // container in arrayType.
	 paraMeta.isObjectType = true;
	 paraMeta.typeName ="Integer";
	 paraMeta.objectType = JavaObjectType.ObjectType_Integer;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_List;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.ArrayList<java.lang.Integer>"))
	{
	 paraMeta.isObjectType = true;
	 paraMeta.typeName ="Integer";
	 paraMeta.objectType = JavaObjectType.ObjectType_Integer;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_ArrayList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.LinkedList<java.lang.Integer>"))
	{
	 paraMeta.isObjectType = true;
	 paraMeta.typeName ="Integer";
	 paraMeta.objectType = JavaObjectType.ObjectType_Integer;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_LinkedList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.Vector<java.lang.Integer>"))
	{
	 paraMeta.isObjectType = true;
	 paraMeta.typeName ="Integer";
	 paraMeta.objectType = JavaObjectType.ObjectType_Integer;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Vector;
	 return paraMeta;
	}
	/**
	 * float
	 * */

	 else  if(GenericTypeStr.equals("float"))
    {
    // float, double, short, byte, long and boolean each repeat the int block in the same order:
    // the keyword, the one-letter array descriptor, the wrapper class, the wrapper array and the
    // four wrapper collections.
    paraMeta.baseType = JavaBaseType.baseType_float;
    paraMeta.typeName ="float";
    paraMeta.isBaseType = true;
    return paraMeta;

    }else  if(GenericTypeStr.equals("class [F"))
    {
    // F is the JVM descriptor letter for float arrays.
    paraMeta.baseType = JavaBaseType.baseType_float;
    paraMeta.typeName ="float";
    paraMeta.isBaseType = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    paraMeta.isArray = true;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("class java.lang.Float"))
    {
	 
	 // Float sets objectType but not baseType; the float primitive above sets baseType but not
	 // objectType.
	 paraMeta.typeName ="Float";
	 paraMeta.objectType = JavaObjectType.ObjectType_Float;
	 paraMeta.isObjectType = true;

	 return paraMeta;

    }else  if(GenericTypeStr.equals("class [Ljava.lang.Float;"))
    {
    paraMeta.typeName ="Float";
    paraMeta.objectType = JavaObjectType.ObjectType_Float;
    paraMeta.isObjectType = true;

    paraMeta.isArray = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("java.util.List<java.lang.Float>"))
	{
	 paraMeta.typeName ="Float";
	 paraMeta.objectType = JavaObjectType.ObjectType_Float;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_List;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.ArrayList<java.lang.Float>"))
	{
	 paraMeta.typeName ="Float";
	 paraMeta.objectType = JavaObjectType.ObjectType_Float;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_ArrayList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.LinkedList<java.lang.Float>"))
	{
	 paraMeta.typeName ="Float";
	 paraMeta.objectType = JavaObjectType.ObjectType_Float;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_LinkedList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.Vector<java.lang.Float>"))
	{
	 paraMeta.typeName ="Float";
	 paraMeta.objectType = JavaObjectType.ObjectType_Float;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Vector;
	 return paraMeta;
	}
	
	/**
	 * double
	 * */
	
	 else  if(GenericTypeStr.equals("double"))
    {
    paraMeta.baseType = JavaBaseType.baseType_double;
    paraMeta.typeName ="double";
    paraMeta.isBaseType = true;
    return paraMeta;

    }else  if(GenericTypeStr.equals("class [D"))
    {
    // D is the descriptor letter for double arrays.
    paraMeta.baseType = JavaBaseType.baseType_double;
    paraMeta.typeName ="double";
    paraMeta.isBaseType = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    paraMeta.isArray = true;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("class java.lang.Double"))
    {
	 
	 paraMeta.typeName ="Double";
	 paraMeta.objectType = JavaObjectType.ObjectType_Double;
	 paraMeta.isObjectType = true;

	 return paraMeta;

    }else  if(GenericTypeStr.equals("class [Ljava.lang.Double;"))
    {
    paraMeta.typeName ="Double";
    paraMeta.objectType = JavaObjectType.ObjectType_Double;
    paraMeta.isObjectType = true;

    paraMeta.isArray = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("java.util.List<java.lang.Double>"))
	{
	 paraMeta.typeName ="Double";
	 paraMeta.objectType = JavaObjectType.ObjectType_Double;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_List;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.ArrayList<java.lang.Double>"))
	{
	 paraMeta.typeName ="Double";
	 paraMeta.objectType = JavaObjectType.ObjectType_Double;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_ArrayList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.LinkedList<java.lang.Double>"))
	{
	 paraMeta.typeName ="Double";
	 paraMeta.objectType = JavaObjectType.ObjectType_Double;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_LinkedList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.Vector<java.lang.Double>"))
	{
	 paraMeta.typeName ="Double";
	 paraMeta.objectType = JavaObjectType.ObjectType_Double;
     
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Vector;
	 return paraMeta;
	}
	
	/**
	 * short
	 * */
	
	 else  if(GenericTypeStr.equals("short"))
    {
    paraMeta.baseType = JavaBaseType.baseType_short;
    paraMeta.typeName ="short";
    paraMeta.isBaseType = true;
    return paraMeta;

    }else  if(GenericTypeStr.equals("class [S"))
    {
    // S is the descriptor letter for short arrays.
    paraMeta.baseType = JavaBaseType.baseType_short;
    paraMeta.typeName ="short";
    paraMeta.isBaseType = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    paraMeta.isArray = true;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("class java.lang.Short"))
    {
	 
	 paraMeta.typeName ="Short";
	 paraMeta.objectType = JavaObjectType.ObjectType_Short;
	 paraMeta.isObjectType = true;

	 return paraMeta;

    }else  if(GenericTypeStr.equals("class [Ljava.lang.Short;"))
    {
    paraMeta.typeName ="Short";
    paraMeta.objectType = JavaObjectType.ObjectType_Short;
    paraMeta.isObjectType = true;

    paraMeta.isArray = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("java.util.List<java.lang.Short>"))
	{
	 paraMeta.typeName ="Short";
	 paraMeta.objectType = JavaObjectType.ObjectType_Short;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_List;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.ArrayList<java.lang.Short>"))
	{
	 paraMeta.typeName ="Short";
	 paraMeta.objectType = JavaObjectType.ObjectType_Short;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_ArrayList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.LinkedList<java.lang.Short>"))
	{
	 paraMeta.typeName ="Short";
	 paraMeta.objectType = JavaObjectType.ObjectType_Short;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_LinkedList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.Vector<java.lang.Short>"))
	{
	 paraMeta.typeName ="Short";
	 paraMeta.objectType = JavaObjectType.ObjectType_Short;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Vector;
	 return paraMeta;
	}
	
	/**
	 * byte
	 * */
	
		
	
	 else  if(GenericTypeStr.equals("byte"))
    {
    paraMeta.baseType = JavaBaseType.baseType_byte;
    paraMeta.typeName ="byte";
    paraMeta.isBaseType = true;
    return paraMeta;

    }else  if(GenericTypeStr.equals("class [B"))
    {
    // B is the descriptor letter for byte arrays, so a byte[] field comes out as isBaseType with
    // isArray set.
    paraMeta.baseType = JavaBaseType.baseType_byte;
    paraMeta.typeName ="byte";
    paraMeta.isBaseType = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    paraMeta.isArray = true;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("class java.lang.Byte"))
    {
	 
	 paraMeta.typeName ="Byte";
	 paraMeta.objectType = JavaObjectType.ObjectType_Byte;
	 paraMeta.isObjectType = true;

	 return paraMeta;

    }else  if(GenericTypeStr.equals("class [Ljava.lang.Byte;"))
    {
    paraMeta.typeName ="Byte";
    paraMeta.objectType = JavaObjectType.ObjectType_Byte;
    paraMeta.isObjectType = true;

    paraMeta.isArray = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("java.util.List<java.lang.Byte>"))
	{
	 paraMeta.typeName ="Byte";
	 paraMeta.objectType = JavaObjectType.ObjectType_Byte;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_List;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.ArrayList<java.lang.Byte>"))
	{
	 paraMeta.typeName ="Byte";
	 paraMeta.objectType = JavaObjectType.ObjectType_Byte;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_ArrayList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.LinkedList<java.lang.Byte>"))
	{
	 paraMeta.typeName ="Byte";
	 paraMeta.objectType = JavaObjectType.ObjectType_Byte;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_LinkedList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.Vector<java.lang.Byte>"))
	{
	 paraMeta.typeName ="Byte";
	 paraMeta.objectType = JavaObjectType.ObjectType_Byte;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Vector;
	 return paraMeta;
	}
	
	/**
	 * long
	 * */
	
		
	
	 else  if(GenericTypeStr.equals("long"))
    {
    paraMeta.baseType = JavaBaseType.baseType_long;
    paraMeta.typeName ="long";
    paraMeta.isBaseType = true;
    return paraMeta;

    }else  if(GenericTypeStr.equals("class [J"))
    {
    // J is the descriptor letter for long arrays, because L introduces object arrays. "class [J"
    // is therefore caught here and never looks like an object array.
    paraMeta.baseType = JavaBaseType.baseType_long;
    paraMeta.typeName ="long";
    paraMeta.isBaseType = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    paraMeta.isArray = true;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("class java.lang.Long"))
    {
	 paraMeta.typeName ="Long";
	 paraMeta.objectType = JavaObjectType.ObjectType_Long;
	 paraMeta.isObjectType = true;

	 return paraMeta;

    }else  if(GenericTypeStr.equals("class [Ljava.lang.Long;"))
    {
    paraMeta.typeName ="Long";
    paraMeta.objectType = JavaObjectType.ObjectType_Long;
    paraMeta.isObjectType = true;

    paraMeta.isArray = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("java.util.List<java.lang.Long>"))
	{
	 paraMeta.typeName ="Long";
	 paraMeta.objectType = JavaObjectType.ObjectType_Long;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_List;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.ArrayList<java.lang.Long>"))
	{
	 paraMeta.typeName ="Long";
	 paraMeta.objectType = JavaObjectType.ObjectType_Long;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_ArrayList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.LinkedList<java.lang.Long>"))
	{
	 paraMeta.typeName ="Long";
	 paraMeta.objectType = JavaObjectType.ObjectType_Long;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_LinkedList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.Vector<java.lang.Long>"))
	{
	 paraMeta.typeName ="Long";
	 paraMeta.objectType = JavaObjectType.ObjectType_Long;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Vector;
	 return paraMeta;
	}
	
	/**
	 * boolean
	 * */
	
    
	 else  if(GenericTypeStr.equals("boolean"))
    {
    paraMeta.baseType = JavaBaseType.baseType_boolean;
    paraMeta.typeName ="boolean";
    paraMeta.isBaseType = true;
    return paraMeta;

    }else  if(GenericTypeStr.equals("class [Z"))
    {
    // Z is the descriptor letter for boolean arrays, since B is already used by byte.
    paraMeta.baseType = JavaBaseType.baseType_boolean;
    paraMeta.typeName ="boolean";
    paraMeta.isBaseType = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    paraMeta.isArray = true;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("class java.lang.Boolean"))
    {
	 
	 paraMeta.typeName ="Boolean";
	 paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
	 paraMeta.isObjectType = true;

	 return paraMeta;

    }else  if(GenericTypeStr.equals("class [Ljava.lang.Boolean;"))
    {
    paraMeta.typeName ="Boolean";
    paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
    paraMeta.isObjectType = true;

    paraMeta.isArray = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("java.util.List<java.lang.Boolean>"))
	{
	 paraMeta.typeName ="Boolean";
	 paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_List;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.ArrayList<java.lang.Boolean>"))
	{
	 paraMeta.typeName ="Boolean";
	 paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_ArrayList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.LinkedList<java.lang.Boolean>"))
	{
	 paraMeta.typeName ="Boolean";
	 paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_LinkedList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.Vector<java.lang.Boolean>"))
	{
	 paraMeta.typeName ="Boolean";
	 paraMeta.objectType = JavaObjectType.ObjectType_Boolean;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Vector;
	 return paraMeta;
	}
	
	/**
	 * date
	 * */
	else	 if(GenericTypeStr.equals("class java.util.Date"))
    {
	 
	 // Date is the only class besides String and the wrappers with its own ObjectType. Any other
	 // library class, such as java.time.LocalDate, falls to the custom-class branch below with
	 // classPath set.
	 paraMeta.typeName ="Date";
	 paraMeta.objectType = JavaObjectType.ObjectType_Date;
	 paraMeta.isObjectType = true;

	 return paraMeta;

    }else  if(GenericTypeStr.equals("class [Ljava.util.Date;"))
    {
    paraMeta.typeName ="Date";
    paraMeta.objectType = JavaObjectType.ObjectType_Date;
    paraMeta.isObjectType = true;

    paraMeta.isArray = true;
    paraMeta.arrayType = ArrayType.Type_Noraml;
    return paraMeta;
    }
	else if(GenericTypeStr.equals("java.util.List<java.util.Date>"))
	{
	 paraMeta.typeName ="Date";
	 paraMeta.objectType = JavaObjectType.ObjectType_Date;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_List;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.ArrayList<java.util.Date>"))
	{
	 paraMeta.typeName ="Date";
	 paraMeta.objectType = JavaObjectType.ObjectType_Date;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_ArrayList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.LinkedList<java.util.Date>"))
	{
	 paraMeta.typeName ="Date";
	 paraMeta.objectType = JavaObjectType.ObjectType_Date;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_LinkedList;
	 return paraMeta;
	}else if(GenericTypeStr.equals("java.util.Vector<java.util.Date>"))
	{
	 paraMeta.typeName ="Date";
	 paraMeta.objectType = JavaObjectType.ObjectType_Date;
	 paraMeta.isObjectType = true;

	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Vector;
	 return paraMeta;
	}

	
	/**
	 * Value Type
	 * */
	else if(GenericTypeStr.indexOf("class ") ==0 && GenericTypeStr.indexOf("class [L") ==-1)
	{
	 // Reached by any "class " string not matched above that is not an object array: a user class,
	 // an enum type, or a library class with no dedicated branch. "class ".length() is 6, so
	 // "class demo.model.Point" gives startPostion 6 and classPath "demo.model.Point".
	 int startPostion = 0+"class ".length();
	 // The end index equals the length, so the substring runs to the end of the string.
	 String _classPath =  GenericTypeStr.substring(startPostion,GenericTypeStr.length());

	 // Custom types carry classPath instead of objectType; objectType and baseType are left as the
	 // constructor set them.
	 paraMeta.isCustomObjectType = true;
	 paraMeta.classPath = _classPath;
	 // typeName keeps only the part after the last dot: "demo.model.Point" gives "Point" and
	 // "demo.model.Outer$Inner" gives "Outer$Inner". For a class in the default package,
	 // lastIndexOf returns -1, the start becomes 0 and the whole path is kept.
	 paraMeta.typeName=_classPath.substring(_classPath.lastIndexOf('.')+1);
	 return paraMeta;
	}/**
	 * ValueObject Array
	 * */
	else if(GenericTypeStr.indexOf("class [L") ==0)
	{
	 // Object arrays print as "class [L<name>;". "class [L".length() is 8 and the end is the
	 // closing semicolon, so "class [Ldemo.model.Point;" yields "demo.model.Point". Arrays of
	 // String, the wrappers and Date never get here because their exact strings matched earlier.
	 int startPostion = "class [L".length();
	 // lastIndexOf finds the trailing semicolon, which the substring excludes.
	 int endPostion = GenericTypeStr.lastIndexOf(";");
	 String _classPath =  GenericTypeStr.substring(startPostion,endPostion);

	 paraMeta.isCustomObjectType = true;
	 paraMeta.classPath = _classPath;
	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Noraml;
	 paraMeta.typeName=_classPath.substring(_classPath.lastIndexOf('.')+1);
	 return paraMeta;
	}/**
	 * ValueObject List
	 * */
	else if(GenericTypeStr.indexOf("java.util.List<") ==0)
	{
	 // Any List whose element type is not one of the nine matched above lands here.
	 // "java.util.List<".length() is 15 and the end is the last '>', so
	 // "java.util.List<demo.model.Point>" gives classPath "demo.model.Point" and typeName "Point".
	 int startPostion = "java.util.List<".length();
	 // Using the last '>' keeps nested type arguments inside classPath:
	 // "java.util.List<java.util.Map<K, V>>" yields "java.util.Map<K, V>".
	 int endPostion = GenericTypeStr.lastIndexOf(">");
	 String _classPath =  GenericTypeStr.substring(startPostion,endPostion);

	 paraMeta.isCustomObjectType = true;
	 paraMeta.classPath = _classPath;
	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_List;
	 paraMeta.typeName=_classPath.substring(_classPath.lastIndexOf('.')+1);
	 return paraMeta;

	 }/**
	 * ValueObject ArrayList
	 * */
	 else if(GenericTypeStr.indexOf("java.util.ArrayList<") ==0)
	{
	 // Uses the same extraction with the 20-character prefix "java.util.ArrayList<". The List
	 // branch above cannot catch this text, because both tests require the prefix at position 0
	 // and this string does not start with "java.util.List<".
	 int startPostion = "java.util.ArrayList<".length();
	 int endPostion = GenericTypeStr.lastIndexOf(">");
	 String _classPath =  GenericTypeStr.substring(startPostion,endPostion);

	 paraMeta.isCustomObjectType = true;
	 paraMeta.classPath = _classPath;
	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_ArrayList;
	 paraMeta.typeName=_classPath.substring(_classPath.lastIndexOf('.')+1);
	 return paraMeta;
	}/**
	 * ValueObject LinkedList
	 * */
	 else if(GenericTypeStr.indexOf("java.util.LinkedList<") ==0)
	{
	 // The prefix "java.util.LinkedList<" is 21 characters. The element name is cut out the same
	 // way and arrayType records Type_LinkedList.
	 int startPostion = "java.util.LinkedList<".length();
	 int endPostion = GenericTypeStr.lastIndexOf(">");
	 String _classPath =  GenericTypeStr.substring(startPostion,endPostion);

	 paraMeta.isCustomObjectType = true;
	 paraMeta.classPath = _classPath;
	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_LinkedList;
	 paraMeta.typeName=_classPath.substring(_classPath.lastIndexOf('.')+1);
	 return paraMeta;
	}/**
	 * ValueObject Vector
	 * */
	 else if(GenericTypeStr.indexOf("java.util.Vector<") ==0)
	{
	 // The prefix "java.util.Vector<" is 17 characters. Extraction matches the other collection
	 // branches.
	 int startPostion = "java.util.Vector<".length();
	 int endPostion = GenericTypeStr.lastIndexOf(">");
	 String _classPath =  GenericTypeStr.substring(startPostion,endPostion);

	 paraMeta.isCustomObjectType = true;
	 paraMeta.classPath = _classPath;
	 paraMeta.isArray = true;
	 paraMeta.arrayType = ArrayType.Type_Vector;
	 paraMeta.typeName=_classPath.substring(_classPath.lastIndexOf('.')+1);
	 return paraMeta;
	}
	else{
	 
	 // Reached for anything left unmatched: interface types printed as "interface ...", other
	 // parameterized types such as Set<String> or Map<K, V>, type variables printed as just "T",
	 // and the char primitive. Every flag is cleared and every kind set to None, while typeName
	 // and classPath keep their constructor values, so callers should check the flags before
	 // reading those two.
	 paraMeta.objectType = JavaObjectType.None;
	 paraMeta.baseType = JavaBaseType.None;
	 paraMeta.arrayType =ArrayType.None;
	 // !true is false. All four flags are written explicitly so the result states that no category
	 // applied.
	 paraMeta.isArray = !true;
	 paraMeta.isCustomObjectType = !true;
	 paraMeta.isBaseType = !true;
	 paraMeta.isObjectType = !true;

	 return paraMeta;

	}}
}
