/*
 * Maps only the field named "credit_amount" to a text field; every other name, including a null
 * one, gets an empty view type.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;
import de.rendavia.mticket.view.viewtypes.TextField;
import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Field type representing the credit amount in a customer credit ticket product.
 */
public class FieldTypeCreditAmount extends FieldType {

    public FieldTypeCreditAmount(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {

        // The literal is on the left, so a null name compares false instead of throwing.
        if ("credit_amount".equals(model.getName())) {
            return new TextField(getView());
        }
        return new EmptyViewType(getView());
    }
}
