/*
 * Declares a public class with no members in the security package.
 */
package Aldaren.HTTP.Security;

public class IHtmlComponet {}
