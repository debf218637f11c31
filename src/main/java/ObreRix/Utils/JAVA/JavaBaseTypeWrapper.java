/*
 * Gives one predicate per JavaBaseType constant, each true only when the argument is that exact
 * constant. The object has no state, and every method returns false for null, so isNone does not
 * cover a missing type.
 */
package ObreRix.Utils.JAVA;

public class JavaBaseTypeWrapper {
    public boolean isNone(JavaBaseType _enumtype) {
        if (_enumtype == JavaBaseType.None) return true;
        else return false;
    }

    /**
     * Tests only the enum constant baseType_int; JavaObjectType.ObjectType_Integer is a different
     * type and cannot be passed here.
     */
    public boolean isbaseType_int(JavaBaseType _enumtype) {
        if (_enumtype == JavaBaseType.baseType_int) return true;
        else return false;
    }

    public boolean isbaseType_short(JavaBaseType _enumtype) {
        if (_enumtype == JavaBaseType.baseType_short) return true;
        else return false;
    }

    public boolean isbaseType_long(JavaBaseType _enumtype) {
        if (_enumtype == JavaBaseType.baseType_long) return true;
        else return false;
    }

    public boolean isbaseType_byte(JavaBaseType _enumtype) {
        if (_enumtype == JavaBaseType.baseType_byte) return true;
        else return false;
    }

    public boolean isbaseType_float(JavaBaseType _enumtype) {
        if (_enumtype == JavaBaseType.baseType_float) return true;
        else return false;
    }

    public boolean isbaseType_double(JavaBaseType _enumtype) {
        if (_enumtype == JavaBaseType.baseType_double) return true;
        else return false;
    }

    public boolean isbaseType_boolean(JavaBaseType _enumtype) {
        if (_enumtype == JavaBaseType.baseType_boolean) return true;
        else return false;
    }
}
