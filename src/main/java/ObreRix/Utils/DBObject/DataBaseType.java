/*
 * Database kinds that a ProcedureInfo records in dbType.
 */
package ObreRix.Utils.DBObject;

/**数据库类型
 */
public enum DataBaseType
{
    MSSQL,
    ORACLE,
    POSTGRESQL,
    MYSQL,
    SQLITE,
}
