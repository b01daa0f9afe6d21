/*
 * Merges a list of base products with a ticket action's products into one ProductInfo, taking
 * identifier and title from the action, so one form inflates fields for both.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.ProductInfo;
import de.rendavia.mticket.model.ticket.action.SimpleTicketAction;

import java.util.ArrayList;
import java.util.List;

class CombinedProduct implements ProductInfo {

    final List baseProducts;
    final SimpleTicketAction relationAction;

    public CombinedProduct(ExternalProductFragment fragment, List baseProducts, SimpleTicketAction relationAction) {
        this.baseProducts = baseProducts;
        this.relationAction = relationAction;
    }

    @Override
    public List<Product> getProducts() {
        // Builds a fresh list on every call, base products first, then the action's, keeping
        // duplicates; changing it leaves both sources untouched.
        List<Product> products = new ArrayList<>();
        products.addAll(baseProducts);
        products.addAll(relationAction.getProducts());
        return products;
    }

    @Override
    public ProductIdentifier getProductIdentifier() {
        return relationAction.getProductIdentifier();
    }

    @Override
    public String getTitle() {
        return relationAction.getTitle();
    }
}
