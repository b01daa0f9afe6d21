/*
 * Embeds a nested product's fields inside this field. createViewHolder reads the product
 * identifier from the field model, looks the product up, and builds a FormView for each displayed
 * field of each sub-product. It wraps them in a nested Form that this class then drives.
 * Lifecycle, enabling, values, JSON, validation, prices and tracking are all delegated to that
 * Form. Its events are forwarded to the parent listener. Most delegating methods need
 * createViewHolder to have succeeded first.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.ProductSummary;
import de.rendavia.mticket.model.price.Price;
import de.rendavia.mticket.model.price.PriceResult;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.view.FieldEvent;
import de.rendavia.mticket.view.FieldEventListener;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.PriceError;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.NullFieldViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Prepares and populates the fields of a nested product.
 *
 */
public class SubProductMultipleViewType extends ViewType implements ViewProvider,
        FieldEventListener {
    /**
     * Child field views built in createViewHolder; null before that.
     */
    private ArrayList<FormView> items;
    /**
     * Nested form over items. It stays null until createViewHolder succeeds, and tracking,
     * validation, pricing and applyResult use it without a null check.
     */
    private Form controller;

    /**
     * Raw JSON string last passed to updateValue.
     */
    private String value;
    /**
     * Parsed identifier of the nested product, kept so it is read from the field model only once.
     */
    private ProductIdentifier product;

    public SubProductMultipleViewType(FormView parent) {
        super(parent);
    }

    @Override
    public void onResume() {
        if (controller != null) {
            controller.onResume();
        }
    }

    /**
     * @see ViewType#disable()
     */
    @Override
    public void disable() {
        // Pauses the nested form before this field is disabled; enable runs the reverse order,
        // super first and then onEnable.
        if (controller != null) {
            controller.onPause();
        }
        super.disable();
    }

    /**
     * @see ViewType#enable()
     */
    @Override
    public void enable() {
        super.enable();

        if (controller != null) {
            controller.onEnable();
        }
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public Form getListener() {
        return this.controller;
    }

    @Override
    public void putTrackingEntry(Map<String, String> deviceInfo, boolean finalSubmit) {
        // Copies the nested form's product values into the tracking map when it has any.
        final ProductSummary summary = controller.getSummary(finalSubmit);
        if (summary.getProductValues() != null) {
            deviceInfo.putAll(summary.getProductValues());
        }
    }

    @Override
    public void setEnabled4(boolean enabled) {
        if (items != null) {
            // Each child is switched first, then this field itself.
            for (FormView view : items) {
                view.getViewType().setEnabled4(enabled);
            }
        }
        super.setEnabled4(enabled);
    }

    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldModel) {
        if (product == null) {
            // The identifier sits in the field model's content under the key 'identifier'.
            JsonElement jsonProd = getFieldModel().getContent().get("identifier");
            product = GsonProvider.getGson().fromJson(jsonProd, ProductIdentifier.class);
        }
        if (product != null) {
            ViewGroup layout = (LinearLayout)inflater.inflate(R.layout.tickeos_layoutfield_subproduct_multiple, getFieldView(), false);
            BaseProduct multiProducts = ProductLookup.lookup(getContext2(), product);
            items = new ArrayList<>();
            // Each field of each sub-product gets a FormView, but only displayed ones join the
            // layout and items, so hidden fields stay out of the nested form.
            for (Product p : multiProducts.getProducts()) {
                for (ProductField f : p.getFields()) {
                    FormView fieldView = new FormView(getContext2(),
                                                      getContainer(), f, getFieldView().getHost());
                    if (fieldView.isDisplayed()) {
                        layout.addView(fieldView);
                        items.add(fieldView);
                    }
                }
            }
            // The nested form takes this field's editable state, is marked nested, and reports its
            // events to this view type.
            controller = new Form(getContext2(), items, multiProducts,
                                         getFieldView().isEditable());
            controller.setNested(true);
            controller.setListener(this);
            return new NullFieldViewHolder(layout);
        }
        // Without a product identifier no view is built and controller stays null.
        return null;
    }

    @Override
    public void updateValue(String newValue) {
        this.value = newValue;
        // The string '{}' is stored but not parsed. Any other value must be a JSON object, since
        // getAsJsonObject throws otherwise. Values given before the form exists are stored only.
        if (!newValue.equals("{}")) {
            final JsonObject val = new JsonParser().parse(newValue).getAsJsonObject();
            if (controller != null) {
                controller.setValues(val);
            }
        }
    }

    @Override
    public void resetValidation() {
    }

    @Override
    public void populateJson(JsonObject TxRequest, boolean finalSubmit, boolean saveState) {
        if (controller != null) {
            // The nested form writes into a fresh object, which putToRequest then combines with
            // the outer request.
            final JsonObject tmp = new JsonObject();
            controller.populateJson(tmp, finalSubmit, saveState);
            putToRequest(TxRequest, tmp);
        }
    }

    @Override
    public boolean validateAndCollect(boolean checkOnly, List<PriceError> errors) {
        // Validity is the nested form's validate result for the same checkOnly flag.
        return controller.validate(checkOnly);
    }

    @Override
    public PriceError handlePrice(PriceResult result) {
        // The price result is applied to the nested form, and null is returned for this field.
        controller.applyPrice(result);
        return null;
    }

    @Override
    public void updateViewHolder(BaseViewHolder vh, String language, int ticketCount) {
        if (items != null) {
            for (FormView view : items) {
                // Each child refreshes its own holder with the same language and ticket count.
                view.getViewType().updateViewHolder(view.getViewType().getViewHolder(), language, ticketCount);
            }
        }
    }

    @Override
    public void applyResult(Price price) {
        // The single price is wrapped in a one-element list because setPrices takes a list.
        final ArrayList<Price> prices = new ArrayList<>();
        prices.add(price);
        controller.setPrices(prices);
    }

    @Override
    public void onEvent(FieldEvent fieldEvent) {
        // Events from the nested form pass up only when a parent listener is set.
        if (getParentListener() != null) {
            getParentListener().onEvent(fieldEvent);
        }
    }

    @Override
    public void handleClick(BaseViewHolder vh) {

    }
}
