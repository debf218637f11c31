/*
 * Keeps an extended UI's named settings in two separate tables, strings through get/set and
 * objects through getObject/setObject, plus a name.
 */
package ObreRix.Utils.JAVA;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * 扩展界面
 */
public class ExtUI implements Serializable {
    public ExtUI(){

    }
    private Hashtable<String,String> _paras=new Hashtable<String,String>();
    private Hashtable<String,Object> _paras_obj=new Hashtable<String,Object>();
    private String _ExtUIname="";

    public String get(String key) {
        return _paras.get(key);
    }

    /**
     * Hashtable rejects null keys and values, so a null here throws NullPointerException; a
     * repeated key replaces its old value.
     */
    public void set(String key, String value) {
        _paras.put(key, value);
    }

    public void setObject(String key, Object obj) {
        _paras_obj.put(key,obj);
    }

    public Object getObject(String key) {
        return _paras_obj.get(key);
    }

    public String getExtUIname() {return _ExtUIname;}

    public void setExtUIname(String typename) { _ExtUIname=typename; }
}
