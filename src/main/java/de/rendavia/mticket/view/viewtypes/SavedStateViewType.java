/*
 * Invisible field that carries its value across instance-state saves. The value is stored in the
 * Bundle under a tracking tag built from this class and a fixed key, and it is restored through
 * setValue. It goes into request JSON only when that JSON is not being built for saved state.
 */
package de.rendavia.mticket.view.viewtypes;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;

public class SavedStateViewType extends ViewType {
    private static final String BUNDLE_KEY = SavedStateViewType.class.getName() + ".TAG_ORIGIN_VALUE";

    public SavedStateViewType(FormView parent) {
        super(parent);
    }

    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldModel) {
        return null;
    }

    @Override
    public void onCreateState(Bundle savedInstanceState) {
        // A null value writes no entry, so a later restore finds nothing and leaves the value as
        // it is.
        if (getValue() != null) {
            savedInstanceState.putString(createTrackingTag(SavedStateViewType.class, BUNDLE_KEY), getValue());
        }
    }

    @Override
    public void handleClick(BaseViewHolder vh) {
    }

    @Override
    public void updateViewHolder(BaseViewHolder vh, String language, int ticketCount) {
    }

    @Override
    public void populateJson(JsonObject TxRequest, boolean finalSubmit, boolean saveState) {
        if (!saveState) {
            // This field contributes to requests only; saved-state JSON leaves it out.
            putString2(TxRequest, getValue());
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        String value;
        if ((value = savedInstanceState.getString(createTrackingTag(SavedStateViewType.class, BUNDLE_KEY))) != null) {
            setValue(value);
        }
    }
}
