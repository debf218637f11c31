package ObreRix.MSSQL;

/**
 * SQL数据类型列表
 * */
public enum SQLDataType {
	/**整形*/
	INT,
	/**大数字*/
	BIGINT,
	/**只有两个值的类型*/
	BIT,
	/**SQL单字节字符*/
	CHAR,
	/**日期*/
	DATETIME,
	/**精确数值*/
	DECIMAL,
	/**带小数的数值*/
	FLOAT,
	/**货币*/
	MONEY,
	/**SQL 双字节字符*/
	NCHAR,
	/**SQL单字节变长字符*/
	VARCHAR,
	/**SQL 双字节变长字符*/
	NVARCHAR,
	/**双字节可变长字符串*/
	NTEXT,
	/**精确数值，用法同DECIMAL*/
	NUMBERIC,
	/**浮点数值*/
	REAL,
	/**日期，到分钟*/
	SMALLDATETIME,
	/**短整形*/
	SMALLINT,
	/**短货币*/
	SMALLMONEY,
	/**单字节整形*/
	TINYINT,
	/**单字节可变长文本*/
	TEXT,
	/**XML文档类型*/
	XML,
	/**未知类型*/
	UNKNOWN
}
