/*
 * Declares a public class with no fields or methods in the file-upload package.
 */
package Aldaren.HTTP.FileUpload;


public class RequestFile {
	
}
