package Aldaren.DBUtility;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Holds one JDBC connection to SQL Server, opened lazily by getConnection and reused until it is
 * closed.
 */
public class MSSQLHelper 
{
	public String _connStr="";
	private String _ip="";
	private String _dataBase="";
	private String _pwd="";
	private String _account="";
	private Connection  _sqlConnection;
	
	public MSSQLHelper(String connectionStr)
	{
		this._connStr=connectionStr;
	}
	
	/**
	 * openConnection builds its URL from these four stored parts; a helper built from one string
	 * opens that string as its JDBC URL.
	 */
	public MSSQLHelper(String serverIP,String account,String pwd,String dbName)
	{
		String connstr=	"Data Source="+serverIP+";Initial Catalog="+dbName+";Persist Security Info=True;User ID="+account+";Password="+pwd+";";
		this._ip=serverIP;
		this._account=account;
		this._pwd=pwd;
		this._dataBase=dbName;
		this._connStr=connstr;
	}
	
	/**
	 * On any failure the error is printed and thrown on as a RuntimeException; _sqlConnection keeps
	 * its previous value.
	 */
	private void openConnection()
	{
		try{  
            Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");  
            String url="jdbc:sqlserver://"+this._ip.trim()+";databasename="+this._dataBase.trim()+"";
            
            _sqlConnection = this._connStr.startsWith("jdbc:") ? DriverManager.getConnection(this._connStr)
                    : DriverManager.getConnection(url,this._account,this._pwd);
           
      }catch(Exception e){  
            System.out.println("无法正常连接sqlite数据库文件！"+e.toString());
            throw new RuntimeException(e);
      }
	}
	/**
	 * Reopens only when there is no connection or it reports closed. If isClosed throws, the old
	 * connection is returned unchanged, and a failed open throws.
	 */
	public Connection getConnection()
	{
		if(this._sqlConnection==null)
		{
			openConnection();
		}
		else
		{
			try {
				if(this._sqlConnection.isClosed())
				{
					openConnection();
				}
			} catch (Exception e) {
				
			}
		}
		return this._sqlConnection;
	}
	/**
	 * Returns true only if a connection existed and close succeeded. The field is not cleared, so
	 * a later getConnection sees it closed and reopens.
	 */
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
        return false;
    }
}
