package ObreRix.MSSQL;

/**
 * 参数类型
 * */
public enum SQLParameterDirection {
	/**输入参数*/
	Input,
	/**输入，输出参数*/
	InputOutput,
	/**返回值参数*/
	ReturnValue,
	/**未知类型参数*/
	UNKNOWN
}
