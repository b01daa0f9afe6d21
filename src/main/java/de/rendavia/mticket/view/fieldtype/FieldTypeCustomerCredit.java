/*
 * Chooses the customer-credit view type when the field content's "type" is "customer_credit", and
 * an empty view type otherwise.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.CustomerCreditViewType;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Field type representing customer credit ticket product
 */
public class FieldTypeCustomerCredit extends FieldType {

    public FieldTypeCustomerCredit(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {
        String type = "";
        // If GsonProvider.isNull rejects the type element, the error is logged and type stays the
        // empty string, which cannot equal "customer_credit", so the empty view type is returned
        // without an exception.
        if (!GsonProvider.isNull(model.getContent().get("type"))) {
            type = model.getContent().get("type").getAsString();
        } else {
            LogCat.e("FieldTypeCustomerCredit", "Content does not contain required key \"type\"");
        }
        if ("customer_credit".equals(type)) {
            return new CustomerCreditViewType(getView());
        }
        return new EmptyViewType(getView());
    }
}
