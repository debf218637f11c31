/*
 * Named SQL column types, one constant per type, with UNKNOWN as the final constant, which names
 * none of them.
 */
package ObreRix.Utils.DBObject;

/**mssql数据类型
 */
public enum SQLDataType
{
    INT,
    BIGINT,
    BIT,
    CHAR,
    DATETIME,
    DECIMAL,
    FLOAT,
    MONEY,
    NCHAR,
    VARCHAR,
    NVARCHAR,
    NTEXT,
    NUMBERIC,
    REAL,
    SMALLDATETIME,
    SMALLINT,
    SMALLMONEY,
    TINYINT,
    TEXT,
    XML,
    UNKNOWN
}
