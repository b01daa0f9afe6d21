/*
 * Returns an empty view type for any field; the model argument is never read, so its name and
 * content have no effect.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Field type that always yields an empty view type.
 */
public class FieldTypeGeneric extends FieldType {
    public FieldTypeGeneric(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {

        // Each FieldTypeGeneric builds its own EmptyViewType once, during construction.
        return new EmptyViewType(getView());
    }
}
