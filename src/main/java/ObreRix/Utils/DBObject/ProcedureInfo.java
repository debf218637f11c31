/*
 * Public-field holder for stored procedure data; the name fields start null, while columnList
 * starts as an empty ColumnInfo list.
 */
package ObreRix.Utils.DBObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储过程信息
 */

public class ProcedureInfo {
    public String name;
    public String nameZH;
    public String prefix;
    public String description;
    public DataBaseType dbType;
    public List<ColumnInfo> columnList = new ArrayList<ColumnInfo>();
}
