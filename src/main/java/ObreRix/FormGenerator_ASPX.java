/*
 * Declares an IFormGenerator implementation with no members of its own.
 */
package ObreRix;

public class FormGenerator_ASPX implements IFormGenerator {

	
}
