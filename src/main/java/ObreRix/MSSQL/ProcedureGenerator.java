/*
 * Generates Java source for calling stored procedures. It gathers ProcedureInfo records through
 * SQLProcedureFactory and renders them with the proc.vm Velocity template alongside helper
 * objects. It then either writes the result under the save path or returns it as text. The
 * connection, save path and schema are fixed in the constructor and shared by both overloads; the
 * connection is never closed here. Failures come back as a string rather than as an exception.
 */
package ObreRix.MSSQL;

import Aldaren.Common.StringUtilWrapper;
import Aldaren.ViewEngine.VelocityHelper;

import ObreRix.BaseResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.InputStream;
import java.sql.Connection;
import java.util.ArrayList;

public class ProcedureGenerator {
	private String _savePath="";
	private String _shemaName="";
	private Connection _conn;
	public ProcedureGenerator(
			java.sql.Connection mssql_conn,String savePath,String SchemaName
			){
		_savePath=savePath;
		_conn=mssql_conn;
		_shemaName=SchemaName;
	}
	/**
	 * Returns an empty string on success and the exception text on failure, file write errors
	 * included.
	 */
	public String GenerateProcedures(ArrayList<String> procedureList,String ClassName) {
		String errorMessage="";
		try{
			ArrayList<ProcedureInfo> totalProcList=new ArrayList<ProcedureInfo>();
			// A null or empty list means every procedure in the schema. Each listed name is looked
			// up on its own and the results are appended in order, so a name given twice
			// contributes its procedures twice.
			if(procedureList!=null && procedureList.size()>0){
				for(String procName : procedureList){
					ArrayList<ProcedureInfo> proclist=SQLProcedureFactory.getProcedureList(this._conn,_shemaName,procName);
					for(ProcedureInfo proc : proclist){
						totalProcList.add(proc);
					}
				}
			}
			else{
				totalProcList=SQLProcedureFactory.getProcedureList(this._conn,_shemaName,null);
			}
			
			//templeteName : /MSSQL/proc.vm
			VelocityHelper velocityEngine  = new VelocityHelper("/tpl/CodeGen/");
			StringUtilWrapper strWrapper=new StringUtilWrapper();
			DataTypeHelperWrapper typeHepler=new DataTypeHelperWrapper();

			velocityEngine.put("ClassName", ClassName);
			velocityEngine.put("ProcedureList", totalProcList);
			velocityEngine.put("StrWrapper", strWrapper);
			velocityEngine.put("typeHelper",typeHepler);
			String resultText="";
			// The classpath copy next to BaseResource wins. The engine's own lookup of
			// /MSSQL/proc.vm under its root is used only when that stream is null.
			InputStream templateStream= BaseResource.class.getResourceAsStream("/tpl/CodeGen//MSSQL/proc.vm");
			if(templateStream!=null){
				resultText=velocityEngine.evaluate(templateStream);
				try{templateStream.close();}catch(Exception ex){ex.printStackTrace();}
			}
			else{
				resultText=velocityEngine.parseTempalte("/MSSQL/proc.vm", "utf-8");
			}
			
			// The regex matches a literal backslash followed by '#', so "\#if" in the output
			// becomes "#if".
			resultText=resultText.replaceAll("\\\\#", "#");//把多余的转义字符替换掉
			
			try{
				File dir=new File(_savePath);
				if(!dir.exists()){
					dir.mkdirs();
				}
				// Output goes to a "procedures" subfolder with a '/'-joined path. An
				// existing file with the same class name is overwritten.
				dir=new File(_savePath+"/procedures/");
				if(!dir.exists()){
					dir.mkdirs();
				}
				File theFile=new File(_savePath+"/procedures/"+ClassName+".java");
				if(!theFile.exists()){
					theFile.createNewFile();
				}
				// Try-with-resources closes the writer even when write fails. The text is encoded
				// as UTF-8 whatever the platform default is.
				try (Writer fw = new OutputStreamWriter(new FileOutputStream(theFile), "UTF-8")) {
					fw.write(resultText);
				}
			}
			catch(Exception e){
				// The outer catch turns this into the returned message.
				throw e;
			}
			
			// Printed only after the file has been written.
			System.out.println("======存储过程【"+ClassName+"】已经生成，请到【"+_savePath+"/procedures】查看文件========");
		}
		catch(Exception e){
			// toString gives the exception's class name plus its message, so a non-empty result
			// always means failure.
			errorMessage=e.toString();
		}
		return errorMessage;
	}
	/**
	 * Same gathering and rendering as the overload above, but nothing is written to disk. On
	 * failure the exception text is returned in the same place as the generated source.
	 */
	public String GenerateProcedures(ArrayList<String> procedureList) {
		String errorMessage="";
		try{
			ArrayList<ProcedureInfo> totalProcList=new ArrayList<ProcedureInfo>();
			if(procedureList!=null && procedureList.size()>0){
				for(String procName : procedureList){
					ArrayList<ProcedureInfo> proclist=SQLProcedureFactory.getProcedureList(this._conn,_shemaName,procName);
					for(ProcedureInfo proc : proclist){
						totalProcList.add(proc);
					}
				}
			}
			else{
				totalProcList=SQLProcedureFactory.getProcedureList(this._conn,_shemaName,null);
			}
			
			//templeteName : /MSSQL/proc.vm
			VelocityHelper velocityEngine  = new VelocityHelper("/tpl/CodeGen/");
			StringUtilWrapper strWrapper=new StringUtilWrapper();
			DataTypeHelperWrapper typeHepler=new DataTypeHelperWrapper();

			// The template sees a fixed class name here, since no name is passed in.
			velocityEngine.put("ClassName", "UnkownClass");
			velocityEngine.put("ProcedureList", totalProcList);
			velocityEngine.put("StrWrapper", strWrapper);
			velocityEngine.put("typeHelper",typeHepler);
			String resultText="";
			InputStream templateStream= BaseResource.class.getResourceAsStream("/tpl/CodeGen//MSSQL/proc.vm");
			if(templateStream!=null){
				resultText=velocityEngine.evaluate(templateStream);
				try{templateStream.close();}catch(Exception ex){ex.printStackTrace();}
			}
			else{
				resultText=velocityEngine.parseTempalte("/MSSQL/proc.vm", "utf-8");
			}
			
			resultText=resultText.replaceAll("\\\\#", "#");//把多余的转义字符替换掉
			
			return resultText;
		}
		catch(Exception e){
			errorMessage=e.toString();
			return errorMessage;
		}
	}
}
