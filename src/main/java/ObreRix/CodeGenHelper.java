/*
 * Reads column metadata over JDBC for a list of SQL Server tables and turns each table into a
 * TableInfo. For each name it runs a one-row select to get the columns' metadata and asks
 * DatabaseMetaData for the primary key. It then copies each column's label, class, type, scale,
 * precision, display size and auto-increment flag into a ColumnInfo. Auto-increment columns are
 * also listed by name, and the column matching the primary key name becomes PKColumn. Any
 * exception prints its stack trace and makes the call return null, dropping tables already read.
 */
package ObreRix;

import Aldaren.Common.StringUtil;
import Aldaren.util.DataTable;
import Aldaren.util.DataTableHelper;

import ObreRix.Utils.DBObject.ColumnInfo;
import ObreRix.Utils.DBObject.TableInfo;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;

public class CodeGenHelper {

	public static ArrayList<TableInfo> MSSQL_getTableInfo(Connection _conn,ArrayList<String> tableList,String paraPrefix) {
		ArrayList<TableInfo> tableInfolist = new ArrayList<TableInfo>();
		try {			
			for (String tableName : tableList) {
				// A new statement is opened for each table and closed at the end of that pass.
				Statement stmt = _conn.createStatement();

				// a bare table name is bracket-quoted, with any ']' doubled so it stays inside the quotes
				ResultSet rs1 = stmt.executeQuery("select top 1 * from "+(tableName.indexOf('[') == -1?"["+tableName.replace("]", "]]")+"]"  : tableName ));

				ResultSetMetaData rs_meta = rs1.getMetaData();

				DatabaseMetaData dbmeta = _conn.getMetaData();

				// The name is passed as given, not in the bracketed form used in the select, with
				// null catalog and schema.
				ResultSet rs_primaryKeys = dbmeta.getPrimaryKeys(null, null, tableName);

				DataTable dt_pks = DataTableHelper.rs2datatable(rs_primaryKeys);

				rs_primaryKeys.close();

				String PKName = "";
				// Only the first key row is used, so for a composite key just one column becomes
				// PKColumn; JDBC orders these rows by column name.
				if (dt_pks.getRows().size() > 0)
					PKName = dt_pks.get(0).get("COLUMN_NAME").toString();

				int totalColumns = rs_meta.getColumnCount();

				TableInfo tableInfo = new TableInfo();
				tableInfo.paraPrefix = paraPrefix;
				tableInfo.tableName = tableName;

				// JDBC column indexes start at 1, so the loop runs 1 through totalColumns
				// inclusive.
				for (int ii = 1; ii <= totalColumns; ii++) {
					ColumnInfo columnInfo_tmp = new ColumnInfo();
					columnInfo_tmp.columnName = rs_meta.getColumnLabel(ii);
					columnInfo_tmp.columnClassName = rs_meta.getColumnClassName(ii);
					columnInfo_tmp.columnType = rs_meta.getColumnType(ii);
					columnInfo_tmp.Scale = rs_meta.getScale(ii);
					columnInfo_tmp.columnTypeName = rs_meta.getColumnTypeName(ii);
					columnInfo_tmp.columnCatalogName = rs_meta.getCatalogName(ii);
					columnInfo_tmp.Precision = rs_meta.getPrecision(ii);
					columnInfo_tmp.columnDisplaySize = rs_meta.getColumnDisplaySize(ii);
					columnInfo_tmp.autoIncrement = rs_meta.isAutoIncrement(ii);

					if (columnInfo_tmp.autoIncrement)
						tableInfo.autoIncrementList.add(columnInfo_tmp.columnName);
					// The match is an exact, case-sensitive comparison with the column label.
					if (!StringUtil.isNullOrEmpty(PKName) && PKName.equals(columnInfo_tmp.columnName)) {
						tableInfo.PKColumn = columnInfo_tmp;
					}
					tableInfo.columnList.add(columnInfo_tmp);
				}
				tableInfolist.add(tableInfo);
				rs1.close();
				stmt.close();
			}
			return tableInfolist;
		}
		catch (Exception e) {
			e.printStackTrace();
			// Returns null rather than the tables built before the failure.
			return null;
		}
	}
	
}
