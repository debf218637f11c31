/*
 * Runs the JSP generators end to end into a temporary folder and reads the written files back.
 * FormGenerator_JSP.GenerateTpl on Account must write the form page, its ajax handler, five child
 * pages for the List<Address> field and Java model sources that compile together.
 * SimpleTplController writes a model fragment, a form page and a handler under BetterModel/simple,
 * and TplController with an unknown template must throw without leaving a file. main is launched
 * in a separate JVM whose default charset is ISO-8859-1, to show that pages are written as UTF-8.
 */
package ObreRix.CustomModel;

import ObreRix.CodeGeneratorsTest;
import ObreRix.FormGenerator_JSP;
import ObreRix.Utils.Annotations.Display;
import ObreRix.Utils.Annotations.Form;
import ObreRix.Utils.Annotations.UI;
import ObreRix.Utils.Annotations.Validate_isEmailAddr;
import ObreRix.Utils.Annotations.Validate_isRequired;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;

/**
 * formID becomes the form's id attribute, and name "user" prefixes every input id and name, as in
 * user.name.
 */
@Form(formID = "userForm", name = "user", name_ZH = "User")
class Account {
    @Display(name = "Name") @Validate_isRequired(ErrorMessage = "name is required")
    public String name;
    /**
     * UI.Passowrd must render as an input of type password.
     */
    @Display(name = "Password", ui = UI.Passowrd)
    public String password;
    @Display(name = "Mail", ui = UI.Email) @Validate_isEmailAddr(ErrorMessage = "bad mail")
    public String email;
    @Display(name = "About", ui = UI.TextArea)
    public String about;
    /**
     * The checkbox is expected to post the literal value "true".
     */
    @Display(name = "Paid", ui = UI.Checkbox)
    public boolean paid;
    /**
     * DateTimePicker renders as an input of type date.
     */
    @Display(name = "Due", ui = UI.DateTimePicker)
    public Date due;
    /**
     * This list's element class names the child pages: __add_child_Address.jsp,
     * __edit_child_Address.jsp and the three __ajax_ handlers.
     */
    public List<Address> addresses;
}

/**
 * Top level in this package, so the generated Address.java can compile next to Account.java, which
 * refers to it.
 */
class Address {
    @Display(name = "City") @Validate_isRequired(ErrorMessage = "city is required")
    public String city;
    public int zip;
}

public class FormGeneratorsTest {
    /**
     * Nested, so the handler must name it ObreRix.CustomModel.FormGeneratorsTest.Shipment.class;
     * its list field still yields no child link on the simple page.
     */
    static class Shipment {
        @Display(name = "City")
        public String city;
        public List<Address> parcels;
    }

    /**
     * Each test gets a fresh folder, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String read(File f) throws Exception {
        return CodeGeneratorsTest.read(f);
    }

    @Test
    public void generateTplWritesFormHandlerModelAndChildPages() throws Exception {
        File out = tmp.newFolder("out");
        // With handler name "ajax_account", the form posts to ajax_account.jsp, and every file
        // lands under out/BetterModel.
        FormGenerator_JSP.GenerateTpl(Account.class, out.getPath(), "", "ajax_account");
        File base = new File(out, "BetterModel");
        String form = read(new File(base, "Account.jsp"));
        assertTrue(form, form.contains("<form id=\"userForm\" method=\"post\" action=\"ajax_account.jsp\">"));
        assertTrue(form, form.contains("<label for=\"user.name\">Name</label>"));
        assertTrue(form, form.contains("<input type=\"password\" id=\"user.password\""));
        assertTrue(form, form.contains("<input type=\"email\" id=\"user.email\""));
        assertTrue(form, form.contains("<textarea id=\"user.about\""));
        assertTrue(form, form.contains("<input type=\"checkbox\" id=\"user.paid\" name=\"user.paid\" value=\"true\" />"));
        assertTrue(form, form.contains("<input type=\"date\" id=\"user.due\""));
        assertTrue(form, form.contains(">name is required</span>") && form.contains(">bad mail</span>"));
        assertTrue(form, form.contains("href=\"__add_child_Address.jsp\""));
        String handler = read(new File(base, "ajax_account.jsp"));
        // The handler binds the request, wrapped in RequestEX, to Account through its fully
        // qualified class.
        assertTrue(handler, handler.contains("new Aldaren.HTTP.RequestEX(request), ObreRix.CustomModel.Account.class"));
        String child = read(new File(base, "__add_child_Address.jsp"));
        assertTrue(child, child.contains("action=\"__ajax_add_Address.jsp\"") && child.contains(">city is required</span>"));
        // The edit page carries the index of the list element being edited.
        assertTrue(read(new File(base, "__edit_child_Address.jsp")).contains("name=\"index\""));
        assertTrue(read(new File(base, "__ajax_add_Address.jsp")).contains("list.add(binder.getBindedObject())"));
        // The index is read through the RequestEX that has taken the body.
        assertTrue(read(new File(base, "__ajax_edit_Address.jsp")).contains("list.set(Integer.parseInt(req.getParaValueByBoth(\"index\"))"));
        assertTrue(read(new File(base, "__ajax_delete_Address.jsp")).contains("list.remove(Integer.parseInt(req.getParaValueByBoth(\"index\"))"));
        String code = read(new File(base, "eform/Account.java"));
        assertTrue(code, code.contains("public List<Address> addresses;") && code.contains("public String email;"));
        // Both sources are compiled together because Account's List<Address> field needs Address.
        CodeGeneratorsTest.assertCompiles(tmp, new File(base, "eform/Account.java"), new File(base, "eform/Address.java"));
    }

    /** Writes the simple form of Shipment, titled with FormFactory's default Chinese name, into args[0]. */
    public static void main(String[] args) {
        new SimpleTplController(args[0]).GenerateForm(new FormFactory().model2FormInfo(Shipment.class), "cs", "");
    }

    @Test
    public void simpleControllerWritesItsThreeFiles() throws Exception {
        File out = tmp.newFolder("simple");
        SimpleTplController controller = new SimpleTplController(out.getPath());
        ObreRix.Utils.JAVA.FormModel form = new FormFactory().model2FormInfo(Shipment.class);
        // Writes eform/<class>.jsp, whose inputs use the "model." prefix rather than the form
        // name.
        controller.GenerateFormModel(form);
        controller.GenerateForm(form, "", "address_handler");
        controller.GenerateAjaxHandler(form, "address_handler.jsp");
        File base = new File(out, "BetterModel/simple");
        // getClassName names the files that the three calls wrote.
        String name = form.getClassName();
        assertTrue(read(new File(base, "eform/" + name + ".jsp")).contains("name=\"model.city\""));
        String page = read(new File(base, name + ".jsp"));
        assertTrue(page, page.contains("action=\"address_handler.jsp\"") && !page.contains("__add_child_"));
        assertTrue(read(new File(base, "address_handler.jsp")).contains("ObreRix.CustomModel.FormGeneratorsTest.Shipment.class"));
        // With no handler name the handler is ajax_<class>.jsp and the form page stays.
        controller.GenerateAjaxHandler(form, "");
        assertEquals(page, read(new File(base, name + ".jsp")));
        assertTrue(read(new File(base, "ajax_" + name + ".jsp")).contains("binder.getErrorMsg"));

        // The unknown template must raise a RuntimeException, and the next line checks that no
        // partial broken.jsp is left behind.
        assertThrows(RuntimeException.class, () -> new TplController(out.getPath(), "").GenerateAjaxHandlerTpl(form, "broken", "no_such_template.vm"));
        assertFalse(new File(out, "BetterModel/broken.jsp").exists());

        // Pages are UTF-8 whatever the platform's default charset.
        Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=ISO-8859-1", "-cp",
                System.getProperty("java.class.path"), FormGeneratorsTest.class.getName(), out.getPath()).inheritIO().start();
        // An exit code of 0 shows that main finished in the child JVM.
        assertEquals(0, run.waitFor());
        // ISO-8859-1 cannot encode these Chinese characters, so reading them back intact proves
        // the charset was set explicitly rather than taken from the platform default.
        assertTrue(read(new File(base, "cs.jsp")).contains("<title>表单</title>"));
    }
}
