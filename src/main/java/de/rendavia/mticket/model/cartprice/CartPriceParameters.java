package de.rendavia.mticket.model.cartprice;

import com.google.gson.JsonObject;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * What a purchase was made with: the product and the field values, to buy it again or to rank it
 * among the customer's top sellers.
 */
public class CartPriceParameters {

    private ProductIdentifier productIdentifier;
    private JsonObject fields;

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public JsonObject getFields() {
        return fields == null ? new JsonObject() : fields;
    }

    /**
     * A cart entry to buy the same again: the product with the field values it was bought with.
     */
    public CartProduct getCartProduct() {
        CartProduct cartProduct = new CartProduct();
        cartProduct.setProductIdentifier(productIdentifier);
        cartProduct.setFieldValues(getFields().deepCopy());
        return cartProduct;
    }

    /**
     * A stable text of the parameters: equal purchases give equal hashes.
     */
    public String toHash() {
        return Integer.toHexString((String.valueOf(productIdentifier) + getFields()).hashCode());
    }
}
