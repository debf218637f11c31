/*
 * Turns one model class into generated form pages, form-model pages and ajax handler pages by
 * rendering templates. The class is first turned into a FormModel, and each of its CustomObject
 * parameters whose class can be loaded becomes a child FormModel. Both Run overloads render the
 * main form, its model and its ajax handler through one TplController, then handle each child;
 * array children also get add, edit and delete pages and handlers. GenerateSimpleForm instead
 * renders a single form without children through SimpleTplController. _savePath is the output root
 * handed to every controller.
 */
package ObreRix.CustomModel;

import ObreRix.JavaDataType;
import ObreRix.Utils.JAVA.FormModel;
import ObreRix.Utils.JAVA.FormParameter;

import java.util.ArrayList;

public class Generator {
    /**
     * Output root given to each controller when it is built; Run reads it on every call, so
     * setting it between calls changes where later output goes.
     */
    public String _savePath = "";

    public Generator(String SavePath) {
        _savePath = SavePath;
    }

    /**
     * Renders the ajax handler first, then the form page that refers to ajaxFileName, then the
     * model page; child object parameters get no extra pages on this path.
     */
    private void GenerateSimpleForm(Class clazz, String formFileName, String ajaxFileName) {
        FormFactory formFactory = new FormFactory();
        FormModel main_form = formFactory.model2FormInfo(clazz);

        SimpleTplController stplEngine = new SimpleTplController(this._savePath);
        stplEngine.GenerateAjaxHandler(main_form, ajaxFileName);
        stplEngine.GenerateForm(main_form, formFileName, ajaxFileName);
        stplEngine.GenerateFormModel(main_form);
    }

    /**
     * ajaxFileName serves twice: as the handler's output name and as the target the form page is
     * rendered with.
     */
    public void Run(Class clazz, String formFileName, String ajaxFileName) {
        FormFactory formFactory = new FormFactory();
        FormModel main_form = formFactory.model2FormInfo(clazz);

        ArrayList<FormModel> childForms = new ArrayList<FormModel>();
        ArrayList<Integer> childIndexList = new ArrayList<Integer>();
        // Starts at -1 and is incremented before the type test, so inside the body it is the
        // current parameter's position in the list, non-custom ones included; the third parameter
        // gives 2.
        int parameterIndex = -1;

        for (FormParameter parameter : main_form.getParameterList()) {
            parameterIndex++;
            if (parameter.objectType == JavaDataType.CustomObject) {
                String class_path = parameter.getClassPath();
                Class class_tmp;
                // If the class cannot be loaded or turned into a model, the trace is printed and
                // the parameter is skipped. Both adds come after those calls, so childForms and
                // childIndexList keep the same length and stay aligned.
                try {
                    class_tmp = Class.forName(class_path);
                    FormModel childForm = formFactory.model2FormInfo(class_tmp);
                    childIndexList.add(parameterIndex);
                    childForms.add(childForm);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // The main form is rendered before any child, in this order: form page, model, then ajax
        // handler.
        TplController tpl_engine = new TplController(_savePath,formFileName);
        tpl_engine.GenerateFormTpl(main_form, formFileName, "form.vm", ajaxFileName);
        tpl_engine.GenerateEformModel(main_form);
        tpl_engine.GenerateAjaxHandlerTpl(main_form, ajaxFileName, "ajax_form.vm");

        // Moves in step with childForms, so childIndexList.get(childPosition) is the index of the
        // main-form parameter this child came from.
        int childPosition = -1;
        for (FormModel childForm : childForms) {
            childPosition++;
            FormParameter childParameter = main_form.getParameterList().get(childIndexList.get(childPosition));
            tpl_engine.GenerateEformModel(childForm);
            // A single-object child gets only its model page. For a class named Item, an array
            // child adds __add_child_Item.jsp posting to __ajax_add_Item, __edit_child_Item.jsp
            // posting to __ajax_edit_Item, and the add, edit and delete handlers.
            if (childParameter.isArray) {
                //Let's add add_child_form and edit_child_form and corresponding ajax handler.
                tpl_engine.GenerateOtherForm(childForm, "__add_child_" + childForm.getClassName() + ".jsp", "add_child_form.vm", "__ajax_add_" + childForm.getClassName());
                tpl_engine.GenerateOtherForm(childForm, "__edit_child_" + childForm.getClassName() + ".jsp", "edit_child_form.vm", "__ajax_edit_" + childForm.getClassName());
                tpl_engine.GenerateAjaxHandlerTpl(childForm, "__ajax_add_" + childForm.getClassName(), "ajax_add_child.vm");
                tpl_engine.GenerateAjaxHandlerTpl(childForm, "__ajax_edit_" + childForm.getClassName(), "ajax_edit_child.vm");
                tpl_engine.GenerateAjaxHandlerTpl(childForm, "__ajax_delete_" + childForm.getClassName(), "ajax_delete_child.vm");
            }
        }
        return;
    }

    /**
     * Works like the overload above, but the handler name comes from the class: for Item it is
     * "ajax_Item", used both as the form's target and as the handler's output name.
     */
    public void Run(Class clazz, String formFileName) {
        FormFactory formFactory = new FormFactory();
        FormModel main_form = formFactory.model2FormInfo(clazz);

        ArrayList<FormModel> childForms = new ArrayList<FormModel>();
        ArrayList<Integer> childIndexList = new ArrayList<Integer>();
        int parameterIndex = -1;

        for (FormParameter parameter : main_form.getParameterList()) {
            parameterIndex++;
            if (parameter.objectType == JavaDataType.CustomObject) {
                String class_path = parameter.getClassPath();
                Class class_tmp;
                try {
                    class_tmp = Class.forName(class_path);
                    FormModel childForm = formFactory.model2FormInfo(class_tmp);
                    childIndexList.add(parameterIndex);
                    childForms.add(childForm);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        TplController tpl_engine = new TplController(_savePath,formFileName);

        tpl_engine.GenerateFormTpl(main_form, formFileName, "form.vm", "ajax_" + main_form.getClassName());

        tpl_engine.GenerateEformModel(main_form);
        tpl_engine.GenerateAjaxHandlerTpl(main_form, "ajax_" + main_form.getClassName(), "ajax_form.vm");

        int childPosition = -1;
        for (FormModel childForm : childForms) {
            childPosition++;
            FormParameter childParameter = main_form.getParameterList().get(childIndexList.get(childPosition));
            tpl_engine.GenerateEformModel(childForm);
            if (childParameter.isArray) {
                //Let's add add_child_form and edit_child_form and corresponding ajax handler.
                tpl_engine.GenerateOtherForm(childForm, "__add_child_" + childForm.getClassName() + ".jsp", "add_child_form.vm", "__ajax_add_" + childForm.getClassName());
                tpl_engine.GenerateOtherForm(childForm, "__edit_child_" + childForm.getClassName() + ".jsp", "edit_child_form.vm", "__ajax_edit_" + childForm.getClassName());
                tpl_engine.GenerateAjaxHandlerTpl(childForm, "__ajax_add_" + childForm.getClassName(), "ajax_add_child.vm");
                tpl_engine.GenerateAjaxHandlerTpl(childForm, "__ajax_edit_" + childForm.getClassName(), "ajax_edit_child.vm");
                tpl_engine.GenerateAjaxHandlerTpl(childForm, "__ajax_delete_" + childForm.getClassName(), "ajax_delete_child.vm");
            }
        }
        return;
    }
}
