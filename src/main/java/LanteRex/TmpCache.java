/*
 * Keeps named objects for the whole process in one static HashMap shared by every caller. put
 * overwrites an existing key and returns true. get returns null both for an absent key and for a
 * key stored with null; has tells the two apart.
 */
package LanteRex;

import java.util.HashMap;

public class TmpCache {
	
	private static HashMap<String, Object> _hashPara = new HashMap<String,Object>();
	
	public static boolean put(String key,Object value) {
		_hashPara.put(key, value);
		return true;
	}
	
	public static Object get(String key) {
		if (_hashPara.containsKey(key)) {
			return _hashPara.get(key);
		}	
		return null;
	}
	
	public static boolean has(String key) {
		return _hashPara.containsKey(key);
	}
	
	
}
