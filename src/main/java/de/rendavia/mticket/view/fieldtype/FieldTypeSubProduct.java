/*
 * Picks the sub-product view type from the content's "selection_mode": "single" gives
 * ViewTypeChoiceSubProduct, "multiple" gives SubProductMultipleViewType, and any other value is
 * logged and gets an empty view type.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeChoiceSubProduct;
import de.rendavia.mticket.view.viewtypes.SubProductMultipleViewType;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;

public class FieldTypeSubProduct extends FieldType {

    public FieldTypeSubProduct(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {
        // This value is read without an isNull guard, so the field content is expected to hold
        // "selection_mode" as a string.
        String viewType = model.getContent().get("selection_mode").getAsString();

        if ("single".equals(viewType)) {
            return new ViewTypeChoiceSubProduct(getView());
        } else if ("multiple".equals(viewType)) {
            return new SubProductMultipleViewType(getView());
        }
        LogCat.e("FieldTypeSubProduct", "createViewType: invalid view type: " + viewType);
        return new EmptyViewType(getView());
    }

}
