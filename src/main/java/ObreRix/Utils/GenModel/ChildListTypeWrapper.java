/*
 * Answers, for a given ChildListType, whether it is one particular constant; each check compares
 * by identity, so null yields false for all three.
 */
package ObreRix.Utils.GenModel;

public class ChildListTypeWrapper {
    public boolean isTitleList(final ChildListType  enumObject){
        return enumObject == ChildListType.TitleList;
    }
    public boolean isImageList(final ChildListType  enumObject){
        return enumObject == ChildListType.ImageList;
    }
    public boolean isNone(final ChildListType  enumObject){
        return enumObject == ChildListType.None;
    }
}
