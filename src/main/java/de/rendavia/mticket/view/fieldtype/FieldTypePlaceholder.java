/*
 * Returns a cart voucher view type for every field, whatever its name or content; the model is
 * never read, so null is accepted.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.CartVoucherViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;

public class FieldTypePlaceholder extends FieldType {
    public FieldTypePlaceholder(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {
        return new CartVoucherViewType(getView());
    }
}
