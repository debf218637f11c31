/*
 * Declares an empty public class with no members.
 */
package Aldaren.Algorism;

public class helper1
{

}
