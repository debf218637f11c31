/*
 * Pins down three type-mapping helpers: CRUD.typeHelper, which maps JDBC Types codes plus a second
 * int to Java type names, and the MSSQL and Utils DataTypeHelper classes, which convert between
 * SQL type strings, SQLDataType, JavaDataType, direction codes and Java type strings.
 */
package ObreRix;

import ObreRix.MSSQL.SQLDataType;
import ObreRix.MSSQL.SQLParameterDirection;
import org.junit.Test;

import java.sql.Types;

import static org.junit.Assert.*;

public class TypeMappingTest {

    @Test
    public void crudTypeHelper() {
        assertEquals("Integer", ObreRix.CRUD.typeHelper.getJavaDataType(Types.INTEGER, 0));
        // The same NUMERIC code maps to Float or to Number depending on the second argument.
        assertEquals("Float", ObreRix.CRUD.typeHelper.getJavaDataType(Types.NUMERIC, -127));
        assertEquals("Number", ObreRix.CRUD.typeHelper.getJavaDataType(Types.NUMERIC, 2));
        assertEquals("Date", ObreRix.CRUD.typeHelper.getJavaDataType(Types.TIMESTAMP, 0));
        // ARRAY and LONGVARCHAR both fall through to "String".
        assertEquals("String", ObreRix.CRUD.typeHelper.getJavaDataType(Types.ARRAY, 0));
        assertEquals("String", ObreRix.CRUD.typeHelper.getJavaDataType(Types.LONGVARCHAR, 0));
        assertEquals("Double", ObreRix.CRUD.typeHelper.getJavaDataType(Types.DOUBLE, 0));
    }

    @Test
    public void mssqlDataTypeHelper() {
        // Parsing ignores surrounding spaces and letter case, but a length suffix such as "(50)"
        // gives UNKNOWN.
        assertEquals(SQLDataType.NVARCHAR, ObreRix.MSSQL.DataTypeHelper.str2SQLType(" NVarChar "));
        assertEquals(SQLDataType.NUMBERIC, ObreRix.MSSQL.DataTypeHelper.str2SQLType("numeric"));
        assertEquals(SQLDataType.UNKNOWN, ObreRix.MSSQL.DataTypeHelper.str2SQLType("varchar(50)"));
        assertEquals(JavaDataType.FLOAT, ObreRix.MSSQL.DataTypeHelper.mssqlType2JavaDataType(SQLDataType.NUMBERIC));
        // NUMBERIC maps to FLOAT while REAL maps to DOUBLE.
        assertEquals(JavaDataType.DOUBLE, ObreRix.MSSQL.DataTypeHelper.mssqlType2JavaDataType(SQLDataType.REAL));
        assertEquals(JavaDataType.LONG, ObreRix.MSSQL.DataTypeHelper.mssqlType2JavaDataType(SQLDataType.BIGINT));
        assertEquals(SQLParameterDirection.InputOutput, ObreRix.MSSQL.DataTypeHelper.int2Direction(2));
        // Code 2 gives InputOutput, while 4 has no direction and gives UNKNOWN.
        assertEquals(SQLParameterDirection.UNKNOWN, ObreRix.MSSQL.DataTypeHelper.int2Direction(4));
        assertEquals("Date", ObreRix.MSSQL.DataTypeHelper.javaDataType2String(JavaDataType.DATETIME));
        assertEquals("Object", ObreRix.MSSQL.DataTypeHelper.javaDataType2String(null));
        // The default is a literal of the Java type: "float x = 0.0f;" compiles.
        assertEquals("0.0f", new ObreRix.MSSQL.DataTypeHelperWrapper().getJavaTypeDefaultValue(JavaDataType.FLOAT));
    }

    @Test
    public void utilsDataTypeHelper() {
        assertEquals(SQLDataType.NUMBERIC, ObreRix.Utils.DataTypeHelper.str2SQLType("NUMERIC"));
        assertEquals(SQLDataType.BIT, ObreRix.Utils.DataTypeHelper.str2SQLType("bit"));
        assertEquals(JavaDataType.INTEGER, ObreRix.Utils.DataTypeHelper.mssqlType2JavaDataType(SQLDataType.TINYINT));
        // The Utils helper also accepts the SQLDataType enum from ObreRix.Utils.DBObject, not only
        // the imported MSSQL one.
        assertEquals(JavaDataType.DATETIME, ObreRix.Utils.DataTypeHelper.mssqlType2JavaDataType(ObreRix.Utils.DBObject.SQLDataType.SMALLDATETIME));
        assertEquals(SQLParameterDirection.ReturnValue, ObreRix.Utils.DataTypeHelper.int2Direction(5));
        // Unlike the MSSQL helper, this one returns the primitive name "boolean" and sends SHORT
        // to "Object".
        assertEquals("boolean", ObreRix.Utils.DataTypeHelper.javaDataType2String(JavaDataType.BOOLEAN));
        assertEquals("Object", ObreRix.Utils.DataTypeHelper.javaDataType2String(JavaDataType.SHORT));
    }
}
