/*
 * Handles the result of a receipt request for a ReceiptFragment: a successful response is passed
 * to the fragment to display, and onFinish clears the fragment's progress bar and hides the soft
 * keyboard.
 */
package de.rendavia.mticket.fragment.receipt;

import de.rendavia.mticket.helper.KeyboardUtils;
import de.rendavia.mticket.model.receipt.ReceiptResponse;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.RequestTask;

/**
 * Callback that will be called when creating a receipt was successful.
 */
class ReceiptCallback extends RequestTask {

    final ReceiptFragment fragment;

    public ReceiptCallback(ReceiptFragment fragment, ErrorListener errorListener) {
        super(errorListener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        // The response is cast without a check, so the request must deliver a ReceiptResponse.
        ReceiptResponse receiptResponse = (ReceiptResponse) response;
        fragment.showReceipt(receiptResponse);
    }

    @Override
    public void onFinish() {
        fragment.updateProgressBar(false, "");
        KeyboardUtils.hideKeyboard(fragment.getActivity());
    }

}
