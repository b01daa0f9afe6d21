/*
 * Shows or hides the soft keyboard for an activity's focused view, and blocks touches on the
 * activity's window while a request runs. Every method ignores a null activity.
 */
package de.rendavia.mticket.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard and input lock of the shop's screens while a request runs.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Needs a focused view for the window token. When nothing has focus the keyboard is left as
     * is.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboard, like dismissKeyboard below.
     */
    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void dismissKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            // Implicit request, so the system may decline to show the keyboard.
            manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Touches do not reach the screen until unlockInput.
     */
    public static void lockInput(Activity activity) {
        if (activity != null) {
            // Blocks all touches on the window until unlockInput clears the flag. Every lock needs
            // a matching unlock, or the screen stays unresponsive.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public static void unlockInput(Activity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Locks the screen and hides the keyboard while something loads.
     */
    public static void showLoadingIndicator(Activity activity) {
        // The keyboard is hidden before touches are blocked, because the user cannot dismiss it
        // while the window is locked.
        hideKeyboard(activity);
        lockInput(activity);
    }

    public static void hideLoadingIndicator(Activity activity) {
        // Only removes the touch lock; a keyboard hidden by showLoadingIndicator stays hidden.
        unlockInput(activity);
    }
}
