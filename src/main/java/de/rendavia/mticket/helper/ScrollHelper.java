package de.rendavia.mticket.helper;

import android.widget.ScrollView;

import de.rendavia.mticket.view.Form;

/**
 * Scrolls a form to its first field in error.
 */
public final class ScrollHelper {

    private ScrollHelper() {
    }

    public static void scrollToFirstError(Form form, ScrollView scrollView) {
        ThemeHelper.scrollToFirstError(form, scrollView);
    }
}
