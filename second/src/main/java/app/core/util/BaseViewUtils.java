package app.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

/**
 * Small helpers for views: showing and hiding them, setting texts that hide the view when empty,
 * toasts and snackbars.
 */
public class BaseViewUtils {

    protected BaseViewUtils() {
    }

    /** Android's order of visibilities (as the "visibility" attribute numbers them). */
    public static final int[] VISIBILITY_VALUES = {View.VISIBLE, View.INVISIBLE, View.GONE};
    public static final int[] visibilities = VISIBILITY_VALUES;
    public static final int[] visibilityValues = VISIBILITY_VALUES;
    public static final int[] values = VISIBILITY_VALUES;
    public static final int[] VISIBILITIES = VISIBILITY_VALUES;

    /** Gives the view the theme's touch feedback as background (selectableItemBackground). */
    public static void applyDefaultBackground(View view) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true) && value.resourceId != 0) {
            view.setBackgroundResource(value.resourceId);
        }
    }

    /** VISIBLE or GONE; a null view is ignored. */
    public static void setVisible(@Nullable View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setViewVisibility(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void bindVisibility(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    /** The visibility of index visibleIndex or hiddenIndex of {@link #VISIBILITY_VALUES}. */
    public static void setVisibility(@Nullable View view, boolean visible, int visibleIndex, int hiddenIndex) {
        if (view != null) {
            view.setVisibility(VISIBILITY_VALUES[visible ? visibleIndex : hiddenIndex]);
        }
    }

    /** Fades the view in or out. */
    public static void animateVisibility(@Nullable View view, boolean visible) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (visible) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f);
        } else {
            view.animate().alpha(0f).withEndAction(() -> view.setVisibility(View.GONE));
        }
    }

    public static void setText(@Nullable TextView view, @Nullable CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Sets the text, and hides the view when the text is empty. */
    public static void setTextOrHide(@Nullable TextView view, @Nullable CharSequence text) {
        if (view != null) {
            view.setText(text);
            setVisible(view, !TextUtils.isEmpty(text));
        }
    }

    public static void setTextAndVisibility(@Nullable TextView view, @Nullable CharSequence text) {
        setTextOrHide(view, text);
    }

    public static void setTextAndVisibility(@Nullable TextView view, @Nullable CharSequence text, boolean visible) {
        if (view != null) {
            view.setText(text);
            setVisible(view, visible);
        }
    }

    public static void bindText(@Nullable TextView view, @Nullable CharSequence text, boolean visible) {
        setTextAndVisibility(view, text, visible);
    }

    public static void setTextWithVisibility(@Nullable TextView view, @Nullable CharSequence text, boolean visible) {
        setTextAndVisibility(view, text, visible);
    }

    /** Sets the text and, for screen readers, the description read instead of it. */
    public static void setTextWithDescription(@Nullable TextView view, @Nullable CharSequence text, @Nullable CharSequence description) {
        if (view != null) {
            view.setText(text);
            view.setContentDescription(description);
        }
    }

    /** The child view with this id; a layout without it is a programming error. */
    @NonNull
    public static View requireView(@NonNull View parent, @IdRes int id) {
        View view = parent.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view " + parent.getResources().getResourceName(id) + " in " + parent);
        }
        return view;
    }

    /** Takes the view out of its parent, if it has one, so that it can be added elsewhere. */
    public static void stripFromParent(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean isLayoutRtl(@NonNull View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static Snackbar makeSnackbar(View view, @StringRes int text, int duration) {
        return Snackbar.make(view, text, duration);
    }

    /**
     * The text as a screen reader should read it; with expandArrows, arrows become words
     * ("A → B" is read "A to B").
     */
    public static String getAccessibleText(Context context, CharSequence text, boolean expandArrows) {
        String result = text == null ? "" : text.toString();
        if (expandArrows) {
            result = result.replace("→", " " + context.getString(de.talnolor.common.R.string.haf_descr_arrow_right) + " ");
        }
        return result.replaceAll("\\s+", " ").trim();
    }

    /** The deepest visible view under the screen point, or null. */
    @Nullable
    public static View findViewAt(ViewGroup parent, int rawX, int rawY) {
        int[] location = new int[2];
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getLocationOnScreen(location);
            if (rawX >= location[0] && rawX < location[0] + child.getWidth()
                    && rawY >= location[1] && rawY < location[1] + child.getHeight()) {
                View inner = child instanceof ViewGroup ? findViewAt((ViewGroup) child, rawX, rawY) : null;
                return inner != null ? inner : child;
            }
        }
        return null;
    }
}
