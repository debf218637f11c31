/*
 * Carries the outcome of an operation in public fields. toHashtable copies some of them into a map
 * by name. title and recordInfo are left out, and container goes in as the same object, so later
 * changes show through. Hashtable rejects null values, so a null message, remark or container
 * makes toHashtable throw.
 */
package Aldaren.util;

import java.util.Hashtable;

public class OperationResult {
	public int id = 0;
	public boolean status = false;
	public String message = "";
	public String title = "";
	public int effectRows = 0;
	public String remark = "";
	
	public DataRow recordInfo = new DataRow();
	public Hashtable<String,Object> container = new Hashtable<String,Object>();
	
	public Hashtable<String,Object> toHashtable() {
		Hashtable<String,Object> hashtable = new Hashtable<String,Object>();
		hashtable.put("id", this.id);
		hashtable.put("status", this.status);
		hashtable.put("message", this.message);		
		hashtable.put("effectRows", this.effectRows);
		hashtable.put("remark",this.remark);
		hashtable.put("container",this.container);
		
		return hashtable;
	}
}
