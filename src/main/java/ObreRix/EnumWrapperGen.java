/*
 * Renders an enum wrapper class from a Velocity template, passing the class name and enum values
 * as _className and _arrEnum. When the template is found on the classpath, it is evaluated from
 * that stream. Otherwise the helper parses it by file name from the template folder. If evaluation
 * throws, the exception message is returned in place of generated code, so the return value alone
 * does not show which one it is.
 */
package ObreRix;

import Aldaren.ViewEngine.VelocityHelper;

import java.io.InputStream;

public class EnumWrapperGen {
	
	
	public static String Generate(String className, String[] _enumArray) {
		InputStream inStream = BaseResource.class.getResourceAsStream("/tpl/CodeGen/Tools/enumWrapper.vm");
		
		String resultStr = "";
		
		VelocityHelper _ve = new VelocityHelper("/tpl/CodeGen/Tools/");
				
		_ve.put("_className",className);
		_ve.put("_arrEnum",_enumArray);
		
		if (inStream != null) {
			try{
				resultStr = _ve.evaluate(inStream);
				inStream.close();
				
				return resultStr;
				
			} catch (Exception e) {
				
				return e.getMessage();
			}
		} else {
			resultStr = _ve.parseTempalte("enumWrapper.vm","utf-8");
		}
		
		return resultStr;
	}
	
}
