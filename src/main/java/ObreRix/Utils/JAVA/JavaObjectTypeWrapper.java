/*
 * Gives one predicate per JavaObjectType constant, eleven in all, each comparing the argument to
 * its constant with == and returning the result. Nothing is stored, and null matches no constant,
 * so every method, isNone included, returns false for it.
 */
package ObreRix.Utils.JAVA;

public class JavaObjectTypeWrapper {
    public boolean isNone(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.None) return true;
        else return false;
    }

    public boolean isObjectType_Integer(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_Integer) return true;
        else return false;
    }

    public boolean isObjectType_Short(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_Short) return true;
        else return false;
    }

    public boolean isObjectType_Long(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_Long) return true;
        else return false;
    }

    public boolean isObjectType_Byte(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_Byte) return true;
        else return false;
    }

    public boolean isObjectType_Float(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_Float) return true;
        else return false;
    }

    public boolean isObjectType_Double(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_Double) return true;
        else return false;
    }

    public boolean isObjectType_Boolean(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_Boolean) return true;
        else return false;
    }

    /**
     * Date, String and Enum have no counterpart in JavaBaseType, so JavaBaseTypeWrapper has no
     * matching predicates.
     */
    public boolean isObjectType_Date(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_Date) return true;
        else return false;
    }

    public boolean isObjectType_String(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_String) return true;
        else return false;
    }

    /**
     * Reports only the ObjectType_Enum constant; it does not inspect any actual Java enum class.
     */
    public boolean isObjectType_Enum(JavaObjectType _enumtype) {
        if (_enumtype == JavaObjectType.ObjectType_Enum) return true;
        else return false;
    }
}
