/*
 * Hides the soft keyboard through the window token of a given view. Works from any view attached
 * to the window, not only the focused one.
 */
package de.rendavia.mticket.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of a view's window.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Without an input method service nothing happens.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
