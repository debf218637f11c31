/*
 * Declares an empty public class in the framework package, with no members.
 */
package Aldaren.Framework;

public class IAppConfig 
{
}
