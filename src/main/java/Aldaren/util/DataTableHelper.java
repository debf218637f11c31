package Aldaren.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

public class DataTableHelper {
	/**
	 * Reads the set forward and leaves it open; null gives an empty table, and a read error is
	 * thrown as a RuntimeException rather than returning the rows read so far.
	 */
	public static DataTable rs2datatable(ResultSet rsList){
		DataTable mytable = new DataTable();
		if (rsList == null) return mytable;
		
		try {
			ResultSetMetaData mdata = rsList.getMetaData();  
			
			mytable.setColumnCount(mdata.getColumnCount());
			boolean firstGetColumnName = true;
			int cindex = 0;
			
	        while (rsList.next()) {
	        	DataRow myrow = new DataRow();
	        	myrow.setRowNumber(cindex);
	        	cindex ++;
	        	
	        	// JDBC columns are 1-based, hence j+1.
	        	for (int j=0;j<mytable.getColumnCount();j++) {
	        		// Names are read only on the first row. An empty result leaves getColumnNames
	        		// empty while getColumnCount still reports the metadata count.
	        		if (firstGetColumnName) {
		        		mytable.addColumnName(mdata.getColumnName(j+1));
	        		}
	        		String columnKeyName = mytable.getColumnNames().get(j);	        		
	        		Object columnValue = rsList.getObject(j+1);
	        		
	        		DataColumn dcolumn = new DataColumn();
	        		dcolumn.setColumnNumber(j);
	        		dcolumn.setColumnName(columnKeyName);
	        		dcolumn.setColumnValue(columnValue);
	        		myrow.addDataColumn(dcolumn);	        		
	        	}
	        	firstGetColumnName = false;
	        	mytable.getRows().add(myrow);
	        }
	        return mytable;
		} catch (Exception e) { throw new RuntimeException(e);}
	}
}
