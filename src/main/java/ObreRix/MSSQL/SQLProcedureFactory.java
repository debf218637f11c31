package ObreRix.MSSQL;

import Aldaren.util.DataRow;
import Aldaren.util.DataTable;
import Aldaren.util.DataTableHelper;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;

public class SQLProcedureFactory {
	/*
	RS get from JDBC <br/>

	PROCEDURE: <br/>
	1. PROCEDURE_CAT String => 过程类别 <br/>
	2. PROCEDURE_SCHEM String => 过程模式（可能为 null） <br/>
	3. PROCEDURE_NAME String => 过程标识符 <br/>
	

	Column Parameters Description:<br/>
	1. PROCEDURE_CAT String => 过程类别 <br/>
	2. PROCEDURE_SCHEM String => 过程模式（可能为 null） <br/>
	3. PROCEDURE_NAME String => 过程标识符 <br/>
	4. COLUMN_NAME String => 列/参数名称 <br/>
	5. COLUMN_TYPE Short => 列/参数类型 <br/>
	IN 参数的今用类型为 procedureColumnIn （1）。 <br/>
	INOUT 参数的今用类型为 procedureColumnInOut（2）。 <br/>
	OUT 参数的今用类型为 procedureColumnOut（4）。 <br/>
	RETURN 值的今用类型为 procedureColumnReturn（5）。 <br/>
	RESULT 列的今用类型为 procedureColumnResult（3）。 <br/>
	6. DATA_TYPE int => java.sql.Types 中的 SQL 类型 <br/>
	7. TYPE_NAME String => 依赖于数据源的类型名称 <br/>
	8. COLUMN_SIZE int => 列/参数的精度 <br/>
	9. LENGTH int => 以字节为单位的长度 <br/>
	10. SCALE Short => 小数部分的位数 <br/>
	11. RADIX Short => 基(通常是 10 或 2) <br/>
	12. NULLABLE Short => 是否允许使用 null 值 <br/>
	procedureNoNulls（0）表示不允许使用 NULL 值 <br/>
	procedureNullable（1）表示允许使用 NULL 值 <br/>
	procedureNullableUnknown（2）表示不知道是否可以使用 NULL <br/>
	13. REMARKS String => 可能包含描述参数的解释性注释 <br/>
	14. COLUMN_DEF String => 默认值 <br/>
	如果该值用单引号（'）引起来，应该将其解释为字符串 <br/>
	如果该值为 NULL，则表示 NULL 该值（不含引号） <br/>
	如果该值不能解释为字符串（即不能用一个或两个字符引起来），则它应该是一个函数的返回值并且应被解释为此类 <br/>
	15. SQL_DATA_TYPE int => 未使用 <br/>
	16. SQL_DATETIME_SUB int => 未使用 <br/>
	17. CHAR_OCTET_LENGTH int => 列中最大的二进制字节数，应该只对 char 类型有效 <br/>
	18. ORDINAL_POSITION int => 参数列表中的 ORDINAL 位置，首参数是 1，之后的参数是 2，依此类推 <br/>
	19. IS_NULLABLE String => ISO 规则用于确定该参数是否可以为 null，YES 指参数可以为 null，
	NO 指参数不可为 null，空字符串指未知数； <br/>
	但是不能用于验证参数，而仅用于验证此输出（可能为空参数，但对输出而言始终为 null） <br/>
	20. SPECIFIC_NAME String => 指定用以唯一标识此过程的名称 <br/>
	*/
	public static ArrayList<ProcedureInfo> getProcedureList(
			java.sql.Connection mssql_connction,String dbOwner_Shem,String prodcedureName){
		// Any failure is thrown as a RuntimeException, so the caller never gets a partial list. No
		// match gives an empty list, never null.
		ArrayList<ProcedureInfo> procInfoList=new  ArrayList<ProcedureInfo>();
		try{
	        DatabaseMetaData dmdata= mssql_connction.getMetaData();
	        
	        //dbo，是owner 可用null 代替
	        String p_name=prodcedureName;
	        // A blank name becomes null so getProcedures matches every procedure in the schema. A
	        // non-blank name is used as a LIKE pattern, so '%' and '_' act as wildcards.
	        if(prodcedureName==null || prodcedureName.trim().equals("")){
	        	p_name=null;
	        }
	        ResultSet rs_procs=dmdata.getProcedures(null, dbOwner_Shem, p_name);
			
			// The rows are copied into a DataTable first so the result set can be closed before
			// the per-procedure parameter queries run.
			DataTable dt_procs=DataTableHelper.rs2datatable(rs_procs);
			rs_procs.close();
			for(DataRow dr_proc : dt_procs.getRows())
			{
				ProcedureInfo prinfo=new ProcedureInfo();
				prinfo.dataBase=dr_proc.get("PROCEDURE_CAT").toString();
				prinfo.name=dr_proc.get("PROCEDURE_NAME").toString();
				
				//去掉名称中 ';' 之后的版本号部分
				if(prinfo.name.indexOf(';')!=-1){
					// Cuts at the last ';', so "GetUser;1" becomes "GetUser". That cleaned name is
					// used for the parameter lookup and for generated code.
					prinfo.name=prinfo.name.substring(0,prinfo.name.lastIndexOf(';'));
				}
				prinfo.schem=dr_proc.get("PROCEDURE_SCHEM").toString();
				
				prinfo.paraList=new ArrayList<SQLParamterInfo>();
				// Parameters are queried with the procedure's own reported schema and cleaned
				// name, and a null column pattern so that every parameter is returned.
				ResultSet rs_parameters=dmdata.getProcedureColumns(null, prinfo.schem, prinfo.name, null);
				
				DataTable dt_columns=DataTableHelper.rs2datatable(rs_parameters);
				rs_parameters.close();
				
        		for(DataRow dr_para : dt_columns.getRows())
        		{
					// The name is a LIKE pattern, so rows of other procedures ('_' matches any
					// char) are skipped.
					String paraProc=dr_para.get("PROCEDURE_NAME").toString();
					if(!(paraProc.indexOf(';')!=-1 ? paraProc.substring(0,paraProc.lastIndexOf(';')) : paraProc).equals(prinfo.name)) continue;
					SQLParamterInfo paramInfo=new SQLParamterInfo();
					// The '@' prefix is removed here, so COLUMN_NAME holds "id" for "@id".
					paramInfo.COLUMN_NAME=dr_para.get("COLUMN_NAME").toString().replace('@',' ').trim();
					paramInfo.LENGTH=dr_para.get("LENGTH").toInt();
					paramInfo.PROCEDURE_NAME= prinfo.name ;
					paramInfo.procedureName=prinfo.name;
					
			    	paramInfo.TYPE_NAME=dr_para.get("TYPE_NAME").toString().trim();
			    	
			    	paramInfo.PROCEDURE_SCHEM= prinfo.schem  ;
			    	
			    	paramInfo.paraDirection=DataTypeHelper.int2Direction(dr_para.get("COLUMN_TYPE").toInt());
			    	// The SQL enum comes from the trimmed TYPE_NAME and the Java type comes from
			    	// that enum, so an unrecognized name yields UNKNOWN for both.
			    	paramInfo.sqlDataType=DataTypeHelper.str2SQLType(paramInfo.TYPE_NAME);
			    	paramInfo.javaDataType=DataTypeHelper.mssqlType2JavaDataType(paramInfo.sqlDataType);
			    	
			    	// COLUMN_TYPE 1, 2 and 5 map to direction values. Other codes, such as 3 for
			    	// result or 4 for out, become UNKNOWN.
			    	paramInfo.COLUMN_TYPE=dr_para.get("COLUMN_TYPE").toInt();
			    	paramInfo.DATA_TYPE=dr_para.get("DATA_TYPE").toString();
			    	paramInfo.paraDirection=DataTypeHelper.int2Direction(paramInfo.COLUMN_TYPE);
					
			    	prinfo.paraList.add(paramInfo);
				}
				procInfoList.add(prinfo);
			}
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		
		return procInfoList;
	}
	
}
