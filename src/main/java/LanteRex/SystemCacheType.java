/*
 * Names the kinds of system cache as enum constants; ViewModelCache is the only one.
 */
package LanteRex;

public enum SystemCacheType {
	ViewModelCache
}
