/*
 * Makes the soft keyboard of the rename dialog show when its field gains focus, as long as the
 * dialog has a window and the fragment is still attached.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

/**
 * Opens the keyboard with the rename dialog once its name field has the focus.
 */
class RenameFocusListener implements View.OnFocusChangeListener {

    private final FavoriteListFragment fragment;
    private final Dialog dialog;

    RenameFocusListener(FavoriteListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && dialog.getWindow() != null && fragment.isAdded()) {
            // With ALWAYS_VISIBLE, the window shows the keyboard whenever it receives input focus.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
