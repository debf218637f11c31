/*
 * Echoes the request body back as plain text. It reads the body line by line through the request's
 * reader. doPost only calls doGet, so both methods behave alike.
 */
package Aldaren.Framework;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ITestServlet2 extends  HttpServlet    
{
	public void init() throws ServletException
	{
		
	}
	 public void doGet(HttpServletRequest request,  
	            HttpServletResponse response) throws ServletException,  
	            IOException 
	            {
		response.setContentType("text/plain");
		// nosniff asks browsers to keep the declared text/plain type instead of guessing a type
		// from the echoed content.
		response.setHeader("X-Content-Type-Options", "nosniff");
		PrintWriter pw=response.getWriter();
		BufferedReader bf=request.getReader();
		String temp1="";
		String allstr="";
		temp1=bf.readLine();
		while(temp1!=null)
		{
			// Line terminators are dropped when lines are joined, so a body of "a", newline, "b"
			// comes back as "ab".
			allstr+=temp1;
			temp1=bf.readLine();
		}
		// A body made only of line breaks also joins to an empty string and gets the fallback
		// message.
		if(!allstr.isEmpty())
		{
			pw.write(allstr);
		}
		else
		{
			pw.write("nothing in request content.");
		}
	            };
	            
	            public void doPost(HttpServletRequest request,  
	                    HttpServletResponse response) throws ServletException,  
	                    IOException 
	                    {
			this.doGet(request, response);
		}
}
