/*
 * Handles the shop's answer to a contingent reservation. It marks the reservation as pending,
 * stores the returned price and runs the product check again with the same quick-buy mode.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.RequestTask;

/**
 * Reserves a product of limited contingent (e.g. seats) before it is bought; once reserved the
 * purchase goes on.
 */
class ContingentRequestHandler extends RequestTask<CartPriceResponse> {

    private final ProductFragment fragment;
    private final int quickBuyType;

    ContingentRequestHandler(ProductFragment fragment, ErrorListener errors, int quickBuyType) {
        super(errors);
        this.fragment = fragment;
        this.quickBuyType = quickBuyType;
    }

    @Override
    public void onSuccess(CartPriceResponse response) {
        // The pending flag and the new price are set before validateProduct runs, so the check
        // sees the reserved cart.
        ProductFragment.setContingentPending(fragment, true);
        ProductFragment.onCartPriceAvailable(fragment, response);
        ProductFragment.validateProduct(fragment, ProductFragment.getCartProduct(fragment), quickBuyType);
    }
}
