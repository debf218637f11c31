/*
 * Keeps one lazily opened SQLite JDBC connection for a database path. The constructor only builds
 * the URL. getConnection opens the connection on first use, or again after it reports closed, and
 * otherwise hands back the same Connection object, so all callers share it. closeConnection closes
 * it but keeps the reference, so the next getConnection reopens it.
 */
package Aldaren.DBUtility;

import java.sql.Connection;
import java.sql.DriverManager;

public class SqliteHelper 
{
	private String _dbLocaton="";
	private String _dbConnectionString="";
	private Connection  _sqlConnection;
	
	public SqliteHelper(String dbLocation)
	{
		this._dbLocaton=dbLocation;
		// For example, a location of data/app.db gives the URL jdbc:sqlite:data/app.db.
		this._dbConnectionString="jdbc:sqlite:"+dbLocation;
	}
	
	/**
	 * Errors are printed with the URL and thrown on as a RuntimeException; _sqlConnection keeps its
	 * old value.
	 */
	private void openConnection()
	{
		try{  
            Class.forName("org.sqlite.JDBC");  
            _sqlConnection=DriverManager.getConnection(this._dbConnectionString);
            
           
      }catch(Exception e){  
            System.out.println("无法正常连接sqlite数据库文件！"+e.toString()+"数据库文件地址："+_dbConnectionString);
            throw new RuntimeException(e);
      }
	}
	
	public Connection getConnection()
	{
		if(this._sqlConnection==null)
		{
			openConnection();
		}
		else
		{
			try {
				// If isClosed throws, the exception is swallowed and the old connection is
				// returned as it is.
				if(this._sqlConnection.isClosed())
				{
					openConnection();
				}
			} catch (Exception e) {
				
			}
		}
		return this._sqlConnection;
	}
	public Boolean closeConnection()
    {
        if (this._sqlConnection != null)
        {
        	try
    		{
	            _sqlConnection.close();
	            return true;
    		}
	        catch (Exception e)
	        {
	        	System.out.println("无法关闭sqlite连接！"+e.toString());
	        	return false;
	        }
        }
        // False means either that no connection was ever opened or that close failed.
        return false;
    }

}
