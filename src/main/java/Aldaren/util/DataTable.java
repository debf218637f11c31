/*
 * Holds a list of rows and the column names they share, filled by package code through protected
 * adders. The row count is the live size of the row list. The column count is the value set
 * through setColumnCount when one was set, and otherwise the number of names added. get returns
 * null past the end, unlike DataRow's lookups.
 */
package Aldaren.util;

import java.util.ArrayList;

public class DataTable {
	
	protected int _RowCount = -1;
	private int _columnCount = -1;
	private ArrayList<String> _columnNames = new ArrayList<String>();
	private ArrayList<DataRow> _RowList = new ArrayList<DataRow>();
	
	protected void setRowCount(int rowCount) {
		if (_RowCount >= 0) {
			_RowCount = rowCount;
		}
	}
	
	public int getRowCount() { return _RowList.size(); }
	
	public int getColumnCount() {
			// After setColumnCount(5) with no names yet this gives 5; if it was never set and 3
			// names were added, it gives 3.
			if (_columnCount < 0) return _columnNames.size();
			
		return _columnCount; 
	}
	
	protected void setColumnCount(int columnCount) {
		if (columnCount >= 0) {
			_columnCount = columnCount;
		}
	}
	
	public DataRow get(int RowIndex) {
		if (_RowList.size() <= RowIndex) return null;
		return _RowList.get(RowIndex);
	}
	
	protected void addColumnName(String columnName){
		_columnNames.add(columnName);
	}
	
	/**
	 * Both getters return the live lists, and the table reader adds rows through getRows.
	 */
	public ArrayList<String> getColumnNames() {
		return _columnNames;
	}
	
	public ArrayList<DataRow> getRows() {
		return _RowList;
	}
}
