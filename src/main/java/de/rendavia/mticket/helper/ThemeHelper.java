package de.rendavia.mticket.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormView;

/**
 * The library's theme: the style the backend names (else the library's default), colours of the
 * theme's attributes, dp to pixels, and scrolling to the first field in error.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    /**
     * The style of the backend in use (its app theme by name), else the library's default theme.
     */
    public static int getThemeResId(Context context) {
        Backend backend = BackendManager.getBackend();
        if (backend != null && backend.getAppTheme() != null) {
            int id = context.getResources().getIdentifier(backend.getAppTheme(), "style", ResourceHelper.getPackageName(context.getResources()));
            if (id != 0) {
                return id;
            }
        }
        return R.style.ThemeDefault;
    }

    public static int getThemeResource(Context context) {
        return getThemeResId(context);
    }

    /**
     * The colour an attribute of the theme names (a colour or a colour resource).
     */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0xFF000000;
        }
        if (value.resourceId != 0 && value.type != TypedValue.TYPE_INT_COLOR_ARGB8 && value.type != TypedValue.TYPE_INT_COLOR_RGB8) {
            return context.getResources().getColor(value.resourceId, context.getTheme());
        }
        return value.data;
    }

    public static int resolveAttr(Context context, int attr) {
        return resolveColor(context, attr);
    }

    public static int getColor(Context context, int attr) {
        return resolveColor(context, attr);
    }

    public static int getThemeColor(Context context, int attr) {
        return resolveColor(context, attr);
    }

    public static int getColorFromAttr(Context context, int attr) {
        return resolveColor(context, attr);
    }

    public static int getColorFromAttribute(Context context, int attr) {
        return resolveColor(context, attr);
    }

    public static int toPixels(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * A drawable of the shop's resources (by key), e.g. an image a ticket header names.
     */
    public static Drawable loadDrawable(Context context, String key) {
        return LibraryInternal.loadDrawable(context, key);
    }

    /**
     * Gives a view the theme's text colours (primary text, links).
     */
    public static void applyTheme(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextColor(resolveColor(view.getContext(), android.R.attr.textColorPrimary));
            text.setLinkTextColor(resolveColor(view.getContext(), R.attr.tickeos_text_color_link));
        }
    }

    public static void applyTheme(EditText editText) {
        applyTheme((View) editText);
    }

    public static void applyEditTextStyle(EditText editText) {
        applyTheme((View) editText);
        editText.setHintTextColor(resolveColor(editText.getContext(), R.attr.tickeos_text_color_description));
    }

    public static void requestFocus(View view) {
        view.requestFocus();
    }

    public static void showKeyboard(TextView view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Scrolls to the first field of the form that shows an error.
     */
    public static void scrollToFirstError(Form form, ScrollView scrollView) {
        if (form == null || scrollView == null) {
            return;
        }
        for (FormView view : form.getFormViews()) {
            if (view.getViewType().hasValidationError() && view.getVisibility() == View.VISIBLE) {
                int top = 0;
                for (View v = view; v != null && v != scrollView; v = (View) v.getParent()) {
                    top += v.getTop();
                    if (!(v.getParent() instanceof View)) {
                        break;
                    }
                }
                scrollView.smoothScrollTo(0, top);
                return;
            }
        }
    }

    public static void scrollToInvalidField(Form form, ScrollView scrollView) {
        scrollToFirstError(form, scrollView);
    }
}
