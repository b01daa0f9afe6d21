package de.rendavia.mticket.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;

import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.fieldtype.FieldType;
import de.rendavia.mticket.view.fieldtype.FieldTypeByName;
import de.rendavia.mticket.view.fieldtype.FieldTypeCreditAmount;
import de.rendavia.mticket.view.fieldtype.FieldTypeCustomerCredit;
import de.rendavia.mticket.view.fieldtype.FieldTypeDisplay;
import de.rendavia.mticket.view.fieldtype.FieldTypeEmpty;
import de.rendavia.mticket.view.fieldtype.FieldTypeGeneric;
import de.rendavia.mticket.view.fieldtype.FieldTypeOrigin;
import de.rendavia.mticket.view.fieldtype.FieldTypePlaceholder;
import de.rendavia.mticket.view.fieldtype.FieldTypeSimple;
import de.rendavia.mticket.view.fieldtype.FieldTypeStandard;
import de.rendavia.mticket.view.fieldtype.FieldTypeSubProduct;
import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * The view of one field of a form: it picks the field's kind ("kind" of the field: display,
 * subproduct, origin, placeholder, credit_amount, customer_credit, simple, by_name, empty,
 * generic; else standard), whose view type draws and validates the field inside this view. Value
 * changes go to the form it belongs to.
 */
public class FormView extends LinearLayout {

    /**
     * Told when a value of the form changed.
     */
    public interface FormListener {
        void onFormChanged(FormView view);
    }

    /**
     * A field whose dialog buttons the form view hands on.
     */
    public interface DialogClickListener extends DialogInterface.OnClickListener {
    }

    private final BaseShopFragment fragment;
    private final ProductField field;
    private final FormInflater host;
    private final FieldType fieldType;
    private Form form;

    public FormView(Context context, BaseShopFragment fragment, ProductField field, FormInflater host) {
        super(context);
        setOrientation(VERTICAL);
        this.fragment = fragment;
        this.field = field;
        this.host = host;
        this.fieldType = createFieldType();
        ViewType viewType = fieldType.getViewType();
        if (viewType != null && viewType.getRootView() != null) {
            addView(viewType.getRootView());
        }
    }

    private FieldType createFieldType() {
        JsonElement kind = field.getContent().get("kind");
        switch (kind == null || kind.isJsonNull() ? "standard" : kind.getAsString()) {
            case "display": return new FieldTypeDisplay(this);
            case "subproduct": return new FieldTypeSubProduct(this);
            case "origin": return new FieldTypeOrigin(this);
            case "placeholder": return new FieldTypePlaceholder(this);
            case "credit_amount": return new FieldTypeCreditAmount(this);
            case "customer_credit": return new FieldTypeCustomerCredit(this);
            case "simple": return new FieldTypeSimple(this);
            case "by_name": return new FieldTypeByName(this);
            case "empty": return new FieldTypeEmpty(this);
            case "generic": return new FieldTypeGeneric(this);
            default: return new FieldTypeStandard(this);
        }
    }

    public ProductField getField() {
        return field;
    }

    public ProductField getProductField() {
        return field;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public ViewType getViewType() {
        return fieldType.getViewType();
    }

    public BaseShopFragment getFragment() {
        return fragment;
    }

    /**
     * The inflater that made this view: the product the form is for and its fragment.
     */
    public FormInflater getHost() {
        return host;
    }

    public FormInflater getFormHost() {
        return host;
    }

    public FormInflater getFormContainer() {
        return host;
    }

    public Form getForm() {
        return form;
    }

    void setForm(Form form) {
        this.form = form;
        getViewType().setListener(form);
    }

    /**
     * Whether the field has something to show (some fields only carry a value).
     */
    public boolean isDisplayed() {
        return getViewType() != null && getViewType().getRootView() != null;
    }

    public boolean isReadOnly() {
        return field.isReadOnly();
    }

    public boolean isEditable() {
        return getViewType() != null && getViewType().isEditable();
    }

    /**
     * The field's value changed: the form updates the fields that depend on it and tells its
     * listener.
     */
    public void notifyValueChanged() {
        if (form != null) {
            form.onValueChanged(this);
        }
    }

    /**
     * Shows the field as its conditions say now (visible, changeable).
     */
    public void refresh() {
        ViewType viewType = getViewType();
        if (viewType != null) {
            viewType.updateVisibility();
            viewType.refreshEnabled(false);
            viewType.onRefresh();
        }
    }

    /**
     * The fragment made its menu anew (the menu's entries are the fragment's): the field shows
     * itself, and whether it can be changed, as its conditions say now. The activity's menu is not
     * invalidated again here, since this runs while it is being made.
     */
    public void invalidateMenu() {
        ViewType viewType = getViewType();
        if (viewType != null) {
            viewType.updateVisibility();
            viewType.refreshEnabled(false);
        }
    }
}
