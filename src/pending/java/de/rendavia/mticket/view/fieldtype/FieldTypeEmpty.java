package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.EmptyViewType2;
import de.rendavia.mticket.view.viewtypes.ViewType;

public class FieldTypeEmpty extends FieldType {
    public FieldTypeEmpty(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {
        // This uses EmptyViewType2, unlike the EmptyViewType returned by the other field types.
        return new EmptyViewType2(getView());
    }
}
