/*
 * Pairs a key and a value of any type in two public fields; both are null after the no-argument
 * constructor.
 */
package Aldaren.util;

public class KeyValuePair {
	public Object key;
	public Object value;
	
	public KeyValuePair(){}
	
	public KeyValuePair(Object _KEY, Object _VALUE) {
		this.key = _KEY;
		this.value = _VALUE;
	}
}
