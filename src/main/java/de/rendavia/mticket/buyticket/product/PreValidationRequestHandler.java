package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.RequestTask;

/**
 * Prices the product form as the customer fills it (the shop checks the values): the price goes
 * to the product screen.
 */
class PreValidationRequestHandler extends RequestTask<CartPriceResponse> {

    private final ProductFragment fragment;

    PreValidationRequestHandler(ProductFragment fragment, ErrorListener errors) {
        super(errors);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CartPriceResponse response) {
        ProductFragment.clearCartPriceRequest(fragment, this);
        ProductFragment.onCartPriceAvailable(fragment, response);
    }

    @Override
    public void onFinish() {
        ProductFragment.setPriceVisible(fragment, true);
    }
}
