/*
 * Handles the answer to the cart price request made when the customer buys. It hands the price to
 * the product screen and then continues the purchase with the quick-buy mode and request body it
 * was created with.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.model.cartprice.CartPriceModel;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.RequestTask;

/**
 * Prices the cart with the product added and goes on with the purchase in the mode the customer
 * chose (quick buy, guest, cart).
 */
class CartPriceRequestHandler extends RequestTask<CartPriceResponse> {

    private final ProductFragment fragment;
    private final int quickBuyType;
    private final CartPriceModel requestBody;

    CartPriceRequestHandler(ProductFragment fragment, ErrorListener errors, int quickBuyType, CartPriceModel requestBody) {
        super(errors);
        this.fragment = fragment;
        this.quickBuyType = quickBuyType;
        this.requestBody = requestBody;
    }

    @Override
    public void onSuccess(CartPriceResponse response) {
        // Clears this request as the pending one, stores the price and then proceeds, in that
        // order, so the purchase step sees the new price.
        ProductFragment.clearCartPriceRequest(fragment, this);
        ProductFragment.onCartPriceAvailable(fragment, response);
        ProductFragment.proceedToPurchase(fragment, quickBuyType, requestBody, response);
    }

    @Override
    public void onFinish() {
        // Undoes the busy state set for the request: the progress bar goes away, the price shows
        // again and navigation is freed.
        fragment.updateProgressBar(false, null);
        ProductFragment.setPriceVisible(fragment, true);
        fragment.setNavigationBusy(false);
    }
}
