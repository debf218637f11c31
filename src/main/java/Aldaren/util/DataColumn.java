/*
 * Represents one named cell of a row: its position, name and value. Every conversion goes through
 * the value's string form. getString turns a null value into an empty string, and each to* method
 * hands that string to StringUtil, so the result on bad input is whatever StringUtil gives.
 * Setters are protected, so values are filled in from this package, as DataRow and the table
 * reader do.
 */
package Aldaren.util;

import Aldaren.Common.StringUtil;

import java.util.Date;

public class DataColumn {
	/**
	 * -1 marks a column never given a position; the setter ignores negative numbers.
	 */
	public int ColumnNumber = -1;
	public int getColumnNumber() { return ColumnNumber; }
	protected void setColumnNumber(int theColumnNumber) {
		if (theColumnNumber >= 0){
			ColumnNumber = theColumnNumber;
		}
	}

	/**
	 * Defaults to a plain Object, so getString on an unset column returns that object's default
	 * toString text, not an empty string.
	 */
	public Object ColumnValue = new Object();
	public Object getColumnValue() { return ColumnValue; }
	protected void setColumnValue(Object ob) { ColumnValue = ob; }

	public String ColumnName = "";
	public String getColumnName() { return ColumnName; }
	protected void setColumnName(String column_name) { ColumnName = column_name; }
	
	@Override
	public String toString() { return this.getString(); }
	
	public String getString() {
		if (ColumnValue == null) return "";
		return ColumnValue.toString();
	}
	
	public Boolean toBoolean() {
		return StringUtil.toBoolean(this.getString());
	}
	public int toInt() { return StringUtil.toInt(this.getString()); }
	public float toFloat() { return StringUtil.toFloat(this.getString()); }
	public double toDouble() { return StringUtil.toDouble(this.getString()); }
	public Date toDate(String format) { return StringUtil.toDate(getString(),format); }
	/**
	 * Parses with a four-digit year, two-digit month and two-digit day separated by hyphens.
	 */
	public Date toDate() { return this.toDate("yyyy-MM-dd"); }
	
	public Long toLong() {
		return StringUtil.toLong(this.getString());
	}
}
