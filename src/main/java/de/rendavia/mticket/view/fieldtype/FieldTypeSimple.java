/*
 * A narrower mapping of the content "type" than its parent FieldTypeStandard. createViewType is
 * overridden in full and never calls the parent, so only text, date, choice, number, checkbox and
 * iban are recognised here. Because the base constructor dispatches to this override, a
 * FieldTypeSimple never consults the parent's mapping.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.CheckboxField;
import de.rendavia.mticket.view.viewtypes.DateSliderViewType;
import de.rendavia.mticket.view.viewtypes.SwitchViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeText;
import de.rendavia.mticket.view.viewtypes.ViewTypeDialogSingleChoice;
import de.rendavia.mticket.view.viewtypes.TextInputViewType;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;
import de.rendavia.mticket.view.viewtypes.DecimalKeypadViewType;

public class FieldTypeSimple extends FieldTypeStandard {

    public FieldTypeSimple(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {
        ViewType returnViewtype;
        // A missing or JSON-null "type" yields an empty view type instead of an exception.
        if (!GsonProvider.isNull(model.getContent().get("type"))) {
            String type = model.getContent().get("type").getAsString();
            if (type.equals("text")) {
                returnViewtype = new ViewTypeText(getView());
            } else if (type.equals("date")) {
                // Dates use the slider here, where the parent uses a date input view.
                returnViewtype = new DateSliderViewType(getView());
            } else if (type.equals("choice")) {
                // Unlike the parent, "multichoice" and the "ticket_role" check are not handled
                // here; a "multichoice" type falls to the empty view type.
                returnViewtype = new ViewTypeDialogSingleChoice(getView());
            } else if (type.equals("number")) {
                // Numbers use the decimal keypad rather than the parent's numeric keypad.
                returnViewtype = new DecimalKeypadViewType(getView());
            } else if (type.equals("checkbox")) {
                // Checkboxes here ignore the "url" key and the read-only flag; only the backend
                // version picks between switch and checkbox.
                if (BackendManager.getInstance().isNewBackend()) {
                    returnViewtype = new SwitchViewType(getView());
                } else {
                    returnViewtype = new CheckboxField(getView());
                }
            } else if (type.equals("iban")) {
                returnViewtype = new TextInputViewType(getView());
            } else {
                returnViewtype = new EmptyViewType(getView());
            }
        } else {
            returnViewtype = new EmptyViewType(getView());
        }
        return returnViewtype;
    }
}
