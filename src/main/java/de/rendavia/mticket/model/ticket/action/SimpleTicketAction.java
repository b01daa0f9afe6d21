package de.rendavia.mticket.model.ticket.action;

import com.google.gson.JsonObject;

import de.rendavia.mticket.model.cartprice.ExternalCartPrice;
import de.rendavia.mticket.model.product.ExternalProduct;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * An action on an external product: the product's cart price (identifier, sub products, the form
 * state) and the product it was bought in relation to.
 */
public class SimpleTicketAction extends TicketAction {

    private ExternalCartPrice cartPrice;
    private ExternalProduct relationProduct;
    private List<Product> products;

    public static SimpleTicketAction create(String type, ExternalCartPrice cartPrice, ExternalProduct relationProduct) {
        SimpleTicketAction action = new SimpleTicketAction();
        action.setType(type);
        action.cartPrice = cartPrice;
        action.relationProduct = relationProduct;
        return action;
    }

    public String getTitle() {
        return cartPrice == null ? null : cartPrice.getName();
    }

    public ProductIdentifier getProductIdentifier() {
        return cartPrice == null ? null : cartPrice.getProductIdentifier();
    }

    /**
     * The products the relation product was combined with.
     */
    public List<Product> getProducts() {
        return products == null ? new ArrayList<Product>() : products;
    }

    /**
     * The field values of the purchase, to fill the product form with.
     */
    public JsonObject getFormState() {
        return cartPrice == null ? null : cartPrice.getFormState();
    }

    public ExternalProduct getRelationProduct() {
        return relationProduct;
    }
}
