/*
 * Describes one page of a paged query: page size, page index, totals, the page's rows and an extra
 * container. toHashtable maps the four numbers and container by name but leaves out datasource. A
 * null container makes the put throw.
 */
package Aldaren.util;

import java.util.Hashtable;

public class PagerResult {
	public int pagesize = 0;
	public int pageindex = 0;
	public int totalpages = 0;
	public int totalrecords = 0;
	public DataTable datasource;
	
	public Object container = new Object();
	
	public Hashtable<String, Object> toHashtable() {
		Hashtable<String, Object> _hs = new Hashtable<String, Object>();
		_hs.put("pagesize", pagesize);
		_hs.put("pageindex", pageindex);
		_hs.put("totalpages", totalpages);
		_hs.put("totalrecords", totalrecords);
		_hs.put("container",this.container);
		return _hs;
	}
}
