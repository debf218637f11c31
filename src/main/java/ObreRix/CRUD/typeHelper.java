/*
 * Maps a java.sql.Types code and a scale to the simple name of a Java type, returned as a string.
 * Each text type, and any type code not listed, maps to "String", except CHAR, which maps to
 * "Character". Decimal and floating types map to "Double", and DATE and TIMESTAMP both map to
 * "Date".
 */
package ObreRix.CRUD;

import java.sql.Types;

public class typeHelper {


    public static String getJavaDataType(int type, int scale)
    {
        String dataType="";


        switch(type)
        {
            case Types.NCHAR:
                dataType = "String";
                break;
            case Types.NVARCHAR:
                dataType = "String";
                break;
            case Types.BIT:
                dataType = "Boolean";
                break;
            case Types.BIGINT:
                 dataType = "Long";
                 break;
            case Types.LONGVARCHAR:
                dataType = "String";
                break;
            case Types.CHAR:
                dataType = "Character";
                break;
            case Types.NUMERIC:
                // Only NUMERIC looks at the scale. A scale of -127 gives "Float", and every other
                // scale, including 0, gives "Number".
                switch (scale ){
                    case -127:
                        dataType = "Float";
                        break;
                    case 0:
                        dataType = "Number";
                        break;
                    default:
                        dataType = "Number";
                        break;
                }
                break;
            case Types.DECIMAL:
                dataType = "Double";
                break;
            case Types.INTEGER:
                dataType = "Integer";
                break;
            case Types.FLOAT:
                dataType = "Double";
                break;
            case Types.DOUBLE:
                dataType = "Double";
                break;
            case Types.VARCHAR:
                dataType = "String";
                break;
            case Types.BOOLEAN:

                dataType = "Boolean";
                break;
            case Types.DATE:
                dataType = "Date";
                break;
            case Types.TIMESTAMP:
                dataType = "Date";
                break;
            case Types.BLOB:
                dataType = "Blob";
                break;
            // Unlisted codes such as TINYINT or CLOB fall back to "String", so the result is never
            // empty.
            default:

                dataType = "String";
        }

        return  dataType;

    }






}
