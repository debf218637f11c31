/*
 * Marks form generator classes; it declares no methods, so implementers need not define any.
 */
package ObreRix;

public interface IFormGenerator {
	
	
}
