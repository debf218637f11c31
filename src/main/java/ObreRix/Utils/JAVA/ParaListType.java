/*
 * Holds collection-type names as instance strings whose values drop the Type_ prefix, for example
 * Type_List is "List".
 */
package ObreRix.Utils.JAVA;

public class ParaListType {
	public ParaListType() {
	}

    public final String None = "None";
    public final String Type_List = "List";
    public final String Type_ArrayList = "ArrayList";
    public final String Type_Vector = "Vector";
    public final String Type_LinkedList = "LinkedList";

}
