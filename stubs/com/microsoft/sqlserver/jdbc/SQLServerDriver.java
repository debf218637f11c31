/*
 * Stand-in for SQL Server's JDBC driver (stubs/, compiled with the test sources only).
 * No SQL Server runs here: this driver accepts jdbc:sqlserver://<host>;databasename=<db>, with user=
 * and password= read from the URL as well as from the properties, and hands
 * on to an in-memory H2 database of that name in SQL Server mode, with a dbo schema. It reports
 * SQL Server's type names for H2's in ResultSetMetaData.getColumnTypeName and in the TYPE_NAME
 * column of metadata result sets (getProcedureColumns), so the project's own type mapping runs
 * as it would against the server. H2 has only CREATE ALIAS routines as procedures: their
 * parameters come back as P1..Pn.
 */
package com.microsoft.sqlserver.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SQLServerDriver implements Driver {

    static {
        try {
            DriverManager.registerDriver(new SQLServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        String dataBase = "master";
        Properties properties = new Properties();
        properties.putAll(info);
        for (String part : url.split(";")) {
            String[] keyValue = part.split("=", 2);
            String key = keyValue[0].trim().toLowerCase();
            if (key.equals("databasename")) dataBase = keyValue[1];
            if (key.equals("user") || key.equals("password")) properties.setProperty(key, keyValue[1]);
        }
        Connection h2 = DriverManager.getConnection("jdbc:h2:mem:" + dataBase + ";DB_CLOSE_DELAY=-1;MODE=MSSQLServer;"
                + "DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;INIT=CREATE SCHEMA IF NOT EXISTS dbo", properties);
        return wrap(h2, Connection.class);
    }

    /** SQL Server's name for an H2 type name. */
    static String sqlServerTypeName(String h2Name) {
        if (h2Name == null) return null;
        switch (h2Name.toUpperCase()) {
            case "INTEGER": return "int";
            case "CHARACTER VARYING": return "nvarchar";
            case "CHARACTER": return "nchar";
            case "TIMESTAMP": return "datetime";
            case "BOOLEAN": return "bit";
            case "DOUBLE PRECISION": return "float";
            case "DECIMAL":
            case "NUMERIC": return "decimal";
            default: return h2Name.toLowerCase();
        }
    }

    /** Wraps every java.sql interface object handed out, translating type names on the way. */
    @SuppressWarnings("unchecked")
    private static <T> T wrap(Object target, Class<T> type) {
        return (T) Proxy.newProxyInstance(SQLServerDriver.class.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    Object result;
                    try {
                        result = method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (isTypeNameRead(target, method, args)) return sqlServerTypeName((String) result);
                    Class<?> returnType = method.getReturnType();
                    if (result != null && returnType.isInterface() && returnType.getName().startsWith("java.sql.")) {
                        return wrap(result, returnType);
                    }
                    return result;
                });
    }

    private static boolean isTypeNameRead(Object target, Method method, Object[] args) throws SQLException {
        if (target instanceof ResultSetMetaData) return method.getName().equals("getColumnTypeName");
        if (!(target instanceof ResultSet) || args == null || args.length != 1) return false;
        if (!method.getName().equals("getString") && !method.getName().equals("getObject")) return false;
        String label = args[0] instanceof Integer
                ? ((ResultSet) target).getMetaData().getColumnLabel((Integer) args[0]) : String.valueOf(args[0]);
        return label.equalsIgnoreCase("TYPE_NAME");
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:sqlserver:");
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
