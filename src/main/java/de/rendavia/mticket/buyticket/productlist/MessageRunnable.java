package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.BaseFragment2;

/**
 * Shows a progress message on a shop screen (run on its main thread).
 */
public class MessageRunnable implements Runnable {

    private final BaseFragment2 fragment;
    private final int messageResId;

    public MessageRunnable(BaseFragment2 fragment, int messageResId) {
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
