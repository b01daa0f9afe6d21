/*
 * Invisible field type with no view and no data: it creates no view holder, reports an empty
 * string as its value, writes nothing to requests and ignores value, text, click and view-holder
 * updates.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import de.rendavia.mticket.model.price.PriceResult;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.PriceError;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;

/**
 * A {@link ViewType} that does not generate any information and is not visible.
 *
 */
public class EmptyViewType extends ViewType {

    public EmptyViewType(FormView parent) {
        super(parent);
    }

    @Override
    public void updateValue(String value) {
    }

    @Override
    public String getValue() {
        return "";
    }

    @Override
    public void populateJson(JsonObject TxRequest, boolean finalSubmit, boolean saveState) {
    }

    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldModel) {
        return null;
    }

    @Override
    public void handleClick(BaseViewHolder vh) {

    }

    @Override
    public void setText3(String text) {
        // ignore
    }

    @Override
    public PriceError handlePrice(PriceResult result) {
        // Every price result is wrapped in a new PriceError that names this field rather than
        // being applied.
        return new PriceError(this, result);
    }

    @Override
    public void updateViewHolder(BaseViewHolder vh, String language, int ticketCount) {

    }

}
