/*
 * Generates JSP form and AJAX files for a class by giving the save folder to a Generator, then
 * running it with the class and the two file names.
 */
package ObreRix;

import ObreRix.CustomModel.Generator;

public class FormGenerator_JSP implements IFormGenerator {

	public static void GenerateTpl(Class clazz,String savePath,String formFileName,String ajaxFileName) {
		Generator generator = new Generator(savePath);
		generator.Run(clazz,formFileName,ajaxFileName);
	}
	
}
