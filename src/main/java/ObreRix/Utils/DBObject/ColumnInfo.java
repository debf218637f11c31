/*
 * Holds metadata for one database column as public fields, each with a getter. getJavaType and
 * getJavaTypeName do not read the javaType and javaTypeName fields. Instead they derive their
 * results from columnTypeName through DataTypeHelper on every call, so only columnTypeName has to
 * be set for them to work.
 */
package ObreRix.Utils.DBObject;

import ObreRix.JavaDataType;
import ObreRix.MSSQL.DataTypeHelper;

public class ColumnInfo {
    public int Scale = 0;

    public int getScale() {
        return Scale;
    }

    public String columnName = "";

    public String getColumnName() {
        return columnName;
    }

    public int columnType = 0;

    public int getColumnType() {
        return columnType;
    }

    public String columnTypeName = "";

    public String getColumnTypeName() {
        return columnTypeName;
    }

    public int Size = 0;

    public int getSize() {
        return Size;
    }

    public boolean autoIncrement = false;

    public boolean getAutoIncrement() {
        return autoIncrement;
    }

    public JavaDataType javaType;

    public JavaDataType getJavaType() {
        // Works in two steps: the type name string is first parsed into an SQL type, which is then
        // mapped to a JavaDataType.
        return DataTypeHelper.mssqlType2JavaDataType(DataTypeHelper.str2SQLType(columnTypeName));
    }

    public String javaTypeName = "";

    public String getJavaTypeName() {
        return DataTypeHelper.javaDataType2String(getJavaType());
    }

    public String columnClassName = "";

    public String columnNameZH = "";

    public String getColumnNameZH() {
        return columnNameZH;
    }

    /**
     * Runs a substring test on columnClassName, so "java.lang.String" gives true and the empty
     * default gives false.
     */
    public boolean IsJavaString() {
        if (columnClassName.indexOf(".String") != -1) {
            return true;
        } else {
            return false;
        }
    }

    public String columnCatalogName = "";

    public String getColumnClassName() {
        return columnClassName;
    }

    public String getColumnCatalogName() {
        return columnCatalogName;
    }

    public int Precision = 0;

    public int getPrecision() {
        return Precision;
    }

    public int columnDisplaySize = 0;

    public int getColumnDisplaySize() {
        return columnDisplaySize;
    }
}
