package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.BaseShopFragment;

/**
 * Shows a progress message on a shop screen (run on its main thread).
 */
public class MessageRunnable implements Runnable {

    private final BaseShopFragment fragment;
    private final int messageResId;

    public MessageRunnable(BaseShopFragment fragment, int messageResId) {
        this.fragment = fragment;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.updateProgressBar(true, fragment.getString(messageResId));
        }
    }
}
