/*
 * Form field where the user enters zones in a dialog built on ZoneCompoundView. The zones live as
 * comma-separated text in that view, which is also what getValue2 returns. The limits (allowed
 * count, required count, content type, entry length) come from the field's JSON at construction.
 * They are re-read from the product field whenever handlePrice sees a different product, which
 * also rebuilds the dialog content. ZoneContent hides the field while no zones are allowed,
 * ZoneCountValidator rejects fewer valid entries than required, and populateJson turns the text
 * into a JSON array of zone strings.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.edittext.zone.ZoneCompoundView;
import de.rendavia.mticket.view.validator.BaseFieldValidator;
import de.rendavia.mticket.view.viewtypes.content.VisibilityCondition;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class ZoneField extends ContentDialogViewType implements FormView.DialogClickListener, ZoneCompoundView.ZoneCallback {

    /**
     * Keys read from the field JSON by applyZoneContent and handlePrice.
     */
    public enum ZoneAttribute {

        NUMBER("number"), NUMBER_REQUIRED("number_required"), LABEL("label"), CONTENT_TYPE("content_type"), MIN_LENGTH("min_length"), MAX_LENGTH("max_length");

        public String key;


        ZoneAttribute(String str) {
            this.key = str;
        }
    }

    /**
     * Last product applied by handlePrice; compared by identifier to skip reconfiguring for the
     * same product.
     */
    private BaseProduct currentProduct;
    /**
     * 0 hides the field through ZoneContent and makes updateValue show the default string.
     */
    private int maxZones = 0;
    /**
     * 0 turns the count check in ZoneCountValidator off.
     */
    private int requiredZones = 0;
    private String contentType = "";
    private int minLength = 0;
    /**
     * Used while the JSON has no max_length entry.
     */
    private int maxLength = 100;
    /**
     * The short-entry warning is built and shown only while this is null; this class never clears
     * it.
     */
    private AlertDialog dialog3 = null;
    private String errorMessage = "";


    public class ZoneCountValidator extends BaseFieldValidator {


        public ZoneCountValidator(ViewType refToRefreshField, String errorMsg2) {
            super(refToRefreshField, errorMsg2);
        }


        @Override
        public boolean checkValue(ViewType field, boolean whileEdit) {
            // Passes when the field is hidden, when no zones are required, or when there are
            // enough valid entries. E.g. required 2 with one valid entry fails and shows the
            // validator_zone message.
            return (ZoneField.this.getFieldView().getVisibility() == View.GONE) || requiredZones == 0 || ((ZoneCompoundView) ZoneField.this.getDialogContent()).getValidValues().size() >= requiredZones;

        }
    }


    /**
     * Makes the field available only if the product allows zones.
     */
    public class ZoneContent extends VisibilityCondition {

        public ZoneContent(ViewType element) {
            super(element);
        }


        @Override
        public boolean isAvailable() {
            return (maxZones > 0);
        }
    }




    public ZoneField(FormView fieldView) {
        super(fieldView);
        // Limits come from the field's own JSON first; handlePrice may replace them later.
        applyZoneContent(getFieldModel().getJsonContent());

        final String msg = getContext2().getString(R.string.validator_zone);
        ZoneCountValidator rule = new ZoneCountValidator(this, msg);
        getValidators().add(rule);
    }


    @Override
    public void updateValue(String inputText) {
        boolean parseError = false;
        // A null or empty input, or a field without allowed zones, falls to the default display
        // string. Otherwise the input is tried as a JSON array such as ["100","200"], whose
        // entries go into the view as values. Any other text, including non-array JSON or a plain
        // comma list, sets parseError and is put into the view as text.
        if (inputText != null && inputText.length() > 0 && maxZones > 0) {

            JsonElement element = null;
            try {
                JsonParser parser = new JsonParser();
                element = parser.parse(inputText);
                if (!element.isJsonArray()) {
                    // no json array, use the input as plain text
                    parseError = true;
                }
            } catch (JsonSyntaxException e) {
                parseError = true;
            }

            if (!parseError) {
                try {
                    JsonArray zoneArray = element.getAsJsonArray();
                    ArrayList<String> zones = new ArrayList<String>();
                    for (JsonElement z : zoneArray) {
                        zones.add(z.getAsString());
                    }
                    ((ZoneCompoundView) getDialogContent()).setValues(zones, false);
                    // The stored value is the view's own rendering of the zones rather than the
                    // raw JSON input.
                    setValueInternal(((ZoneCompoundView) getDialogContent()).getText(), true);
                } catch (JsonSyntaxException e) {
                    // invalid zone entries are ignored
                }
            }

            if (parseError) {
                ((ZoneCompoundView) getDialogContent()).setText(inputText);
                applyValue(((ZoneCompoundView) getDialogContent()).getText(), true);
            }
        } else {
            String newValue = getResources2().getString(R.string.choice_default_value);
            applyValue(newValue, true);
        }
    }


    /**
     * Reads the live dialog text rather than a stored value, so it reflects unconfirmed edits too.
     */
    @Override
    public String getValue2() {
        return ((ZoneCompoundView) getDialogContent()).getText();
    }


    public void enableOkButton() {
        // Does nothing while the dialog or its positive button doesn't exist.
        if (getAlertDialog() != null && getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        }
    }


    public void disableOkButton() {
        if (getAlertDialog() != null && getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        LogCat.v("ViewTypeZone", "onClick");
        // Zone-specific handling runs first for both buttons, then the base class handles the
        // click.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (getDialogContent() != null) {
                    String inputText = ((ZoneCompoundView) getDialogContent()).getText();
                    int enteredZones = ((ZoneCompoundView) getDialogContent()).getValidValues().size();
                    if (inputText.length() > 0) {
                        updateValue(inputText);
                        // Compares with the allowed maximum, not the required count. E.g. maximum
                        // 3 with 2 valid entries shows the field_zones_required message with "3"
                        // formatted in and reports it to the tracker.
                        if (enteredZones < maxZones) {
                            if (dialog3 == null) {
                                String title = getContext2().getResources().getString(R.string.field_zones_required_title);
                                errorMessage = getContext2().getResources().getString(R.string.field_zones_required);

                                errorMessage = String.format(errorMessage, String.valueOf(maxZones));
                                dialog3 = ErrorDialogBuilder.createBuilder(getContext2()).setTitle(title).setMessage(errorMessage).create();
                                dialog3.show();
                                TrackerManager.getTracker().trackErrorEvent("global", errorMessage);
                            }
                        }
                    }
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                ArrayList<String> zones = new ArrayList<String>();
                // Removes all whitespace, even inside entries, so " 100 , 2 00" becomes "100,200"
                // and splits into 100 and 200.
                String tmp = (((ZoneCompoundView) getDialogContent()).getText()).replaceAll("\\s+", "");
                if (tmp.length() > 0) {
                    Collections.addAll(zones, tmp.split(","));
                    ((ZoneCompoundView) getDialogContent()).setValues(zones, true);
                }
                break;
        }

        super.onClick(dialog, which);
    }


    @Override
    public VisibilityCondition createDefaultContent() {
        return new ZoneContent(this);
    }


    @Override
    public String getDefaultString() {
        return getContext2().getString(R.string.choice_default_value);
    }


    @Override
    public DialogContent createContent() {
        // First setup has no window; handlePrice repeats setup with the dialog window once a
        // product is known.
        ZoneCompoundView zoneCompoundView = new ZoneCompoundView(getContext2());
        zoneCompoundView.setup(null, requiredZones, maxZones, minLength, maxLength, contentType);
        zoneCompoundView.setCallback(this);
        return zoneCompoundView;
    }


    @Override
    public void handleClick(BaseViewHolder holder) {
        // Clears a previous error when the dialog opens, and has the zone view refresh its own
        // state.
        showDialog();

        resetValidation();
        ((ZoneCompoundView) getDialogContent()).updateState();
    }


    /**
     * A null product only resets validation. A first or different product re-reads the limits,
     * rebuilds the zone view with the dialog's window, updates the label, and re-enters the
     * earlier text. The same product only logs, for diagnostics, the class and method found at a
     * fixed depth of the current stack trace. This branch expects getAlertDialog to return a
     * dialog.
     */
    public void handlePrice(BaseProduct price) {
        resetValidation();
        if (price == null) {
            return;
        }
        if (currentProduct == null || !currentProduct.getProductIdentifier().equals(price.getProductIdentifier())) {
            // identifier not equals
            LogCat.v("ViewTypeZone", "onRefreshZoneFieldCount refresh for product " + price.getName() + " identifier= " + price.getProductIdentifier());
            // Read before the view is reset, since removeAllViews discards the entered zones.
            String oldValue = ((ZoneCompoundView) getDialogContent()).getText();
            ProductField field = price.getProductField();
            // A product without a field keeps the previous limits.
            applyZoneContent((field != null) ? field.getJsonContent() : null);

            // Reset the zoneCompoundView
            ((ZoneCompoundView) getDialogContent()).removeAllViews();
            ((ZoneCompoundView) getDialogContent()).setup(getAlertDialog().getWindow(), requiredZones, maxZones, minLength, maxLength, contentType);

            field = price.getProductField();
            final JsonObject docObj = (field != null) ? field.getJsonContent() : null;
            String label = null;

            // the label may be given by the field content
            if (docObj != null && docObj.has(ZoneAttribute.LABEL.key) && docObj.get(ZoneAttribute.LABEL.key).getAsString().length() > 0) {
                label = docObj.get(ZoneAttribute.LABEL.key).getAsString();
            } else if (field != null) {
                label = field.getLabel();
            }

            if (label != null) {
                getViewHolder().setLabel(label);

                getAlertDialog().setTitle(label);
            }

            // set the old value again
            if (oldValue != null && oldValue.length() > 0 && maxZones > 0) {
                LogCat.v("ViewTypeZone", "setting old value: " + oldValue);
                ((ZoneCompoundView) getDialogContent()).setText(oldValue);
                String value = ((ZoneCompoundView) getDialogContent()).getText();
                updateValue(value);
            }
            // Updated only in this branch, so the identifier check always compares against the
            // last product that was applied.
            currentProduct = price;
        } else {
            // identifier equals
            LogCat.v("ViewTypeZone", "onRefreshZoneFieldCount NO refresh required");
            Class<?> caller = null;
            try {
                caller = Class.forName(new Exception().getStackTrace()[5].getClassName());
            } catch (ClassNotFoundException e) {
                // caller class stays unknown
            }
            LogCat.v("ViewTypeZone", "Called by " + caller + "." + new Exception().getStackTrace()[5].getMethodName());
        }
    }


    private void applyZoneContent(final JsonObject docObj) {
        if (docObj == null) {
            return;
        }
        LogCat.v("ViewTypeZone", "handleZoneContent content: " + docObj.toString());
        // number falls back to 0 when missing, while the other limits keep their previous values.
        // E.g. after {number:3, number_required:2}, a product with {number:2} still requires 2.
        maxZones = (docObj.has(ZoneAttribute.NUMBER.key)) ? docObj.get(ZoneAttribute.NUMBER.key).getAsInt() : 0;
        if (docObj.has(ZoneAttribute.NUMBER_REQUIRED.key)) {
            requiredZones = docObj.get(ZoneAttribute.NUMBER_REQUIRED.key).getAsInt();
        }
        if (docObj.has(ZoneAttribute.CONTENT_TYPE.key)) {
            contentType = docObj.get(ZoneAttribute.CONTENT_TYPE.key).getAsString();
        }
        if (docObj.has(ZoneAttribute.MIN_LENGTH.key)) {
            minLength = docObj.get(ZoneAttribute.MIN_LENGTH.key).getAsInt();
        }
        if (docObj.has(ZoneAttribute.MAX_LENGTH.key)) {
            maxLength = docObj.get(ZoneAttribute.MAX_LENGTH.key).getAsInt();
        }

        // Re-evaluates ZoneContent, so the field hides or shows according to the new maxZones.
        updateVisibility();
    }


    @Override
    public void populateJson(JsonObject request, boolean isSan, boolean verify) {
        JsonArray zoneArray = new JsonArray();
        String zoneValues = ((ZoneCompoundView) getDialogContent()).getText();
        // Empty text puts nothing into the request. Otherwise each comma-separated part is trimmed
        // and added as a JSON string, e.g. "100, 200" gives ["100","200"].
        if (zoneValues.length() > 0) {
            String[] zones = zoneValues.split(",");
            for (int i = 0; i < zones.length; i++) {
                zoneArray.add(GsonProvider.getGson().toJsonTree(zones[i].trim()));
            }
            putToRequest(request, zoneArray);
        }
    }


}
