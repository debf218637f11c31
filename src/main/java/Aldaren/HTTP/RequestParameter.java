/*
 * Holds one parameter's name and value both as text and as raw bytes.
 */
package Aldaren.HTTP;

public class RequestParameter {
	public String Name="";
	public byte []NameBytes;
	
	public byte[] ValueBytes;
	public String Value;
}
