/*
 * Keeps a form view and the view type a subclass picks for that view's field, chosen once at
 * construction and returned by getViewType.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.ViewType;

public abstract class FieldType {
    private FormView view;

    private final ViewType viewType;

    public FieldType(final FormView view) {
        this.view = view;
        // Runs inside the constructor after view is set, so overrides may call getView(), but
        // their own subclass fields are still unassigned.
        this.viewType = createViewType(view.getField());
    }

    public abstract ViewType createViewType(ProductField model);

    public final ViewType getViewType() {
        return viewType;
    }

    public FormView getView() {
        return view;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
