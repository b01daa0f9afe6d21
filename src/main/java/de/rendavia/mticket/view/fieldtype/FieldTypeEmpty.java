/*
 * Field type whose createViewType ignores the model and returns an empty view type.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;

public class FieldTypeEmpty extends FieldType {
    public FieldTypeEmpty(final FormView view) {
        super(view);
    }

    /**
     * The model is never read, so a null field is accepted here.
     */
    @Override
    public ViewType createViewType(final ProductField model) {
        // An empty field shows nothing and adds no value.
        return new EmptyViewType(getView());
    }
}
