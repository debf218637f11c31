/*
 * Declares an empty public class in the database utility package, with no members.
 */
package Aldaren.DBUtility;

public class DataSet {
}
