/*
 * Checks two readers of table metadata, CodeGenHelper.MSSQL_getTableInfo and
 * TableGenerator.MSSQL_getTableInfo, against the same two tables. Orders has an identity key and
 * one column of each mapped SQL type, and Tags has no key. Both readers must report the same Java
 * types, key, identity list and parameter prefix, and both give null when a table is missing.
 */
package ObreRix;

import Aldaren.DBUtility.MSSQLHelper;
import ObreRix.Utils.DBObject.ColumnInfo;
import ObreRix.Utils.DBObject.TableInfo;
import org.junit.Test;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

public class CodeGenHelperTest {

    /** A table with a key, an identity column and one column of each mapped kind. */
    static Connection shopDB() throws Exception {
        Connection conn = new MSSQLHelper("localhost", "sa", "", "ShopDB").getConnection();
        // if not exists lets each test, here and in CodeGeneratorsTest, call shopDB again without
        // failing on tables that already exist.
        conn.createStatement().execute("create table if not exists Orders (OrderID int identity(1,1) primary key,"
                + " Title nvarchar(50), CreatedAt datetime, Paid bit, Amount decimal(10,2))");
        conn.createStatement().execute("create table if not exists Tags (Name nvarchar(20), Weight float)");
        return conn;
    }

    private static void assertOrders(ArrayList<TableInfo> infos) {
        TableInfo orders = infos.get(0);
        ArrayList<String> types = new ArrayList<String>();
        for (ColumnInfo c : orders.columnList) types.add(c.columnName + ":" + c.getJavaTypeName());
        // decimal maps to float, bit to boolean and datetime to Date.
        assertEquals(Arrays.asList("OrderID:int", "Title:String", "CreatedAt:Date", "Paid:boolean", "Amount:float"), types);
        assertEquals("OrderID", orders.PKColumn.columnName);
        assertEquals(Arrays.asList("OrderID"), orders.autoIncrementList);
        assertEquals("@", orders.paraPrefix);
    }

    @Test
    public void tableInfoFromBothReaders() throws Exception {
        Connection conn = shopDB();
        ArrayList<String> tables = new ArrayList<String>(Arrays.asList("Orders", "Tags"));
        assertOrders(CodeGenHelper.MSSQL_getTableInfo(conn, tables, "@"));
        // The same database, opened from one JDBC URL.
        conn = new MSSQLHelper("jdbc:sqlserver://localhost;databasename=ShopDB;user=sa;password=").getConnection();
        ArrayList<TableInfo> infos = TableGenerator.MSSQL_getTableInfo(conn, tables, "@");
        assertOrders(infos);
        // Tags has no key, and its float column maps to double.
        assertNull(infos.get(1).PKColumn);
        assertEquals("double", infos.get(1).columnList.get(1).getJavaTypeName());
    }

    @Test
    public void missingTableGivesNull() throws Exception {
        Connection conn = shopDB();
        // One missing name makes the whole result null, even though Orders exists.
        assertNull(CodeGenHelper.MSSQL_getTableInfo(conn, new ArrayList<String>(Arrays.asList("Orders", "NoSuchTable")), "@"));
        assertNull(TableGenerator.MSSQL_getTableInfo(conn, new ArrayList<String>(Arrays.asList("NoSuchTable")), "@"));
    }
}
