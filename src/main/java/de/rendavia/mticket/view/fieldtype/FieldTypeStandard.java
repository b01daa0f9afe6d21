/*
 * Chooses a view type for a product field from the string under "type" in its content, testing it
 * against fixed values in order and returning the first match. Some branches read further content
 * keys ("ticket_role", "url") or the field's read-only flag. Several ask BackendManager whether
 * the new backend is in use, to pick between two widgets. Missing or unknown types give an empty
 * view type.
 */
package de.rendavia.mticket.view.fieldtype;

import com.google.gson.JsonElement;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.CheckboxField;
import de.rendavia.mticket.view.viewtypes.HtmlTextField;
import de.rendavia.mticket.view.viewtypes.SwitchViewType;
import de.rendavia.mticket.view.viewtypes.LinkTextViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeText;
import de.rendavia.mticket.view.viewtypes.ViewTypeDialogSingleChoice;
import de.rendavia.mticket.view.viewtypes.CountFilterField;
import de.rendavia.mticket.view.viewtypes.IconDisplayField;
import de.rendavia.mticket.view.viewtypes.ContactPickerViewType;
import de.rendavia.mticket.view.viewtypes.DateInputViewType;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;
import de.rendavia.mticket.view.viewtypes.NumericKeypadViewType;
import de.rendavia.mticket.view.viewtypes.PasswordViewType;
import de.rendavia.mticket.view.viewtypes.ProfileImageViewType;

public class FieldTypeStandard extends FieldType {

    public FieldTypeStandard(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {
        // A missing or JSON-null "type" is read as null, so the null test below returns the
        // empty view type.
        JsonElement typeElem = model.getContent().get("type");
        String type = GsonProvider.isNull(typeElem) ? null : typeElem.getAsString();
        if (type == null) {
            return new EmptyViewType(getView());
        }

        if (type.equals("text")) {
            return new ViewTypeText(getView());
        }

        if (type.equals("date")) {
            return new DateInputViewType(getView());
        }

        // Both choice kinds share one branch; only a "ticket_role" of "customer_university"
        // switches to the count filter, e.g. type "multichoice" with that role yields
        // CountFilterField.
        if (type.equals("choice") || type.equals("multichoice")) {
            JsonElement ticketRoleElem = model.getContent().get("ticket_role");
            // The isNull guard lets fields without "ticket_role" go straight to the single-choice
            // dialog.
            if (!GsonProvider.isNull(ticketRoleElem) && "customer_university".equals(ticketRoleElem.getAsString())) {
                return new CountFilterField(getView());
            }
            return new ViewTypeDialogSingleChoice(getView());
        }

        if (type.equals("number")) {
            return new NumericKeypadViewType(getView());
        }

        // The new backend shows link-bearing checkboxes as link text, the old one as an HTML text
        // field.
        if (type.equals("checkbox_url")) {
            if (BackendManager.getInstance().isNewBackend()) {
                return new LinkTextViewType(getView());
            }
            return new HtmlTextField(getView());
        }

        if (type.equals("checkbox")) {
            // can be a link or a checkbox field
            if (model.getContent().has("url") || model.isReadOnly()) {
                if (BackendManager.getInstance().isNewBackend()) {
                    return new LinkTextViewType(getView());
                }
                return new HtmlTextField(getView());
            }
            // Editable checkboxes become a switch on the new backend and a checkbox otherwise.
            if (BackendManager.getInstance().isNewBackend()) {
                return new SwitchViewType(getView());
            }
            return new CheckboxField(getView());
        }

        if (type.equals("password")) {
            return new PasswordViewType(getView());
        }

        // The internal "_android_profileimage" type and "photo" both map to the profile image view
        // type.
        if (type.equals("_android_profileimage")) {
            return new ProfileImageViewType(getView());
        }

        if (type.equals("photo")) {
            return new ProfileImageViewType(getView());
        }

        if (type.equals("display_icon")) {
            return new IconDisplayField(getView());
        }

        if (type.equals("fill_with_contact_data")) {
            return new ContactPickerViewType(getView());
        }

        // Unknown types, e.g. "iban", which FieldTypeSimple handles, end here with an empty view
        // type.
        return new EmptyViewType(getView());
    }
}
