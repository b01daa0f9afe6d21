package de.rendavia.mticket.model.product;

import de.rendavia.mticket.model.cart.VoucherProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * A requirement of the shop for buying some products (code, e.g. "login" or "age"), with the
 * products it applies to.
 */
public class AuthenticationRequirement {

    private String code;
    private List<VoucherProduct> products;

    public AuthenticationRequirement() {
    }

    /**
     * A voucher the customer typed in, to be checked with the cart.
     */
    public AuthenticationRequirement(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public List<VoucherProduct> getProducts() {
        return products == null ? new ArrayList<VoucherProduct>() : products;
    }
}
