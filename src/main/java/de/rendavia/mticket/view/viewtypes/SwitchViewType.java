/*
 * Shows a boolean form field as an on/off switch. Its value is held as the string "true" or
 * "false". The view holder's checked state is what is saved in the instance state and written to
 * the JSON. A click toggles the switch through applyValue, and updateViewHolder maps value and
 * error updates onto the holder. Most methods use switchHolder, so createViewHolder has to run
 * before them.
 */
package de.rendavia.mticket.view.viewtypes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.SwitchViewHolder;

public class SwitchViewType extends ViewType {

    /**
     * Bundle key for the checked state, made from the class name.
     */
    private static final String TAG_IS_CHECKED = SwitchViewType.class+".TAG_IS_CHECKED";

    private SwitchViewHolder switchHolder;

    public SwitchViewType(FormView fieldView) {
        super(fieldView);
        // A required switch gets a validator with the checkbox message when it is built.
        addValidator();
    }

    @Override
    public void applyDefaultValue() {
    }

    @Override
    public void setEnabled4(boolean enabled) {
        super.setEnabled4(enabled);

        // The holder exists only after createViewHolder, so the null check lets this be called
        // earlier.
        if (switchHolder != null) {
            switchHolder.setEnabled3(enabled);
        }
    }

    private void addValidator() {
        if (isRequired()) {
            if (getValidators().indexOf(RequiredValidator.class) < 0) {
                String errorMessage = getContext2().getString(R.string.validator_checkbox);
                getValidators().add(new RequiredValidator(this, errorMessage));
            }
        }
    }

    @Override
    public void resetValidation() {
        super.resetValidation();
        switchHolder.setErrorVisibility(View.GONE);

        int colorDefault = ThemeHelper.resolveAttr(getContext2(), android.R.attr.textColorPrimary);
        if (switchHolder.getLabel() != null) {
            switchHolder.getLabel().setTextColor(colorDefault);
        }
    }

    /**
     * Turns the switch on (the product form opens the personalisation a user profile fills).
     */
    public void open() {
        applyValue(String.valueOf(true), true);
    }

    @Override
    public void handleClick(BaseViewHolder baseViewHolder) {
        resetValidation();
        // Clears any old error first, then applies the inverse of the switch's current state.
        // Example: a checked switch gets "false".
        applyValue(String.valueOf(!switchHolder.isChecked()), true);
    }

    @Override
    public void updateViewHolder(BaseViewHolder baseViewHolder, String value, int state) {
        // state 1 carries a new value, state 2 a validation message
        if (state == 1 && value != null && value.length() > 0) {
            // parseBoolean returns true only for "true", ignoring case; any other text unchecks
            // the switch.
            switchHolder.setChecked(Boolean.parseBoolean(value));
        } else if (state == 2) {
            baseViewHolder.setErrorVisibility(View.VISIBLE);
            baseViewHolder.setError(value);
        }
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        // A missing key reads as false, so a bundle without this field restores an unchecked
        // switch.
        boolean value = bundle.getBoolean(createTrackingTag(SwitchViewType.class, TAG_IS_CHECKED));
        setValue(String.valueOf(value));
        updateViewHolder(switchHolder, String.valueOf(value), 1);
    }

    @Override
    public void onCreateState(Bundle bundle) {
        bundle.putBoolean(createTrackingTag(SwitchViewType.class, TAG_IS_CHECKED), switchHolder.isChecked());

    }

    @Override
    public boolean isEmptyValue(boolean withPendingValue) {
        if (withPendingValue) return false;
        // Anything other than "true", null included, counts as empty. This makes an unchecked
        // switch an empty value.
        return !Boolean.valueOf(getPendingOrValue(withPendingValue));
    }

    @Override
    public SwitchViewHolder createViewHolder(LayoutInflater layoutInflater, final ProductField productField) {
        LinearLayout viewGroup = (LinearLayout) layoutInflater.inflate(R.layout.tickeos_layoutfield_switch, getFieldView(), false);

        switchHolder = new SwitchViewHolder(viewGroup, this);
        switchHolder.setLabel(productField.getText());

        if (getFieldModel().getAttributes().has("checked")) {
            // The field's checked attribute sets the starting state when the row is created.
            applyValue(String.valueOf(getFieldModel().getAttributes().get("checked").getAsBoolean()), true);
        }

        return switchHolder;
    }

    @Override
    public BaseViewHolder getViewHolder() {
        return switchHolder;
    }

    @Override
    public void populateJson(JsonObject eldDataObject, boolean allowDefaultValues, boolean toRecentCart) {
        // Writes the holder's checked state as "true" or "false", not the stored value.
        putString2(eldDataObject, String.valueOf(switchHolder.isChecked()));
    }

    @Override
    public boolean isEditable() {
        return false;
    }
}
