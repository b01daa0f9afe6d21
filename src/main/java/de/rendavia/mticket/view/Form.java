package de.rendavia.mticket.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.ProductSummary;
import de.rendavia.mticket.model.price.Price;
import de.rendavia.mticket.model.price.PriceResult;
import de.rendavia.mticket.model.price.ViewKey;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.ProductInfo;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A form: the views of its fields and what is done with them together. Values come in as JSON
 * (request block, then field name: {"fields": {"zones": "AB"}}) and are collected the same way,
 * with the product's identifier beside them; validation marks the fields in error and says whether
 * any is; the shop's errors and prices go to the fields they name. State survives in a Bundle.
 */
public class Form {

    private static final String KEY_VALUES = Form.class.getName() + ".VALUES";

    private final Context context;
    private final List<FormView> views;
    private final ProductInfo product;
    private FormView.FormListener listener;
    private FieldEventListener eventListener;
    private boolean editable = true;
    private boolean nested;

    public Form(Context context, List<? extends FormView> views, ProductInfo product, FormView.FormListener listener) {
        this.context = context;
        this.views = new ArrayList<>(views);
        this.product = product;
        this.listener = listener;
        for (FormView view : this.views) {
            view.setForm(this);
            if (product != null && view.getHost() != null) {
                view.getHost().useProduct(product);
            }
        }
        for (FormView view : this.views) {
            view.getViewType().applyDefaultValue();
        }
    }

    public Form(Context context, List<? extends FormView> views, ProductInfo product, boolean editable) {
        this(context, views, product, (FormView.FormListener) null);
        this.editable = editable;
        for (FormView view : views) {
            view.getViewType().refreshEnabled(!editable);
        }
    }

    public List<FormView> getFormViews() {
        return views;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public void setListener(FieldEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * A nested form (the sub products of a field) writes its values without the product.
     */
    public void setNested(boolean nested) {
        this.nested = nested;
    }

    /**
     * A value changed: fields that depend on other fields are shown as their conditions say now.
     */
    void onValueChanged(FormView changed) {
        for (FormView view : views) {
            if (view != changed) {
                view.refresh();
            }
        }
        if (listener != null) {
            listener.onFormChanged(changed);
        }
    }

    /**
     * Hands an event of a field to the form's event listener (the field holding a nested form).
     */
    public void onFieldEvent(FieldEvent event) {
        if (eventListener != null) {
            eventListener.onEvent(event);
        }
    }

    public void onEvent(FieldEvent event) {
        onFieldEvent(event);
    }

    /* ---------- finding fields ---------- */

    private ProductIdentifier productIdentifierOf(FormView view) {
        ProductIdentifier identifier = view.getField().getProductKey();
        return identifier != null || product == null ? identifier : product.getProductIdentifier();
    }

    public FormView findFormView(ViewKey key) {
        for (FormView view : views) {
            ProductField field = view.getField();
            if (key.matches(productIdentifierOf(view), field.getRequestBlock(), field.getName())) {
                return view;
            }
        }
        return null;
    }

    public FormView findView(ViewKey key) {
        return findFormView(key);
    }

    public FormView getFormView(ViewKey key) {
        return findFormView(key);
    }

    public FormView findField(ViewKey key) {
        return findFormView(key);
    }

    private FormView find(String requestBlock, String name) {
        for (FormView view : views) {
            ProductField field = view.getField();
            if (name != null && name.equals(field.getName())
                    && (requestBlock == null || requestBlock.equals(field.getRequestBlock()))) {
                return view;
            }
        }
        return null;
    }

    /**
     * The fields by name.
     */
    public Map<String, FormView> getFields() {
        Map<String, FormView> fields = new LinkedHashMap<>();
        for (FormView view : views) {
            fields.put(view.getField().getName(), view);
        }
        return fields;
    }

    public <T> List<T> getViewTypes(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (FormView view : views) {
            if (type.isInstance(view.getViewType())) {
                list.add(type.cast(view.getViewType()));
            }
        }
        return list;
    }

    /* ---------- values in ---------- */

    /**
     * Sets the fields to the values of the JSON (request block, then name); fields it does not name
     * keep their values.
     */
    public void applyJson(JsonObject json) {
        if (json == null) {
            return;
        }
        for (FormView view : views) {
            ProductField field = view.getField();
            JsonElement block = json.get(field.getRequestBlock());
            if (block != null && block.isJsonObject() && block.getAsJsonObject().has(field.getName())) {
                view.getViewType().applyElement(block.getAsJsonObject().get(field.getName()));
            }
        }
    }

    /**
     * Sets the fields of one request block from a JSON object of names and values; with
     * onlyEmpty, fields that have a value keep it.
     */
    public void applyJson(JsonObject values, String requestBlock, boolean onlyEmpty) {
        if (values == null) {
            return;
        }
        for (FormView view : views) {
            ProductField field = view.getField();
            if (requestBlock.equals(field.getRequestBlock()) && values.has(field.getName())
                    && !(onlyEmpty && view.getViewType().hasValue())) {
                view.getViewType().applyElement(values.get(field.getName()));
            }
        }
    }

    public void applyValues(JsonObject json) {
        applyJson(json);
    }

    public void fillFields(JsonObject json) {
        applyJson(json);
    }

    public void fillData(JsonObject json) {
        applyJson(json);
    }

    public void setValues(JsonObject json) {
        applyJson(json);
    }

    public void loadFromJson(JsonObject json) {
        applyJson(json);
    }

    /**
     * Fills empty fields with contact data (block "customer").
     */
    public void setContactData(JsonObject contact) {
        applyJson(contact, "customer", true);
    }

    /* ---------- values out ---------- */

    /**
     * Writes the values of the fields into the JSON, with the product's identifier under
     * "productIdentifier" (not for nested forms).
     */
    public void collectData(JsonObject json, boolean ignoreErrors, boolean forFavourite) {
        if (product != null && !nested && product.getProductIdentifier() != null) {
            json.add("productIdentifier", GsonProvider.getGson().toJsonTree(product.getProductIdentifier()));
        }
        for (FormView view : views) {
            ViewType viewType = view.getViewType();
            if (viewType.isVisible()) {
                viewType.populateJson(json, ignoreErrors, forFavourite);
            }
        }
    }

    public void populateJson(JsonObject json, boolean ignoreErrors, boolean forFavourite) {
        collectData(json, ignoreErrors, forFavourite);
    }

    public void fillJson(JsonObject json, boolean ignoreErrors, boolean forFavourite) {
        collectData(json, ignoreErrors, forFavourite);
    }

    public void fillJsonObject(JsonObject json, boolean ignoreErrors, boolean forFavourite) {
        collectData(json, ignoreErrors, forFavourite);
    }

    public void collectValues(JsonObject json, boolean ignoreErrors, boolean forFavourite) {
        collectData(json, ignoreErrors, forFavourite);
    }

    public void writeValues(JsonObject json, boolean ignoreErrors, boolean forFavourite) {
        collectData(json, ignoreErrors, forFavourite);
    }

    /**
     * The values of one request block only.
     */
    public void populateJsonField(JsonObject json, String requestBlock, boolean forFavourite) {
        for (FormView view : views) {
            if (requestBlock.equals(view.getField().getRequestBlock()) && view.getViewType().isVisible()) {
                view.getViewType().populateJson(json, true, forFavourite);
            }
        }
    }

    public JsonObject getValuesJson(boolean forFavourite) {
        JsonObject json = new JsonObject();
        collectData(json, true, forFavourite);
        return json;
    }

    public JsonObject getFieldValues(boolean forFavourite) {
        return getValuesJson(forFavourite);
    }

    /**
     * The visible values by field, with the product's title, for favourites and tracking.
     */
    public ProductSummary getSummary(boolean changesOnly) {
        Map<String, String> values = new LinkedHashMap<>();
        for (FormView view : views) {
            view.getViewType().putTrackingEntry(values, changesOnly);
        }
        return new ProductSummary(product == null ? null : product.getTitle(), values);
    }

    /* ---------- validation and errors ---------- */

    /**
     * Validates every field; with show, the fields in error show their message. True when a field
     * is in error.
     */
    public boolean validate(boolean show) {
        boolean error = false;
        List<PriceError> hidden = new ArrayList<>();
        for (FormView view : views) {
            if (view.getViewType().validateAndCollect(show, hidden)) {
                error = true;
            }
        }
        if (show && !hidden.isEmpty()) {
            showGlobalErrors(hidden.get(0).getMessage());
        }
        return error;
    }

    public boolean hasInputErrors(boolean show) {
        return validate(show);
    }

    public boolean hasInvalidFields(boolean show) {
        return validate(show);
    }

    public boolean hasValidationErrors(boolean show) {
        return validate(show);
    }

    /**
     * Shows the shop's errors on the fields they name; errors of no (visible) field in a dialog.
     */
    public void showErrors(List<PriceResult> errors) {
        StringBuilder global = new StringBuilder();
        for (PriceResult error : errors) {
            FormView view = error.isFieldError() ? find(error.getRequestBlock(), error.getName()) : null;
            PriceError unshown = view == null ? new PriceError(null, error) : view.getViewType().handlePrice(error);
            if (unshown != null && error.isDisplayable()) {
                global.append(global.length() > 0 ? "\n" : "").append(error.getMessage());
            }
        }
        if (global.length() > 0) {
            showGlobalErrors(global.toString());
        }
    }

    public void showErrors(ArrayList<PriceResult> errors) {
        showErrors((List<PriceResult>) errors);
    }

    public void applyPrice(PriceResult result) {
        showErrors(java.util.Collections.singletonList(result));
    }

    private void showGlobalErrors(String message) {
        if (context != null) {
            new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /**
     * Hands the shop's values and corrections to the fields they name.
     */
    public void setPriceList(List<Price> prices) {
        for (Price price : prices) {
            FormView view = find(price.getRequestBlock(), price.getName());
            if (view != null) {
                view.getViewType().applyResult(price);
                if (price.getMessage() != null) {
                    view.getViewType().handlePrice(new PriceResult(price.getRequestBlock(), price.getName(), price.getMessage()));
                }
            }
        }
    }

    public void setPrices(ArrayList<Price> prices) {
        setPriceList(prices);
    }

    /* ---------- life cycle and results ---------- */

    public void saveState(Bundle state) {
        state.putString(KEY_VALUES, getValuesJson(false).toString());
    }

    public void restoreState(Bundle state) {
        if (state != null && state.containsKey(KEY_VALUES)) {
            applyJson(GsonProvider.parseJsonObject(state.getString(KEY_VALUES)));
        }
        for (FormView view : views) {
            view.getViewType().onRestoreState(state);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (FormView view : views) {
            view.getViewType().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * An activity result for the field of the key.
     */
    public void onFieldActivityResult(ViewKey key, int requestCode, int resultCode, Intent data) {
        FormView view = findFormView(key);
        if (view != null) {
            view.getViewType().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void handleFieldActivityResult(ViewKey key, int requestCode, int resultCode, Intent data) {
        onFieldActivityResult(key, requestCode, resultCode, data);
    }

    public void onFieldResult(ViewKey key, int requestCode, int resultCode, Intent data) {
        onFieldActivityResult(key, requestCode, resultCode, data);
    }

    public void resume() {
        for (FormView view : views) {
            view.getViewType().onResume();
            view.refresh();
        }
    }

    public void onResume() {
        resume();
    }

    public void pause() {
        for (FormView view : views) {
            view.getViewType().onPause();
        }
    }

    public void onPause() {
        pause();
    }

    /**
     * Enables the fields again (after a nested form was disabled).
     */
    public void onEnable() {
        for (FormView view : views) {
            view.getViewType().enable();
            view.getViewType().refreshEnabled(!editable);
        }
    }

    public void destroy() {
        pause();
        listener = null;
        eventListener = null;
    }

    public void onDestroy() {
        destroy();
    }
}
