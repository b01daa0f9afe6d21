/*
 * Shows a read-only text row whose text and default come from the field's "value" key instead of
 * the "text" key the parent reads. A missing key makes the default JSON null, and a JSON null
 * value leaves the row without text.
 */
package de.rendavia.mticket.view.viewtypes;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;

public class CustomerCreditViewType extends DisplayTextViewType {

    public CustomerCreditViewType(final FormView context) {
        super(context);
    }

    @Override
    public JsonElement getDefaultElement() {
        if (getFieldModel().getJsonObject().has("value")) {
            return getFieldModel().getJsonObject().get("value");
        }

        return JsonNull.INSTANCE;
    }

    @Override
    public void bindText(final BaseViewHolder viewHolder, final ProductField field) {
        if (field.getJsonObject().has("value")) {
            final JsonElement jText = field.getJsonObject().get("value");
            // A JSON null value is non-null here, so it is checked separately.
            if (jText != null && !jText.isJsonNull()) {
                LogCat.v("ViewTypeCustomerCredit", "Value: " + jText);
                viewHolder.setValue(jText.getAsString());
                // Marking text as present feeds the parent's updateGravity, which right-aligns the
                // value when a title is also present.
                hasText = true;
            }
        }
    }
}
