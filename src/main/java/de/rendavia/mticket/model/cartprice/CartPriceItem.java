/*
 * Holds one read-only line of a priced cart. Cart adds up the non-null prices of its lines into
 * its total, and matches each line's guid against the cart's products to count the products the
 * shop dropped.
 */
package de.rendavia.mticket.model.cartprice;

import de.rendavia.mticket.model.product.ProductIdentifier;

import java.math.BigDecimal;

/**
 * A line of a priced cart: a product or a voucher, with its price.
 */
public class CartPriceItem {

    private String id;
    private String type;
    private String guid;
    private String name;
    private ProductIdentifier productIdentifier;
    private BigDecimal price;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isVoucher() {
        // A null type, or one spelled differently such as "Voucher", gives false rather than
        // throwing.
        return "voucher".equals(type);
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
