/*
 * Declares an empty class whose Class object EnumWrapperGen uses to load classpath resources.
 */
package ObreRix;

public class BaseResource {
	
}
