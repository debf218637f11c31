package example;

import Aldaren.DBUtility.MSSQLHelper;
import ObreRix.CRUD.CRUDGenerator;
import ObreRix.FormGenerator_JSP;
import ObreRix.Utils.Annotations.Display;
import ObreRix.Utils.Annotations.Form;
import ObreRix.Utils.Annotations.UI;
import ObreRix.Utils.Annotations.Validate_isEmailAddr;
import ObreRix.Utils.Annotations.Validate_isRequired;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The library's example: generates into ./example-output the JSP form, handler and model of the
 * annotated class Account, and the CRUD files of a table made in the SQL Server stand-in (stubs/).
 * Run it with: mvn -B -q test-compile exec:java
 */
public class Example {
    public static void main(String[] args) throws Exception {
        File out = new File("example-output");
        FormGenerator_JSP.GenerateTpl(Account.class, out.getPath(), "account.jsp", "ajax_account");

        MSSQLHelper db = new MSSQLHelper("localhost", "sa", "", "ShopDB");
        Connection conn = db.getConnection();
        conn.createStatement().execute("create table Product (ProductID int identity(1,1) primary key,"
                + " Name nvarchar(50), Price decimal(10,2), Added datetime)");
        new CRUDGenerator(conn, out.getPath()).Generate(new ArrayList<String>(Arrays.asList("Product")));
        db.closeConnection();

        System.out.println("Generated files are in " + out.getAbsolutePath() + ":");
        Path root = out.toPath();
        Files.walk(root).filter(Files::isRegularFile).sorted().forEach(p -> System.out.println("  " + root.relativize(p)));
    }
}

@Form(formID = "accountForm", name = "account", name_ZH = "Account")
class Account {
    @Display(name = "Name") @Validate_isRequired(ErrorMessage = "Name is required")
    public String name;
    @Display(name = "E-mail", ui = UI.Email) @Validate_isEmailAddr(ErrorMessage = "Not an e-mail address")
    public String email;
    @Display(name = "Password", ui = UI.Passowrd)
    public String password;
}
