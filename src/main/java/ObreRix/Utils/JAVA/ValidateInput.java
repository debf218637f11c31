package ObreRix.Utils.JAVA;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Holds one validation rule: its rule type, string parameters, object parameters and an error
 * message. Both getter styles read the same fields, and the table getters hand back the live
 * Hashtable, so callers can fill it directly.
 */
public class ValidateInput implements Serializable {
	/**
	 * Hashtable rejects null keys and values, so set or setObject with a null throws
	 * NullPointerException. A get on an absent key returns null.
	 */
	private Hashtable<String,String> _paras = new Hashtable<String,String>();
	
	private Hashtable<String,Object> _paras_obj = new Hashtable<String,Object>();
	
	/**
	 * Starts as unknown, so a rule whose type is never set tests true under
	 * ValidateRuleTypeWrapper.Rule_unknown.
	 */
	public ValidateRuleType _ruleType = ValidateRuleType.unknown;
	
	private String _errormsg = "";
	
	public Hashtable<String, String> get_paras() {
		return _paras;
	}

	public Hashtable<String, Object> get_paras_obj() {
		return _paras_obj;
	}
	
	public ValidateRuleType get_ruleType() {
		return _ruleType;
	}

	public String get_errormsg() {
		return _errormsg;
	}

	public String get(final String key) {
		return _paras.get(key);
	}
	
	public void set(final String key,final String value) {
		_paras.put(key, value);
	}
	
	public void setObject(final String key,final Object obj) {
		_paras_obj.put(key, obj);
	}
	
	public Object getObject(final String key) {
		return 	_paras_obj.get(key);
	}
	
	/**
	 * Returns the same field as get_errormsg, which is empty until setErrorMessage is called.
	 */
	public String getErrorMessage() {
		return _errormsg;
	}
	
	public void setErrorMessage(final String errorMessage) {
		_errormsg = errorMessage;
	}
}
