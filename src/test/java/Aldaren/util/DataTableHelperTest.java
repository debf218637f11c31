/*
 * Builds a SQLite database in a temporary folder and checks that SqliteHelper hands out a fresh
 * connection after closeConnection. Query results are then read into DataTable objects through
 * DataTableHelper.rs2datatable. The checks cover sizes, column names, access by name or index,
 * value conversions, empty and null input, repeated column names and a closed result set.
 */
package Aldaren.util;

import Aldaren.DBUtility.SqliteHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.sql.Connection;
import java.text.SimpleDateFormat;

import static org.junit.Assert.*;

public class DataTableHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void sqliteRowsIntoADataTable() throws Exception {
        SqliteHelper helper = new SqliteHelper(new File(tmp.getRoot(), "shop.db").getPath());
        Connection conn = helper.getConnection();
        conn.createStatement().execute("create table item (id integer primary key, name text, price real, added text)");
        conn.createStatement().execute("insert into item values (1, 'pen', 2.5, '2024-03-01'), (2, 'ink', 10, '2024-03-02')");
        assertTrue(helper.closeConnection());
        assertTrue(conn.isClosed());

        Connection again = helper.getConnection();
        assertNotSame(conn, again);
        DataTable table = DataTableHelper.rs2datatable(again.createStatement().executeQuery("select * from item order by id"));
        assertEquals(2, table.getRowCount());
        assertEquals(4, table.getColumnCount());
        assertEquals("name", table.getColumnNames().get(1));
        DataRow second = table.get(1);
        assertEquals(2, second.get("id").toInt());
        assertEquals("ink", second.get(1).getString());
        // The 10 was stored as an integer in a real column and still converts to 10.0.
        assertEquals(10.0, second.get("price").toDouble(), 0);
        // The stored date text converts to the same Date that yyyy-MM-dd parsing gives.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-02"), second.get("added").toDate());

        DataTable empty = DataTableHelper.rs2datatable(again.createStatement().executeQuery("select * from item where id > 5"));
        assertEquals(0, empty.getRowCount());
        // A null result set gives an empty table rather than an exception.
        assertEquals(0, DataTableHelper.rs2datatable(null).getRowCount());

        // A repeated column name is kept once; setColumn still finds the later columns.
        DataRow row = DataTableHelper.rs2datatable(again.createStatement().executeQuery("select 1 as a, 2 as a, 3 as b")).get(0);
        // Of a, a, b only a and b remain, so b sits at index 1 and reads 9 after the set.
        assertTrue(row.setColumn("b", 9));
        assertEquals(9, row.get(1).toInt());

        java.sql.ResultSet closed = again.createStatement().executeQuery("select * from item");
        closed.close();
        // A closed result set surfaces as a RuntimeException.
        assertThrows(RuntimeException.class, () -> DataTableHelper.rs2datatable(closed));
    }
}
