/*
 * Maps the content "type" of a display field to one of five view types, for text, links,
 * headlines, cart lines and images; any other type gives an empty view type.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.HeadlineDisplayField;
import de.rendavia.mticket.view.viewtypes.DisplayLinkViewType;
import de.rendavia.mticket.view.viewtypes.DisplayTextViewType;
import de.rendavia.mticket.view.viewtypes.ImageViewType;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;
import de.rendavia.mticket.view.viewtypes.CartViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;

public class FieldTypeDisplay extends FieldType {
    public FieldTypeDisplay(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {
        String type = "";
        // When isNull rejects the type element, it is logged and type stays the empty string, so
        // it reaches the final empty view type without an exception.
        if (!GsonProvider.isNull(model.getContent().get("type"))) {
            type = model.getContent().get("type").getAsString();
        } else {
            LogCat.e("FieldTypeDisplay", "Content does not contain required key \"type\"");
        }
        if ("display_text".equals(type)) {
            return new DisplayTextViewType(getView());
        }
        if ("display_link".equals(type)) {
            return new DisplayLinkViewType(getView());
        }
        if ("display_headline".equals(type)) {
            return new HeadlineDisplayField(getView());
        }
        // Summary items and payment fees share one view type, e.g. type "payment_fee" returns a
        // CartViewType.
        if ("summary_item".equals(type)
                || "payment_fee".equals(type)) {
            return new CartViewType(getView());
        }
        if ("image".equals(type)) {
            return new ImageViewType(getView());
        }
        // Unknown but present types, e.g. "display_table", end here without being logged, unlike
        // an absent type.
        return new EmptyViewType(getView());
    }
}
