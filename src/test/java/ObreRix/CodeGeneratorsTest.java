/*
 * Runs the code generators against the shopDB tables, or against a hand-built GenTableInfo, and
 * checks the text they write. Generated files are read back as UTF-8 and searched for key
 * fragments, and generated Java sources are compiled with the system compiler to show that they
 * build. Procedure wrappers are generated through a proxied connection that reports one parameter
 * as input/output, and the enum wrapper is generated from names alone.
 */
package ObreRix;

import Aldaren.util.OperationResult;
import ObreRix.CRUD.CRUDGenerator;
import ObreRix.MSSQL.ProcedureGenerator;
import ObreRix.Utils.DBObject.TableInfo;
import ObreRix.Utils.GenModel.DisplayType;
import ObreRix.Utils.GenModel.GenTableInfo;
import ObreRix.Utils.GenModel.ParameterInfo;
import ObreRix.Utils.GenModel.ValidateRuleInfo;
import ObreRix.Utils.GenModel.ValidateType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import javax.tools.ToolProvider;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

public class CodeGeneratorsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    public static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    /** Compiles the given sources into a temporary folder and fails with javac's output. */
    public static void assertCompiles(TemporaryFolder tmp, File... sources) throws Exception {
        // Needs a JDK, since getSystemJavaCompiler gives null on a runtime without a compiler;
        // each call compiles into a fresh folder, and all sources go to one javac run so that
        // references between them resolve.
        ArrayList<String> args = new ArrayList<String>(Arrays.asList("-d", tmp.newFolder().getPath()));
        for (File f : sources) args.add(f.getPath());
        java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, err, args.toArray(new String[0]));
        assertEquals(err.toString(), 0, rc);
    }

    static ArrayList<String> tables(String... names) {
        return new ArrayList<String>(Arrays.asList(names));
    }

    @Test
    public void crudGeneratorWritesFiveFilesPerTable() throws Exception {
        Connection conn = CodeGenHelperTest.shopDB();
        File out = tmp.newFolder("out");
        // The parameter prefix p_ goes into procedure parameter names, and admin adds a folder
        // level under each kind of output in crud/<table>.
        assertTrue(new CRUDGenerator(conn, out.getPath()).Generate(tables("Orders", "Tags"), "p_", "shop", "admin"));
        File base = new File(out, "crud/Orders");
        String sql = read(new File(base, "procedures/admin/Orders.sql"));
        // The declaration @p_OrderID int, must be absent even though the delete statement uses
        // @p_OrderID, and no update procedure is written.
        assertTrue(sql, sql.contains("@p_Title nvarchar(50)") && !sql.contains("@p_OrderID int,"));
        assertTrue(sql, sql.contains("DELETE FROM [Orders] WHERE [OrderID] = @p_OrderID") && !sql.contains("_Update"));
        assertTrue(read(new File(base, "views/admin/list.jsp")).contains("<th>CreatedAt</th>"));
        assertTrue(read(new File(base, "views/admin/ajax_delete.jsp")).contains("StringUtil.toInt(key)"));
        assertCompiles(tmp, new File(base, "Model/admin/OrdersModel.java"), new File(base, "DAL/admin/OrdersDAL.java"));
        // Tags has no primary key, so it gets no delete procedure, yet its DAL is still written.
        assertFalse(read(new File(out, "crud/Tags/procedures/admin/Tags.sql")).contains("_Delete"));
        assertTrue(new File(out, "crud/Tags/DAL/admin/TagsDAL.java").exists());

        File empty = tmp.newFolder("empty");
        // An empty table list succeeds and writes nothing; an unknown table makes Generate return
        // false.
        assertTrue(new CRUDGenerator(conn, empty.getPath()).Generate(tables()));
        assertEquals(0, empty.listFiles().length);
        assertFalse(new CRUDGenerator(conn, empty.getPath()).Generate(tables("NoSuchTable")));
    }

    @Test
    public void tableGeneratorRendersTheFullLayer() throws Exception {
        Connection conn = CodeGenHelperTest.shopDB();
        // Read with an empty prefix; the p_ in the generated procedures comes from the generator's
        // own argument.
        ArrayList<TableInfo> infos = TableGenerator.MSSQL_getTableInfo(conn, tables("Orders", "Tags"), "");
        File out = tmp.newFolder("full");
        TableGenerator generator = new TableGenerator(out.getPath(), "shop", "", "p_");
        assertTrue(generator.tplRender(infos).status);
        File base = new File(out, "crud/Orders");
        // tplRender writes these eleven files per table, and each must be non-empty.
        String[] files = {"Model/OrdersModel.java", "ViewModel/OrdersVModel.java", "procedures/Orders.sql",
                "DAL/OrdersDAL.java", "views/list.jsp", "views/ajax_delete.jsp", "views/add.jsp", "views/edit.jsp",
                "views/ajax_add.jsp", "views/ajax_edit.jsp", "Service/Mgr/OrdersService.java"};
        for (String f : files) assertTrue(f, new File(base, f).length() > 0);
        assertTrue(read(new File(base, "procedures/Orders.sql")).contains("UPDATE [Orders] SET [Title] = @p_Title"));
        String edit = read(new File(base, "views/edit.jsp"));
        assertTrue(edit, edit.contains("type=\"hidden\" name=\"OrderID\"") && edit.contains("name=\"Amount\""));
        // The edit page loads the row through the DAL, using the connection kept in the
        // application attribute conn, and HTML-encodes each value it shows.
        assertTrue(edit, edit.contains("new OrdersDAL((java.sql.Connection) application.getAttribute(\"conn\")).get(request.getParameter(\"OrderID\"))")
                && edit.contains("name=\"Title\" value=\"<%= StringUtil.HtmlEncode(StringUtil.toString(row.getTitle())) %>\""));
        assertTrue(read(new File(base, "DAL/OrdersDAL.java")).contains("\"select * from [Orders] where [OrderID] = ?\""));
        assertTrue(read(new File(base, files[10])).contains("package shop.Service.Mgr;"));
        // The add page leaves out the identity key entirely.
        assertFalse(read(new File(base, "views/add.jsp")).contains("OrderID"));
        assertTrue(read(new File(base, "views/ajax_edit.jsp")).contains(".update(model)"));
        // Indices 0, 1, 3 and 10 pick the Java sources out of files; the JSP and SQL files are not
        // compiled.
        assertCompiles(tmp, new File(base, files[0]), new File(base, files[1]), new File(base, files[3]), new File(base, files[10]));
        assertCompiles(tmp, new File(out, "crud/Tags/Model/TagsModel.java"), new File(out, "crud/Tags/DAL/TagsDAL.java"),
                new File(out, "crud/Tags/Service/Mgr/TagsService.java"));

        File part = tmp.newFolder("part");
        assertTrue(new TableGenerator(part.getPath(), "shop", "", "p_").CRUDGenerate(infos).status);
        // CRUDGenerate leaves five entries directly under crud/Orders, folders included, and no
        // add page.
        assertEquals(5, new File(part, "crud/Orders").listFiles().length);
        assertFalse(new File(part, "crud/Orders/views/add.jsp").exists());

        assertFalse(generator.tplRender(new ArrayList<TableInfo>()).status);
        // A file where the output folder should be: nothing can be written, and the run says so.
        File blocker = tmp.newFile("blocker");
        assertFalse(new TableGenerator(blocker.getPath(), "shop", "", "p_").tplRender(infos).status);

        // A relative output path is resolved against the working directory; tplRender also takes a
        // single TableInfo, here Tags, with empty package and subfolder.
        File relative = new File("target/relative-out");
        assertTrue(new TableGenerator("target/relative-out", "", "", "").tplRender(infos.get(1)).status);
        assertTrue(new File(relative.getAbsoluteFile(), "crud/Tags/Model/TagsModel.java").exists());
    }

    @Test
    public void editionGenerateUsesTheParameters() throws Exception {
        // Built by hand without a database: pkName names the key, and each paraNameZH becomes the
        // field's label, left empty for the key.
        GenTableInfo info = new GenTableInfo();
        info.TableName = "Product";
        info.pkName = "ProductID";
        for (String[] p : new String[][]{{"ProductID", ""}, {"Name", "Product name"}, {"Price", "Price"}, {"Mail", "Mail"}}) {
            ParameterInfo para = new ParameterInfo();
            para.paraName = p[0];
            para.paraNameZH = p[1];
            info.paraList.add(para);
        }
        ParameterInfo mail = info.paraList.get(3);
        mail.displayType = DisplayType.Email;
        ValidateRuleInfo required = new ValidateRuleInfo();
        required.ruleType = ValidateType.IsRequired;
        required.ErrorMessage = "mail is required";
        mail.validateList.add(required);
        File out = tmp.newFolder("edition");
        assertTrue(new TableGenerator(out.getPath(), "shop", "admin", "").EditionGenerate(info).status);
        String add = read(new File(out, "crud/Product/views/admin/add.jsp"));
        assertTrue(add, add.contains("<label>Product name</label> <input type=\"text\" name=\"Name\" />"));
        // The Email display type selects an email input, and each validation rule adds a span
        // carrying the rule type and its message right after it.
        assertTrue(add, add.contains("<input type=\"email\" name=\"Mail\" />\n<span class=\"validate\" data-rule=\"IsRequired\">mail is required</span>"));
        String edit = read(new File(out, "crud/Product/views/admin/edit.jsp"));
        assertTrue(edit, edit.contains("type=\"hidden\" name=\"ProductID\"") && edit.contains("action=\"ajax_edit.jsp\""));
        String service = read(new File(out, "crud/Product/Service/Mgr/admin/ProductService.java"));
        // The admin subfolder extends both the service's package and its DAL import.
        assertTrue(service, service.contains("package shop.Service.Mgr.admin;") && service.contains("import shop.DAL.admin.ProductDAL;"));
    }

    /** H2 has no OUTPUT parameters: this connection's metadata reports parameter P2 as input/output, as SQL Server does. */
    @SuppressWarnings("unchecked")
    static <T> T withInOutP2(T target) {
        // Proxies only the interface the object has, testing ResultSet first; returned Statement
        // objects are left unwrapped.
        Class<?> type = target instanceof ResultSet ? ResultSet.class : target instanceof DatabaseMetaData ? DatabaseMetaData.class : Connection.class;
        return (T) Proxy.newProxyInstance(CodeGeneratorsTest.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object result = method.invoke(target, args);
            // Only getObject by column index is changed: when that column is COLUMN_TYPE and the
            // current row's COLUMN_NAME is P2, the answer becomes 2, the JDBC value for an
            // input/output procedure column.
            if (target instanceof ResultSet && method.getName().equals("getObject") && args[0] instanceof Integer
                    && ((ResultSet) target).getMetaData().getColumnLabel((Integer) args[0]).equals("COLUMN_TYPE")
                    && "P2".equals(((ResultSet) target).getString("COLUMN_NAME"))) return 2;
            // Wrapping every returned ResultSet and DatabaseMetaData carries the override from the
            // connection through getMetaData to the procedure-column rows.
            return result instanceof ResultSet || result instanceof DatabaseMetaData ? withInOutP2(result) : result;
        });
    }

    @Test
    public void procedureWrappersListEachRoutine() throws Exception {
        Connection conn = CodeGenHelperTest.shopDB();
        conn.createStatement().execute("create alias if not exists dbo.AddTax for \"java.lang.Math.addExact(int,int)\"");
        // The alias gives AddTax two int parameters, P1 and P2; through the proxy only P2 is
        // registered as an output, with type 4, the java.sql.Types code for INTEGER.
        String text = ProcGenerator_MSSQL.Generate(withInOutP2(conn), "dbo", "AddTax");
        assertTrue(text, text.contains("public static boolean AddTax(Connection conn, int P1, int P2)"));
        assertTrue(text, text.contains("{call AddTax(?,?)}") && text.contains("cs.registerOutParameter(2, 4);"));
        assertFalse(text, text.contains("registerOutParameter(1"));

        File out = tmp.newFolder("procs");
        // Uses the unproxied connection; the test expects an empty string back and a class, named
        // by the last argument, under procedures.
        assertEquals("", new ProcedureGenerator(conn, out.getPath(), "dbo").GenerateProcedures(null, "ShopProcs"));
        String file = read(new File(out, "procedures/ShopProcs.java"));
        assertTrue(file, file.contains("public class ShopProcs") && file.contains("AddTax(Connection conn"));
    }

    @Test
    public void enumWrapperHasOneTestPerConstant() {
        String code = EnumWrapperGen.Generate("Color", new String[]{"RED", "GREEN"});
        assertTrue(code, code.contains("public class ColorWrapper"));
        // Each constant gets its own is-method, such as isRED, which compares the argument with
        // ==.
        assertTrue(code, code.contains("public boolean isRED(Color _enumtype)") && code.contains("return _enumtype == Color.GREEN;"));
    }
}
