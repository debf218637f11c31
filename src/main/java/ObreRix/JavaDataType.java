/*
 * Lists Java value kinds as enum constants, from UNKNOWN through numbers, text, boolean,
 * date-time, byte and enum to CustomObject.
 */
package ObreRix;

public enum JavaDataType {
	UNKNOWN,INTEGER,SHORT,LONG,STRING,CHARACTER,FLOAT,DOUBLE,BOOLEAN,DATETIME,BYTE,ENUM
	,CustomObject
}
