/*
 * Exposes extended UI type names as instance string fields whose values equal their field names,
 * each readable through a getter; an instance is needed to read them.
 */
package ObreRix.Utils.JAVA;

public class ExtUItype {
    public ExtUItype(){}


    public final String ExtUI_passwordStrength = "ExtUI_passwordStrength";
    public final String ExtUI_TitleList = "ExtUI_TitleList";
    public final String ExtUI_AlbumsList = "ExtUI_AlbumsList";
    /**
     * 密码强度状态
     */
    public String getExtUI_passwordStrength() { return ExtUI_passwordStrength ; }

    /**
     * 标题列表
     */
    public String getExtUI_TitleList(){return ExtUI_TitleList;}

    /**
     * 图集
     */
    public String getExtUI_AlbumsList() {return ExtUI_AlbumsList;}
}
