package de.rendavia.mticket.view;

import android.content.Context;

import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductField;

/**
 * The form view of a customer's entry that the shop sends as a product (a customer-data field, a
 * credit, an entitlement field): the product's description is the field's. Read-only entries only
 * show their value.
 */
public class ProductItemView extends FormView {

    private final Product product;

    public ProductItemView(Context context, Product product, BaseShopFragment fragment, boolean readOnly) {
        super(context, fragment, new ProductField(GsonProvider.getGson().toJsonTree(product).getAsJsonObject(),
                product.getProductIdentifier()), null);
        this.product = product;
        if (readOnly && getViewType() != null) {
            getViewType().setEnabled4(false);
        }
    }

    public Product getProduct() {
        return product;
    }
}
