/*
 * Generates per-table CRUD artifacts from live database metadata: for each named table it reads
 * the column layout and primary key into a TableInfo, then renders Velocity templates for a stored
 * procedure, a DAL class, list and ajax-delete JSPs, and a Model class, and writes them as UTF-8
 * files. Generate runs fetchInfos first, stamps the namespaces onto every TableInfo, then hands
 * the list to tplReander. Both steps share only the connection and save path given to the
 * constructor. Table reading is all-or-nothing, while writing keeps going past a failing table.
 */
package ObreRix.CRUD;

import Aldaren.Common.StringUtil;
import Aldaren.ViewEngine.VelocityHelper;
import Aldaren.util.DataTable;
import Aldaren.util.DataTableHelper;

import ObreRix.BaseResource;
import ObreRix.MSSQL.DataTypeHelperWrapper;
import ObreRix.Utils.DBObject.ColumnInfo;
import ObreRix.Utils.DBObject.TableInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * 这个类用于生成表格相关的存储过程、DAL、Model及JSP页面
 * 
 */
public class CRUDGenerator {

    private Connection _conn;
    private String _savePath = "";


    /**
     * Generated files go under <SavePath>/crud/<table>/, joined with '/' separators, which Java
     * takes on every system.
     */
    public CRUDGenerator(Connection conn, String SavePath)
    {
    	this._conn = conn;
    	this._savePath = SavePath;
    }

    /**
     * 执行生成的主函数
     * @param tablelist table名称列表
     */
    public boolean Generate(ArrayList<String> tablelist,
    		String paraPrefix,
    		String NameSpace,
    		String SubNameSpace)
    {
    	// fetchInfos returns null if any table fails, so no namespaces are set, tplReander only
    	// prints a warning and false is returned.
    	ArrayList<TableInfo> infoList = this.fetchInfos(tablelist,paraPrefix);
    	// The namespaces must be set before rendering, because tplReander builds every output path
    	// from getSubNameSpace().
    	if (infoList != null)
    	{
    		for(TableInfo tinfo : infoList)
    		{
    			tinfo.Namespace = NameSpace;
    			tinfo.subNameSpace = SubNameSpace;
    		}
    	}

    	boolean written = this.tplReander(infoList);

    	// False when fetching or writing any table failed; the failures are also printed.
    	return infoList != null && written;
    }
     /**
     * 执行生成的主函数
     * @param tablelist table名称列表
     */
    public boolean Generate(ArrayList<String> tablelist)
    {
    	// Uses the defaults "__", "EWEB" and an empty sub namespace. With an empty sub namespace,
    	// paths such as ".../procedures//" get a doubled '/', which java.io.File collapses.
    	return this.Generate(tablelist,"__","EWEB","");

    }


     /**
     * 获取TableInfo的列表
     */
    private ArrayList<TableInfo> fetchInfos(ArrayList<String> tableList,String paraPrefix)
    {

        // Tables are appended in the order of tableList, so the output is rendered in that order.
        ArrayList<TableInfo> tableInfolist = new ArrayList<TableInfo>();
        try {

            for (String tableName : tableList) {
                Statement stmt = _conn.createStatement();

                // Only the result-set metadata is used and no row is read. "top 1" is SQL Server
                // syntax, which this query depends on.
                ResultSet rs1 = stmt.executeQuery("select top 1 * from " + tableName);
                ResultSetMetaData rs_meta = rs1.getMetaData();
                DatabaseMetaData dbmeta = this._conn.getMetaData();

                // Null catalog and schema patterns leave both out of the primary-key lookup. The
                // key rows are copied into a DataTable so the JDBC result set can be closed at
                // once.
                ResultSet rs_primaryKeys = dbmeta.getPrimaryKeys(null, null, tableName);
                DataTable dt_pks = DataTableHelper.rs2datatable(rs_primaryKeys);
                rs_primaryKeys.close();
                String PKName = "";
                // Only the first key row is kept. For a composite key, PKName is one column name;
                // with no key it stays empty.
                if (dt_pks.getRows().size() > 0) {
                    PKName = dt_pks.get(0).get("COLUMN_NAME").toString();
                }


                int totalColumns = rs_meta.getColumnCount();
                TableInfo tableInfo = new TableInfo();
                tableInfo.paraPrefix = paraPrefix;
                tableInfo.tableName = tableName;

                // JDBC column indexes are 1-based, so the loop runs from 1 to getColumnCount()
                // inclusive.
                for (int ii = 1; ii <= totalColumns; ii++) {

                    ColumnInfo columnInfo_tmp = new ColumnInfo();
                    // getColumnLabel returns the alias if the query gave one, otherwise the column
                    // name. Both the key match and the templates use this value.
                    columnInfo_tmp.columnName = rs_meta.getColumnLabel(ii);
                    columnInfo_tmp.columnClassName = rs_meta.getColumnClassName(ii);
                    columnInfo_tmp.columnType = rs_meta.getColumnType(ii);
                    columnInfo_tmp.Scale = rs_meta.getScale(ii);
                    columnInfo_tmp.columnTypeName = rs_meta.getColumnTypeName(ii);
                    columnInfo_tmp.columnCatalogName = rs_meta.getCatalogName(ii);
                    columnInfo_tmp.Precision = rs_meta.getPrecision(ii);
                    columnInfo_tmp.columnDisplaySize = rs_meta.getColumnDisplaySize(ii);


                    columnInfo_tmp.autoIncrement = rs_meta.isAutoIncrement(ii);
                    // Identity columns are also collected by name in autoIncrementList, separately
                    // from columnList.
                    if (columnInfo_tmp.autoIncrement) tableInfo.autoIncrementList.add(columnInfo_tmp.columnName);
                    if (!StringUtil.isNullOrEmpty(PKName))
                    {
                        // The match is a case-sensitive equals between the key name and the column
                        // label. If no label matches, PKColumn is not assigned here.
                        if(PKName.equals(columnInfo_tmp.columnName)) {
                           tableInfo.PKColumn = columnInfo_tmp;
                        }
                    }
                    tableInfo.columnList.add(columnInfo_tmp);
                }

                tableInfolist.add(tableInfo);

                rs1.close();
                stmt.close();

            }

            return tableInfolist;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


     private boolean tplReander (ArrayList<TableInfo> tableInfoList)
    {
        // An empty list also returns true, so Generate with an empty tablelist succeeds without
        // writing anything.
        if (tableInfoList == null || tableInfoList.size() <= 0)
        {
            System.out.println("======【警告：table信息列表为空】=======");
            return true;
        }
        boolean written = true;

        File crudFile = new File(_savePath + "/crud/");
        if (!crudFile.exists()) {
            crudFile.mkdirs();
        }

        // The helper's template folder is used only by parseTempalte, the fallback when a template
        // is not found on the classpath.
        VelocityHelper _ve = new VelocityHelper("/tpl/CodeGen/CRUD/");

        for (TableInfo tableInfo : tableInfoList)
        {
            // Per table: <SavePath>/crud/<table>/{procedures|DAL|Model|views}/<subNameSpace>/.
            String proc_root = _savePath +"/crud/"+ tableInfo.getTableName() + "/procedures/"+tableInfo.getSubNameSpace()+"/";
            String tableMetaRoot = _savePath +"/crud/"+  tableInfo.getTableName() + "/DAL/"+tableInfo.getSubNameSpace()+"/";
            String Model_root = _savePath +"/crud/"+  tableInfo.getTableName() + "/Model/"+tableInfo.getSubNameSpace()+"/";

            crudFile = new File(proc_root);
            if (!crudFile.exists()) {
                crudFile.mkdirs();
            }

            crudFile = new File(tableMetaRoot);
            if (!crudFile.exists()) {
                crudFile.mkdirs();
            }

            File modelFile = new File(Model_root);
            if (!modelFile.exists()) {
                modelFile.mkdirs();
            }
            try {

                // The context is cleared per table so values from the previous table are not
                // carried into this one.
                _ve.clear();
                _ve.put("tableInfo", tableInfo);
                // dataTypeWrapper is available only to procedure.vm. The clear at the DAL step
                // removes it, and the list, ajax-delete and model templates reuse the DAL context
                // holding just tableInfo.
                _ve.put("dataTypeWrapper", new DataTypeHelperWrapper());
                String str_res ="";
                // The classpath copy of each template is tried first, resolved relative to
                // BaseResource. If it is absent, parseTempalte loads it by name from the helper's
                // folder.
                InputStream _tplStream =  BaseResource.class.getResourceAsStream("/tpl/CodeGen/CRUD/procedure.vm");
                if (_tplStream != null)
                {
                    str_res = _ve.evaluate(_tplStream);
                    try {
                        _tplStream.close();
                    }catch (Exception ef)
                    {
                        ef.printStackTrace();
                    }

                }else
                {
                    str_res = _ve.parseTempalte("procedure.vm", "utf-8");
                }
                // The regex "\\\\#" matches a backslash followed by '#', so escaped hashes that
                // Velocity left in the output are restored. For example, "\#define" becomes
                // "#define".
                str_res =  str_res.replaceAll("\\\\#", "#");
                // proc_root already ends in '/', so the extra "/" only doubles the separator. The
                // name is trimmed, so "User " yields "User.sql".
                File f_sql = new File(proc_root + "/" + tableInfo.tableName.trim() + ".sql");
                if (!f_sql.exists()) {
                    f_sql.createNewFile();
                }
                // Any existing file content is replaced, so rerunning overwrites earlier output; it
                // is written as utf-8.
                try (Writer fw = new OutputStreamWriter(new FileOutputStream(f_sql), "UTF-8")) {
                    fw.write(str_res);
                }

                _ve.clear();
                _ve.put("tableInfo", tableInfo);

                InputStream _tplStream_dal =  BaseResource.class.getResourceAsStream("/tpl/CodeGen/CRUD/dal.vm");
                String str_res2 ="";
                if( _tplStream_dal ==null)
                {
                    str_res2 = _ve.parseTempalte("dal.vm", "utf-8");
                }
                else
                {
                    str_res2  =_ve.evaluate(_tplStream_dal);
                    _tplStream_dal.close();
                }
                str_res2 =  str_res2.replaceAll("\\\\#", "#");
                // tableMetaRoot already ends with a separator, so table "User" gives
                // ".../DAL/<sub>/UserDAL.java".
                File f_meta = new File(tableMetaRoot+""+tableInfo.tableName.trim()+"DAL.java");
                if (!f_meta.exists()) {
                    f_meta.createNewFile();
                }
                try (Writer fw2 = new OutputStreamWriter(new FileOutputStream(f_meta), "UTF-8")) {
                    fw2.write(str_res2);
                }

                /**
                 * 生成list页面
                 */
                String strres_list = "";
                // list.vm is evaluated with the same context set up for the DAL step.
                InputStream _tplStream_list =  BaseResource.class.getResourceAsStream("/tpl/CodeGen/CRUD/list.vm");
                if(_tplStream_list !=null)
                {
                    strres_list =  _ve.evaluate(_tplStream_list);
                    _tplStream_list.close();
                }else
                {
                    strres_list =  _ve.parseTempalte("list.vm", "utf-8");
                }

                strres_list = strres_list.replaceAll("\\\\#", "#");

                File view_path = new File(_savePath +"/crud/"+  tableInfo.getTableName() + "/views/"+tableInfo.getSubNameSpace()+"/");
                if(!view_path.exists())
                {
                    view_path.mkdirs();
                }
                // File normalises away the trailing '/' of the views directory, which is why
                // "/list.jsp" is appended with its own separator.
                File f_list_jsp_file = new File(view_path.getPath()+"/list.jsp");
                if(!f_list_jsp_file.exists())
                {
                    f_list_jsp_file.createNewFile();
                }
                try (Writer fw_listJSP = new OutputStreamWriter(new FileOutputStream(f_list_jsp_file), "UTF-8")) {
                    fw_listJSP.write(strres_list);
                }
                /**end*/


                /*
                * 生成ajax 删除的JSP模板
                * */
                String str_ajaxdel = "";
                InputStream _tplStream_ajax =  BaseResource.class.getResourceAsStream("/tpl/CodeGen/CRUD/ajax_delete.vm");
                if(_tplStream_ajax !=null)
                {
                    str_ajaxdel =  _ve.evaluate(_tplStream_ajax);
                    _tplStream_ajax.close();
                }
                else
                {
                    str_ajaxdel =  _ve.parseTempalte("ajax_delete.vm", "utf-8");
                }

                str_ajaxdel = str_ajaxdel.replaceAll("\\\\#", "#");

                File f_del = new File(view_path.getPath()+"/ajax_delete.jsp");
                if(!f_del.exists())
                {
                    f_del.createNewFile();
                }
                try (Writer fw_del = new OutputStreamWriter(new FileOutputStream(f_del), "UTF-8")) {
                    fw_del.write(str_ajaxdel);
                }
                /**end**/


                /**
                 * 生成Model类
                 */
                String str_model = "";
                InputStream _tplStream_model =  BaseResource.class.getResourceAsStream("/tpl/CodeGen/CRUD/model.vm");
                if(_tplStream_model !=null)
                {
                    str_model =  _ve.evaluate(_tplStream_model);
                    _tplStream_model.close();
                }
                else
                {
                    str_model =  _ve.parseTempalte("model.vm", "utf-8");
                }

                str_model = str_model.replaceAll("\\\\#", "#");

                // This path is built from getTableName() rather than the trimmed tableName, and
                // "/Model/"+"/" gives a doubled separator. For table "User" it ends in
                // "UserModel.java".
                File f_model = new File(_savePath +"/crud/"+  tableInfo.getTableName() + "/Model/"+"/"+tableInfo.getSubNameSpace()+"/"+tableInfo.getTableName()+"Model.java");
                if(!f_model.exists())
                {
                    f_model.createNewFile();
                }
                try (Writer fw_model = new OutputStreamWriter(new FileOutputStream(f_model), "UTF-8")) {
                    fw_model.write(str_model);
                }
                /**end**/

            } catch (Exception e) {
                // A failure at any step is logged with the same message and the loop moves on to
                // the next table; files already written for this table remain, and false is
                // returned at the end.
                System.out.println("======【在写入表格" + tableInfo.tableName + "的存储过程时出现问题】======");
                e.printStackTrace();
                written = false;
            }

        }
        // True only if every table's five files were all written.
        return written;
    }
}
