/*
 * Declares a public interface with no methods in the code-generation package.
 */
package ObreRix;

public interface ICRUDGeneraotr {

}
