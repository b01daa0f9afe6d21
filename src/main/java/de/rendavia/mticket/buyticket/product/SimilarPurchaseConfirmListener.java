package de.rendavia.mticket.buyticket.product;

import android.content.DialogInterface;

import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;

/**
 * The customer buys although a similar ticket was bought already: the cart entry is marked so
 * the shop doesn't ask again, and the purchase goes on.
 */
class SimilarPurchaseConfirmListener implements DialogInterface.OnClickListener {

    private final ProductFragment fragment;
    private final int quickBuyType;

    SimilarPurchaseConfirmListener(ProductFragment fragment, int quickBuyType) {
        this.fragment = fragment;
        this.quickBuyType = quickBuyType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CartProduct cartProduct = ProductFragment.buildCartProduct(fragment, false, false);
        CartPriceResponse response = ProductFragment.getCartPriceResponse(fragment);
        CartProduct priced = response == null ? null : response.getPriceCart().findByGuid(ProductFragment.getGuid(fragment));
        if (priced != null) {
            priced.setSimilarPurchaseIgnored(true);
        }
        if (cartProduct != null) {
            cartProduct.setSimilarPurchaseIgnored(true);
        }
        ProductFragment.validateProduct(fragment, cartProduct, quickBuyType);
    }
}
