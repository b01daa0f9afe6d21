package de.rendavia.mticket.helper;

import android.view.View;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

/**
 * Small view operations of the screens: the keyboard, the progress bar of a screen, focus.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void hideKeyboard(View view) {
        KeyboardHelper.hideKeyboard(view);
    }

    /**
     * Hides the screen's horizontal progress bar.
     */
    public static void hideProgressDialog(View root) {
        if (root != null) {
            View progress = root.findViewById(R.id.progressbar_horizontal);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the focus of the screen and hides the keyboard.
     */
    public static void resetViewState(View root) {
        if (root != null) {
            View focused = root.findFocus();
            if (focused != null) {
                focused.clearFocus();
            }
            KeyboardHelper.hideKeyboard(root);
        }
    }
}
