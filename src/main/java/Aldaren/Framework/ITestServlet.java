/*
 * Echoes the raw request body back to the client. It reads the whole input stream, decodes it as
 * UTF-8, and writes the text with its byte length. doPost only calls doGet, so both HTTP methods
 * give the same reply.
 */
package Aldaren.Framework;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ITestServlet extends  HttpServlet    
{
	public void init() throws ServletException
	{
		
	}
	 public void doGet(HttpServletRequest request,  
	            HttpServletResponse response) throws ServletException,  
	            IOException 
	            {
		 // The encoding must be set before getWriter is called, because a writer obtained earlier
		 // keeps its former encoding.
		 response.setCharacterEncoding("UTF-8");
		 PrintWriter pw=response.getWriter();
		 ServletInputStream is=request.getInputStream();
		// The whole body is read until the end of the stream.
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n = is.read(buffer); n != -1; n = is.read(buffer)) body.write(buffer, 0, n);
		// The length written is the byte count, not the character count: three Chinese characters
		// in UTF-8 give 9.
		byte[] bt2 = body.toByteArray();
		String str1=new String(bt2, "UTF-8");
		// An empty body produces an empty echo with a length of 0.
		pw.write("current inputstream words is:"+str1+",并且，长度为："+bt2.length);
		
	            };
	            
	            public void doPost(HttpServletRequest request,  
	                    HttpServletResponse response) throws ServletException,  
	                    IOException 
	                    {
			this.doGet(request, response);
		}
}
