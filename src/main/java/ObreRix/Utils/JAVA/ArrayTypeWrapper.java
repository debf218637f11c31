/*
 * Provides one predicate per ArrayType constant, each returning true only on an identity match
 * with that constant. The wrapper keeps no state, and a null argument returns false from every
 * method, including isNone.
 */
package ObreRix.Utils.JAVA;

public class ArrayTypeWrapper {
        /**
         * FormParameter and ParameterInfo both default arrayType to None, so an untouched
         * parameter answers true here.
         */
        public boolean isNone(ArrayType _enumtype) {
                if (_enumtype == ArrayType.None) return true;
                else return false;
        }

        public boolean isType_Noraml(ArrayType _enumtype) {
                if(_enumtype==ArrayType.Type_Noraml) return true;
                else return false;
        }

        public boolean isType_List(ArrayType _enumtype) {
                if (_enumtype == ArrayType.Type_List) return true;
                else  return false;
        }

        public boolean isType_ArrayList(ArrayType _enumtype) {
                if (_enumtype == ArrayType.Type_ArrayList) return true;
                else  return false;
        }

        public boolean isType_LinkedList(ArrayType _enumtype) {
                if (_enumtype == ArrayType.Type_LinkedList) return true;
                else  return false;
        }

        public boolean isType_Vector(ArrayType _enumtype) {
                if( _enumtype == ArrayType.Type_Vector) return true;
                else return false;
            }
}
