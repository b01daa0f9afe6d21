/*
 * Boolean form field shown as a labelled checkbox, whose value is kept as the string "true" or
 * "false". Clicks toggle the value through updateValue. updateViewHolder with event 1 pushes a
 * parsed value into the CheckBoxViewHolder, and with event 2 it shows a validation error. The
 * checkBox holder is assigned in createViewHolder, and most other methods dereference it, so they
 * expect that call to have happened first. The state survives recreation as a Bundle boolean, and
 * populateJson sends it as a JSON boolean.
 */
package de.rendavia.mticket.view.viewtypes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.CheckBoxViewHolder;

public class CheckboxField extends ViewType {

    /**
     * Suffix for the Bundle key. createTrackingTag combines it with the class for both saving and
     * restoring, so both sides must keep passing the same arguments.
     */
    private static final String checkedKey = CheckboxField.class.getName() + ".IS_CHECKED";

    // / Field
    private CheckBoxViewHolder checkBox;

    public CheckboxField(FormView fieldView) {
        super(fieldView);
        addRequiredValidator();
    }


    /**
     * Adds the check only for required fields and only when no RequiredValidator is registered
     * yet, so the list never holds two of them for this field.
     */
    private void addRequiredValidator() {

        if (isRequired()&& getValidators().indexOfValidator(RequiredValidator.class) < 0) {
            final String msg = getContext2().getString(R.string.validator_checkbox);
            getValidators().add(new RequiredValidator(this, msg));
        }
    }

    @Override
    public void applyDefaultValue() {
        // plain Checkbox should not set a default value
    }


    /**
     * Before createViewHolder has run, only the base state changes; afterwards the holder's widget
     * follows as well.
     */
    @Override
    public void setEnabled4(boolean enabled) {
        super.setEnabled4(enabled);
        if (checkBox != null) {
            checkBox.setEnabled2(enabled);
        }
    }


    @Override
    public void resetValidation() {
        // Undoes what a failed check shows: the error line is hidden and the label goes back to
        // the theme's primary text colour.
        super.resetValidation();
        checkBox.setErrorVisibility(View.GONE); // hides the error until next
        // check

        // reset color
        int textColorId = ThemeHelper.getColor(getContext2(), android.R.attr.textColorPrimary);
        final CheckBoxViewHolder holder = checkBox;
        final TextView textView = holder.getLabel();
        if (textView != null) {
            holder.getLabel().setTextColor(textColorId); // reset
            // color

        }
    }


    public void restoreChecked() {
        Boolean checked;
        // Takes an initial state from the field definition's "checked" entry. Without that entry
        // nothing is changed and the box keeps its default.
        if (getFieldModel().getJsonContent().has("checked")) {
            checked = getFieldModel().getJsonContent().get("checked").getAsBoolean();
            updateValue(String.valueOf(checked));
        }
    }


    // / Inherits
    @Override
    public CheckBoxViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldDef) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.tickeos_layoutfield_checkbox, getFieldView(), false);
        checkBox = new CheckBoxViewHolder(root, this);
        checkBox.setLabel(fieldDef.getLabel());
        // Runs after checkBox is assigned, because the value update may reach updateViewHolder,
        // which uses checkBox.
        restoreChecked();
        return checkBox;
    }


    @Override
    public void onCreateState(Bundle outState) {
        outState.putBoolean(createTrackingTag(CheckboxField.class, checkedKey), checkBox.isChecked());
    }


    public boolean isChecked() {
        return checkBox.isChecked();
    }


    public CheckBoxViewHolder getCheckBoxHolder() {
        return checkBox;
    }


    @Override
    public BaseViewHolder getViewHolder() {
        return checkBox;
    }


    @Override
    public void populateJson(JsonObject request, boolean isSan, boolean isValidate) {
        // isSan and isValidate have no effect here; the widget state is always sent, so an
        // unticked box puts false rather than leaving the key out.
        boolean enableTOS = checkBox.isChecked();
        putToRequest(request, new JsonPrimitive(enableTOS));
    }


    /**
     * Touching the checkbox is forwarded to this listener and toggles the value.
     */
    @Override
    public void handleClick(BaseViewHolder holder) {
        // Clears any earlier error as soon as the box is touched. The new value is the inverse of
        // the current widget state, e.g. unchecked gives "true".
        resetValidation();
        updateValue(String.valueOf(!checkBox.isChecked()));
    }


    @Override
    public void updateViewHolder(BaseViewHolder holder, String newValue, int event) {
        // Event 1 with a null or empty value leaves the box untouched. parseBoolean maps anything
        // other than "true" (ignoring case) to false.
        if (event == 1 && newValue != null && newValue.length() > 0) {
            checkBox.setChecked(Boolean.parseBoolean(newValue));
        } else if (event == 2) {
            // validation error
            holder.setErrorVisibility(View.VISIBLE);
            holder.setError(newValue);
        }
    }


    @Override
    public boolean isEmptyValue(boolean editable) {

        // When editable is true a value is always reported. Otherwise an unticked value counts as
        // empty, e.g. "false" or null gives true here.
        if (editable) {
            return false;
        } else {
            return !Boolean.parseBoolean(getPendingOrValue(editable));
        }
    }


    @Override
    public boolean isEditable() {
        // This field is never editable
        return false;
    }


    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // A missing key reads as false, so restoring without saved state unchecks the box.
        // setValue stores the value, and event 1 pushes the same value into the widget.
        boolean checked = savedInstanceState.getBoolean(createTrackingTag(CheckboxField.class, checkedKey));
        setValue(String.valueOf(checked));
        updateViewHolder(checkBox, String.valueOf(checked), 1);
    }

}
