/*
 * Generates SQL Server stored procedure text for one procedure name. It wraps the name in a
 * one-element list and passes it to ProcedureGenerator, which was built with the connection and
 * schema, then returns that generator's output.
 */
package ObreRix;

import ObreRix.MSSQL.ProcedureGenerator;

import java.sql.Connection;
import java.util.ArrayList;

public class ProcGenerator_MSSQL implements IProcedureGenerator {

	public static String Generate(Connection mssql_conn,String SchemaName,String procedureName) {
		ProcedureGenerator generator = new ProcedureGenerator(mssql_conn,"",SchemaName);
		ArrayList<String> arrayList = new ArrayList<>();
		arrayList.add(procedureName);
		
		return generator.GenerateProcedures(arrayList);
	}
	
}
