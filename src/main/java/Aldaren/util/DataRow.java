/*
 * Holds one row's columns twice: in a list by insertion order and in a hashtable by name, and
 * every add updates both. Lookups by index or by name return a new empty DataColumn instead of
 * null when nothing matches, so callers can chain conversions. Adding a name already present is
 * ignored. setColumn updates an existing column's value or adds a new column.
 */
package Aldaren.util;

import java.util.ArrayList;
import java.util.Hashtable;

public class DataRow {
	
	private int RowNumber = -1;
	private int ColumnNumber = -1;
	
	private ArrayList<DataColumn> _index_columnList = new ArrayList<DataColumn>();
	/**
	 * Hashtable rejects null keys, so adding a column with a null name throws.
	 */
	private Hashtable<String,DataColumn> _key_columnList = new Hashtable<String,DataColumn>();
	
	public int getRowNumber() { return RowNumber; }
	protected void setRowNumber(int theRowNo) {
		if (theRowNo >= 0){
			RowNumber = theRowNo;
		}
	}
	
	
	/**
	 * A negative index passes this check and makes the list throw.
	 */
	public DataColumn get(int columnIndex) {
		if (_index_columnList.size() <= columnIndex) return new DataColumn();
		return _index_columnList.get(columnIndex);
	}

	public DataColumn get(String columnName) {
		if (_key_columnList.containsKey(columnName)) return _key_columnList.get(columnName);
		
		return new DataColumn();
	}
	
	/**
	 * Returns the live list, so changes by the caller alter the row's order but not the name map.
	 */
	public ArrayList<DataColumn> Columns() {
		return _index_columnList;
	}
	
	public ArrayList<DataColumn> getColumns() {
		return _index_columnList;
	}
	
	/**
	 * Keeps the column's own number, unlike addColumn, which numbers by list position.
	 */
	protected void addDataColumn(DataColumn dcolumn) {
		if (!_key_columnList.containsKey(dcolumn.getColumnName())) {
			_key_columnList.put(dcolumn.getColumnName(), dcolumn);
			_index_columnList.add(dcolumn);
			ColumnNumber ++;
		}
	}
	
	public void addColumn(String key,Object value) {
		if (!_key_columnList.containsKey(key)) {
			DataColumn dcolumn = new DataColumn();
			// Numbered by the current list size, so the first column added is 0 and the next is 1.
			dcolumn.setColumnNumber(_index_columnList.size());
			dcolumn.setColumnName(key);
			dcolumn.setColumnValue(value);
			_key_columnList.put(dcolumn.getColumnName(), dcolumn);
			_index_columnList.add(dcolumn);
			ColumnNumber ++;
		}
	}
	
	
	
	/**
	 * Returns true in both branches.
	 */
	public boolean setColumn(String key,Object value) {
		
		if (_key_columnList.containsKey(key)) {
			_key_columnList.get(key).setColumnValue(value);
			// The column is found at its list position, whatever number it was given.
			_index_columnList.get(_index_columnList.indexOf(_key_columnList.get(key))).setColumnValue(value);
			return true;
		} else {
			addColumn(key,value);
			return true;
		}
	}
}
