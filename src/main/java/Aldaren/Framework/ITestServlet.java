package Aldaren.Framework;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Test servlet that writes a byte count for the request body back to the client.
 */
public class ITestServlet extends  HttpServlet    
{
	public void init() throws ServletException
	{
		
	}
	 public void doGet(HttpServletRequest request,  
	            HttpServletResponse response) throws ServletException,  
	            IOException 
	            {
		 PrintWriter pw=response.getWriter();
		 ServletInputStream is=request.getInputStream();
		// available() counts only the bytes readable without blocking, which can be fewer than the
		// whole body.
		byte[] bt2 = new byte[is.available()];
		String str1=new String(bt2);
		pw.write("current inputstream words is:"+str1+",并且，长度为："+bt2.length);
		
	            };
	            
	            public void doPost(HttpServletRequest request,  
	                    HttpServletResponse response) throws ServletException,  
	                    IOException 
	                    {
			// POST is delegated to GET, so both methods give the same response.
			this.doGet(request, response);
		}
}
