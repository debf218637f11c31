/*
 * Enumerates array or collection kinds, with None for values that are neither.
 */
package Aldaren.Framework.Reflection.Utils;

public enum JavaArrayType {
	None,
	Type_Noraml,
	Type_List,
	Type_ArrayList,
	Type_LinkedList,
	Type_Vector;
}
