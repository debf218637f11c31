/*
 * Reads column and primary-key metadata for named SQL Server tables into TableInfo objects, then
 * renders Velocity templates with that metadata to write generated Model, ViewModel, SQL, DAL, JSP
 * view and Service files. MSSQL_getTableInfo is static and needs only a connection. The three
 * generators are instance methods that use the save path, namespace, sub-namespace and prefix
 * given to the constructor, stamping them onto each table object before rendering. Each generator
 * builds per-table folder paths, makes the folders, and loads the table into one shared
 * VelocityHelper context. It then hands each template to ParseAndSaveTpl, which renders and writes
 * one file. The generators differ in input type, in the templates they render and in the helper
 * objects they put in the context.
 */
package ObreRix;

import Aldaren.Common.StringUtil;
import Aldaren.ViewEngine.VelocityHelper;
import Aldaren.util.DataTable;
import Aldaren.util.DataTableHelper;
import Aldaren.util.OperationResult;

import ObreRix.MSSQL.DataTypeHelperWrapper;
import ObreRix.Utils.DBObject.ColumnInfo;
import ObreRix.Utils.DBObject.TableInfo;
import ObreRix.Utils.GenModel.ChildListTypeWrapper;
import ObreRix.Utils.GenModel.DisplayTypeWrapper;
import ObreRix.Utils.GenModel.GenTableInfo;
import ObreRix.Utils.GenModel.ValidateTypeWrapper;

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
 * Generates CRUD source files (Model, ViewModel, SQL procedures, DAL, JSP views, Service) from
 * table metadata through Velocity templates. All output goes under _savePath/crud/<table>/, joined
 * with '/' separators, which Java takes on every system.
 */
public class TableGenerator {
    /**
     * Root folder for all output; it is public, so a caller can change it after construction, and
     * each generator reads it at the moment it runs.
     */
    public String _savePath = "";

    /**
     * 从MSSQL数据库获取到表的基本信息，
     * 生成TableInfo对象的列表
     */
    public static ArrayList<TableInfo> MSSQL_getTableInfo(Connection _conn, ArrayList<String> tableList, String paraPrefix) {
        // Builds one TableInfo per entry of tableList, in the same order, and an empty tableList
        // gives an empty list. On any exception it prints the trace and returns null rather than a
        // partial list, so callers must check for null.
        ArrayList<TableInfo> tableInfolist = new ArrayList<TableInfo>();
        try {
            for (String tableName : tableList) {
                Statement stmt = _conn.createStatement();
                // TOP 1 is SQL Server syntax: at most one row comes back, and only the result's
                // metadata is read, so an empty table still yields its full column list.
                ResultSet rs1 = stmt.executeQuery("select top 1 * from " + tableName);
                ResultSetMetaData rs_meta = rs1.getMetaData();


                //primary key
                DatabaseMetaData dbmeta = _conn.getMetaData();

                // Null catalog and schema mean JDBC does not narrow the key lookup by them.
                ResultSet rs_primaryKeys = dbmeta.getPrimaryKeys(null, null, tableName);

                DataTable dt_pks = DataTableHelper.rs2datatable(rs_primaryKeys);
                rs_primaryKeys.close();
                String PKName = "";
                // Only the first key row is used, so for a composite key PKColumn ends up as that
                // one column; with no key row PKName stays empty and PKColumn is not assigned
                // here.
                if (dt_pks.getRows().size() > 0) {
                    // COLUMN_NAME is the standard column of the JDBC primary-key result that holds
                    // the key column's name.
                    PKName = dt_pks.get(0).get("COLUMN_NAME").toString();
                }

                int totalColumns = rs_meta.getColumnCount();
                TableInfo tableInfo = new TableInfo();
                tableInfo.paraPrefix = paraPrefix;
                tableInfo.tableName = tableName;
                // JDBC column indices start at 1, so the loop runs from 1 to totalColumns
                // inclusive; a three-column table visits 1, 2 and 3.
                for (int ii = 1; ii <= totalColumns; ii++) {
                    ColumnInfo columnInfo_tmp = new ColumnInfo();
                    // The column label is stored as the name, and it is this value that the
                    // primary-key match below compares with.
                    columnInfo_tmp.columnName = rs_meta.getColumnLabel(ii);
                    columnInfo_tmp.columnClassName = rs_meta.getColumnClassName(ii);
                    columnInfo_tmp.columnType = rs_meta.getColumnType(ii);
                    columnInfo_tmp.Scale = rs_meta.getScale(ii);

                    columnInfo_tmp.columnTypeName = rs_meta.getColumnTypeName(ii);
                    columnInfo_tmp.columnCatalogName = rs_meta.getCatalogName(ii);

                    columnInfo_tmp.Precision = rs_meta.getPrecision(ii);
                    columnInfo_tmp.columnDisplaySize = rs_meta.getColumnDisplaySize(ii);
                    columnInfo_tmp.autoIncrement = rs_meta.isAutoIncrement(ii);
                    // Autoincrement columns are listed by name in autoIncrementList as well as
                    // being kept in columnList.
                    if (columnInfo_tmp.autoIncrement) {
                        tableInfo.autoIncrementList.add(columnInfo_tmp.columnName);
                    }
                    // The match uses equals, so it is exact and case-sensitive; a key name
                    // reported in a different case from the label leaves PKColumn unassigned.
                    if (!StringUtil.isNullOrEmpty(PKName) && PKName.equals(columnInfo_tmp.columnName)) {
                        tableInfo.PKColumn = columnInfo_tmp;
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
            return null;
        }
    }

    /**
     * The generators copy these three values onto every table object, overwriting what it held,
     * including the paraPrefix set by MSSQL_getTableInfo.
     */
    private String _prefix = "";
    private String _nameSpace = "";
    private String _subNameSpace = "";

    /**
     * Parameters are only stored; nothing is created on disk until a generator runs.
     */
    public TableGenerator(String _savePath, String NameSpace, String SubNameSpace, String prefix) {
        this._savePath = _savePath;
        _nameSpace = NameSpace;
        _subNameSpace = SubNameSpace;
        _prefix = prefix;
    }


    /**
     * Wraps the single table in a one-element list, so it takes the same path and gets the same
     * kind of result as the list overload.
     */
    public OperationResult tplRender(TableInfo tableInfo) {
        ArrayList<TableInfo> tableInfos = new ArrayList<TableInfo>();
        tableInfos.add(tableInfo);
        return tplRender(tableInfos);
    }


    /**
     * 按模板输出Model、ViewModel、存储过程、DAL、视图及Service层文件
     */
    public OperationResult tplRender(ArrayList<TableInfo> tableInfoList) {
        // A null or empty list returns a failed result before the file system is touched.
        // Otherwise the method stops at the first table whose rendering throws, and files already
        // written for earlier tables stay in place.
        OperationResult opres = new OperationResult();
        if (tableInfoList == null || tableInfoList.size() <= 0) {
            opres.status = false;
            opres.message = "======【警告：table信息列表为空】=======";
            return opres;
        }
        // The top-level crud folder is made once before the loop; the per-table folders are made
        // inside it.
        File crudFile = new File(_savePath + "/crud/");
        if (!crudFile.exists())
            crudFile.mkdirs();
        // One helper serves every table; clear() is called at the start of each table before that
        // table's values are put in.
        VelocityHelper _ve = new VelocityHelper("/tpl/CodeGen/new_crud/");
        for (TableInfo tableInfo : tableInfoList) {

            // This must run before the paths below are built, because they read the sub-namespace
            // that is set here.
            tableInfo.subNameSpace = _subNameSpace;
            tableInfo.Namespace = _nameSpace;
            tableInfo.paraPrefix = _prefix;
            // Example: _savePath "out", table "User", sub-namespace "admin" gives
            // "out/crud/User/procedures/admin/".
            String proc_root = _savePath + "/crud/" + tableInfo.getTableName() + "/procedures/" + tableInfo.getSubNameSpace() + "/";
            // The other folders follow the same pattern as proc_root, with DAL, Model, ViewModel,
            // views or Service/Mgr in place of procedures.
            String tableMetaRoot = _savePath + "/crud/" + tableInfo.getTableName() + "/DAL/" + tableInfo.getSubNameSpace() + "/";
            String Model_root = _savePath + "/crud/" + tableInfo.getTableName() + "/Model/" + tableInfo.getSubNameSpace() + "/";
            String VModel_root = _savePath + "/crud/" + tableInfo.getTableName() + "/ViewModel/" + tableInfo.getSubNameSpace() + "/";
            String views_root = _savePath + "/crud/" + tableInfo.getTableName() + "/views/" + tableInfo.getSubNameSpace() + "/";
            String service_root = _savePath + "/crud/" + tableInfo.getTableName() + "/Service/Mgr/" + tableInfo.getSubNameSpace() + "/";
            crudFile = new File(proc_root);

            if (!crudFile.exists())
                crudFile.mkdirs();
            crudFile = new File(tableMetaRoot);
            if (!crudFile.exists())
                crudFile.mkdirs();
            File modelFile = new File(Model_root);
            if (!modelFile.exists())
                modelFile.mkdirs();
            File viewsFile = new File(views_root);
            if (viewsFile.exists())
                viewsFile.mkdirs();

            //viewmodel路径
            File viewM_file = new File(VModel_root);
            if (!viewM_file.exists())
                viewM_file.mkdirs();
            File service_file = new File(service_root);
            if (!service_file.exists())
                service_file.mkdirs();
            try {
                _ve.clear();
                _ve.put("tableInfo", tableInfo);
                _ve.put("dataTypeWrapper", new DataTypeHelperWrapper());

                // Eleven templates are rendered in this order. Generated class and SQL files use
                // the trimmed tableName: table " User " gives UserModel.java, UserVModel.java,
                // User.sql, UserDAL.java and UserService.java. The JSP views get fixed names such
                // as list.jsp.
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/model.vm", "model.vm", Model_root + "/" + tableInfo.tableName.trim() + "Model.java");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/viewmodel.vm", "viewmodel.vm", VModel_root + "/" + tableInfo.tableName.trim() + "VModel.java");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/procedure.vm", "procedure.vm", proc_root + "/" + tableInfo.tableName.trim() + ".sql");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/dal.vm", "dal.vm", tableMetaRoot + "/" + tableInfo.tableName.trim() + "DAL.java");
                // The repeated slashes in this and the other joined paths do no harm, because
                // java.io.File collapses duplicate separators when it builds a path.
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/list.vm", "list.vm", views_root + "/" + "/list.jsp");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/ajax_delete.vm", "ajax_delete.vm", views_root + "/ajax_delete.jsp");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/add.vm", "add.vm", views_root + "/add.jsp");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/edit.vm", "edit.vm", views_root + "/edit.jsp");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/ajax_add.vm", "ajax_add.vm", views_root + "/ajax_add.jsp");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/ajax_edit.vm", "ajax_edit.vm", views_root + "/ajax_edit.jsp");
                //service layer
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/service_layer.vm", "service_layer.vm", service_root + "/" + tableInfo.tableName.trim() + "Service.java");

            } catch (Exception e) {

                // The message names the table but not the template; ParseAndSaveTpl has already
                // printed the failing template and its output path.
                opres.status = false;
                opres.message = "======【在写入表格" + tableInfo.tableName + "的存储过程时出现问题】======";
                e.printStackTrace();
                return opres;
            }

        }

        // Reached only when every table rendered without throwing; the message points the user to
        // the save path.
        opres.status = true;
        opres.message = "全部生成成功，请到【" + _savePath + "】查看生成的文件！";
        return opres;
    }

    /**
     * Same flow as tplRender, but it renders only the model, viewmodel, procedure, DAL and list
     * templates and makes no Service folder. It also puts display, child-list and validation
     * helper objects into the context.
     */
    public OperationResult CRUDGenerate(ArrayList<TableInfo> tableInfoList) {
        OperationResult opres = new OperationResult();
        if (tableInfoList == null || tableInfoList.size() <= 0) {
            opres.status = false;
            opres.message = "======【警告：table信息列表为空】=======";
            return opres;
        }
        File crudFile = new File(_savePath + "/crud/");
        if (!crudFile.exists())
            crudFile.mkdirs();
        VelocityHelper _ve = new VelocityHelper("/tpl/CodeGen/new_crud/");
        for (TableInfo tableInfo : tableInfoList) {
            tableInfo.subNameSpace = _subNameSpace;
            tableInfo.Namespace = _nameSpace;
            tableInfo.paraPrefix = _prefix;
            String proc_root = _savePath + "/crud/" + tableInfo.getTableName() + "/procedures/" + tableInfo.getSubNameSpace() + "/";
            String tableMetaRoot = _savePath + "/crud/" + tableInfo.getTableName() + "/DAL/" + tableInfo.getSubNameSpace() + "/";
            String Model_root = _savePath + "/crud/" + tableInfo.getTableName() + "/Model/" + tableInfo.getSubNameSpace() + "/";
            String VModel_root = _savePath + "/crud/" + tableInfo.getTableName() + "/ViewModel/" + tableInfo.getSubNameSpace() + "/";
            String views_root = _savePath + "/crud/" + tableInfo.getTableName() + "/views/" + tableInfo.getSubNameSpace() + "/";

            crudFile = new File(proc_root);

            if (!crudFile.exists())
                crudFile.mkdirs();
            crudFile = new File(tableMetaRoot);
            if (!crudFile.exists())
                crudFile.mkdirs();
            File modelFile = new File(Model_root);
            if (!modelFile.exists())
                modelFile.mkdirs();
            File viewsFile = new File(views_root);
            if (viewsFile.exists())
                viewsFile.mkdirs();

            //viewmodel路径
            File viewM_file = new File(VModel_root);
            if (!viewM_file.exists())
                viewM_file.mkdirs();
            try {
                _ve.clear();
                _ve.put("tableInfo", tableInfo);
                _ve.put("dataTypeWrapper", new DataTypeHelperWrapper());
                _ve.put("_uiWrapper", new DisplayTypeWrapper());
                _ve.put("_childListTypeWrapper", new ChildListTypeWrapper());
                _ve.put("dataTypeWrapper", new DataTypeHelperWrapper());
                _ve.put("_ruleTypeWrapper", new ValidateTypeWrapper());

                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/model.vm", "model.vm", Model_root + "/" + tableInfo.tableName.trim() + "Model.java");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/viewmodel.vm", "viewmodel.vm", VModel_root + "/" + tableInfo.tableName.trim() + "VModel.java");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/procedure.vm", "procedure.vm", proc_root + "/" + tableInfo.tableName.trim() + ".sql");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/dal.vm", "dal.vm", tableMetaRoot + "/" + tableInfo.tableName.trim() + "DAL.java");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/list.vm", "list.vm", views_root + "/list.jsp");


            } catch (Exception e) {
                opres.status = false;
                opres.message = "======【在写入表格" + tableInfo.tableName + "的存储过程时出现问题】======";
                e.printStackTrace();
                return opres;
            }
        }
        opres.status = true;
        opres.message = "全部生成成功，请到【" + _savePath + "】查看生成的文件！";
        return opres;
    }

    /**
     * Takes one GenTableInfo instead of a list and returns a failed result when it is null. It
     * renders only the add and edit views and the service class, with the same helper objects as
     * CRUDGenerate.
     */
    public OperationResult EditionGenerate(GenTableInfo genTableInfo) {
        OperationResult opres = new OperationResult();
        if (genTableInfo == null) {
            opres.status = false;
            opres.message = "======【警告：GentableInfo的信息列表为空】=======";
            return opres;
        }
        File crudFile = new File(_savePath + "/crud/");
        if (!crudFile.exists())
            crudFile.mkdirs();
        VelocityHelper _ve = new VelocityHelper("/tpl/CodeGen/new_crud/");
        if (genTableInfo != null) {
            GenTableInfo tableInfo = genTableInfo;
            tableInfo.SubNameSpace = _subNameSpace;
            tableInfo.NameSpace = _nameSpace;
            tableInfo.prefix = _prefix;
            String proc_root = _savePath + "/crud/" + tableInfo.getTableName() + "/procedures/" + tableInfo.getSubNameSpace() + "/";
            String tableMetaRoot = _savePath + "/crud/" + tableInfo.getTableName() + "/DAL/" + tableInfo.getSubNameSpace() + "/";
            String Model_root = _savePath + "/crud/" + tableInfo.getTableName() + "/Model/" + tableInfo.getSubNameSpace() + "/";
            String VModel_root = _savePath + "/crud/" + tableInfo.getTableName() + "/ViewModel/" + tableInfo.getSubNameSpace() + "/";
            String views_root = _savePath + "/crud/" + tableInfo.getTableName() + "/views/" + tableInfo.getSubNameSpace() + "/";
            String service_root = _savePath + "/crud/" + tableInfo.getTableName() + "/Service/Mgr/" + tableInfo.getSubNameSpace() + "/";
            crudFile = new File(proc_root);

            if (!crudFile.exists())
                crudFile.mkdirs();
            crudFile = new File(tableMetaRoot);
            if (!crudFile.exists())
                crudFile.mkdirs();
            File modelFile = new File(Model_root);
            if (!modelFile.exists())
                modelFile.mkdirs();
            File viewsFile = new File(views_root);
            if (viewsFile.exists())
                viewsFile.mkdirs();

            //viewmodel路径
            File viewM_file = new File(VModel_root);
            if (!viewM_file.exists())
                viewM_file.mkdirs();
            File service_file = new File(service_root);
            if (!service_file.exists())
                service_file.mkdirs();
            try {
                _ve.clear();
                _ve.put("tableInfo", tableInfo);
                _ve.put("_uiWrapper", new DisplayTypeWrapper());
                _ve.put("_childListTypeWrapper", new ChildListTypeWrapper());
                _ve.put("dataTypeWrapper", new DataTypeHelperWrapper());
                _ve.put("_ruleTypeWrapper", new ValidateTypeWrapper());

                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/add.vm", "add.vm", views_root + "/add.jsp");
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/edit.vm", "edit.vm", views_root + "/edit.jsp");
                // Unlike in tplRender, the service file name comes from getTableName() rather than
                // from a trimmed tableName field.
                ParseAndSaveTpl(_ve, "/tpl/CodeGen/new_crud/service_layer.vm", "service_layer.vm", service_root + "/" + tableInfo.getTableName() + "Service.java");

            } catch (Exception e) {

                opres.status = false;
                opres.message = "======【在写入表格" + tableInfo.getTableName() + "的存储过程时出现问题】======";
                e.printStackTrace();
                return opres;
            }

        }

        opres.status = true;
        opres.message = "全部生成成功，请到【" + _savePath + "】查看生成的文件！";
        return opres;
    }

    /**
     * tplName is the bare template name, e.g. "model.vm". It is used when resourcePath cannot be
     * found on the classpath. Any exception is printed and thrown on to the caller's
     * catch block, which reports the run as failed.
     */
    private void ParseAndSaveTpl(VelocityHelper ve, String resourcePath, String tplName, String SavePath) {
        // Renders one template with the helper's current context and writes the text to SavePath,
        // creating any missing parent folders.
        String str_res2 = "";

        try {
            // resourcePath starts with '/', so Class.getResourceAsStream looks it up from the
            // classpath root rather than relative to the package of BaseResource.
            InputStream _tplStream = BaseResource.class.getResourceAsStream(resourcePath);
            if (_tplStream == null) {
                //资源中找不到，从文件里面找
                str_res2 = ve.parseTempalte(tplName, "utf-8");
            } else {
                str_res2 = ve.evaluate(_tplStream);
                _tplStream.close();
            }
            // The Java literal is the regex for a backslash followed by '#', so each such pair in
            // the rendered text becomes a bare '#'; for example, "\#include" turns into
            // "#include".
            str_res2 = str_res2.replaceAll("\\\\#", "#");
            File outFile = new File(SavePath);
            // getParentFile is non-null here because every caller passes a path with folders in
            // front of the file name.
            if (!outFile.getParentFile().exists())
                outFile.getParentFile().mkdirs();
            if (!outFile.exists()) {
                outFile.createNewFile();
            }
            // An existing file is truncated, so earlier output is replaced rather than appended. It
            // is written as utf-8, the charset the template was read in.
            try (Writer fw2 = new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8")) {
                fw2.write(str_res2);
            }
        } catch (Exception e) {
            // The wrapped exception keeps the original as its cause, so the stack trace the caller
            // prints still shows the real failure.
            System.out.println("生成的模板【" + resourcePath + "】出现错误，该保存路径为：【" + SavePath + "】具体原因为：");
            throw new RuntimeException(e);
        }
    }


}
