/*
 * Sends a cart price request for the voucher screen and forwards a successful response to it.
 * Whatever the outcome, onFinish lets the screen drop its reference to this request. The
 * ErrorListener is handed to the base RequestTask.
 */
package de.rendavia.mticket.buyticket.productvoucher;

import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.cartprice.CartPriceRequest;

/**
 * Prices the cart with the voucher for the voucher screen and hands the answer to it.
 */
public class LocationAdapter extends RequestTask<CartPriceResponse> {

    private final ProductVoucherFragment fragment;

    public LocationAdapter(ProductVoucherFragment fragment, ErrorListener errorListener) {
        super(errorListener);
        this.fragment = fragment;
    }

    public RequestTask<CartPriceResponse> send(CartPriceRequest request) {
        return execute(request);
    }

    @Override
    public void onSuccess(CartPriceResponse response) {
        ProductVoucherFragment.handleCartPriceResponse(fragment, response);
    }

    @Override
    public void onFinish() {
        ProductVoucherFragment.clearCartPriceRequest(fragment, this);
    }
}
