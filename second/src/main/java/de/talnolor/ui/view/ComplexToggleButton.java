/*
 * A toggle button built from an inflated icon and text, with its checked state stored as the
 * view's selected state. The constructor inflates the layout, binds the two child views and, when
 * XML attributes are given, sizes, spaces and styles them. setChecked, toggle and performClick all
 * go through setSelected. setSelected is the one place that updates the text's selected state and
 * notifies the single listener before the base class stores the value.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.talnolor.android.R;

import app.core.util.AppFlags;

/**
 * Similar to {@link android.widget.CompoundButton} in check mode, but with different styling.
 * Consists of an icon and a text.
 * The {@link android.widget.Checkable} implementation simply offers a boolean toggle.
 * Setting the state to {@link #setSelected(boolean)} directly is also supported.
 */
public class ComplexToggleButton extends LinearLayout implements Checkable {
    /**
     * Bound from the inflated layout and may be null if the layout lacks the id, which is why
     * every use checks for null.
     */
    public TextView textView;
    public ImageView iconView;
    /**
     * Holds only one listener; setting a new one replaces the old, and null turns notifications
     * off.
     */
    public OnCheckedChangeListener listener;

    public ComplexToggleButton(Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflates into this view itself, so the child views exist before the lookups below.
        this.inflate(getContext(), R.layout.haf_view_complex_toggle_button, this);

        textView = findViewById(android.R.id.text1);
        iconView = findViewById(android.R.id.icon);

        // Set styling
        if (attrs != null) {
            // Values are read by index into the styleable array, and each call's second argument
            // is the default used when the attribute is absent.
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ComplexToggleButton, 0, 0);
            try {
                Resources res = getContext().getResources();

                // Various attribute styles
                final int defaultIconSize = res.getDimensionPixelOffset(de.talnolor.common.R.dimen.haf_button_toggle_icon_size);
                int iconWidth = a.getDimensionPixelOffset(11, defaultIconSize);
                int iconHeight = a.getDimensionPixelOffset(1, defaultIconSize);
                int iconMarginStart = a.getDimensionPixelOffset(4, 0);
                int iconMarginEnd = a.getDimensionPixelOffset(3, 0);
                int iconMarginTop = a.getDimensionPixelOffset(5, 0);
                int iconMarginBottom = a.getDimensionPixelOffset(2, 0);
                // Each side's padding falls back to this shared value, which in turn falls back to
                // 0, so one attribute can pad all four sides.
                int iconPaddingDefault = a.getDimensionPixelOffset(6, 0);
                int iconPaddingStart = a.getDimensionPixelOffset(9, iconPaddingDefault);
                int iconPaddingEnd = a.getDimensionPixelOffset(8, iconPaddingDefault);
                int iconPaddingTop = a.getDimensionPixelOffset(10, iconPaddingDefault);
                int iconPaddingBottom = a.getDimensionPixelOffset(7, iconPaddingDefault);
                int backgroundResId = a.getResourceId(0, 0);
                int textAppearance = a.getResourceId(12, R.style.HaCon_Widget_ComplexToggle_Text);
                boolean textSingleLine = a.getBoolean(13, false);

                // Apply styles

                // Icon
                if (iconView != null) {
                    LinearLayout.LayoutParams iconLp
                            = (LayoutParams) iconView.getLayoutParams();
                    iconLp.height = iconHeight;
                    iconLp.width = iconWidth;
                    // setMargins and setPadding take left, top, right, bottom. In right-to-left
                    // layouts the end values go on the left, so a start margin of 8 and an end
                    // margin of 0 become left 0, right 8.
                    if (AppFlags.isRightToLeft(getContext())) {
                        iconLp.setMargins(iconMarginEnd, iconMarginTop, iconMarginStart, iconMarginBottom);
                        iconView.setPadding(iconPaddingEnd, iconPaddingTop, iconPaddingStart, iconPaddingBottom);
                    } else {
                        iconLp.setMargins(iconMarginStart, iconMarginTop, iconMarginEnd, iconMarginBottom);
                        iconView.setPadding(iconPaddingStart, iconPaddingTop, iconPaddingEnd, iconPaddingBottom);
                    }
                    // The edited params must be set back so the view requests a new layout with
                    // them.
                    iconView.setLayoutParams(iconLp);
                    // A resource id of 0 means no background attribute was given, so the icon
                    // keeps its own background.
                    if (backgroundResId != 0) {
                        iconView.setBackgroundResource(backgroundResId);
                    }
                }

                // Text
                if (textView != null) {
                    textView.setTextAppearance(textAppearance);

                    // Limits the text to one line and cuts overflow at the end with an ellipsis.
                    if (textSingleLine) {
                        textView.setSingleLine();
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
            } finally {
                // Runs in finally so the typed array is recycled even if a lookup throws.
                a.recycle();
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (textView != null) {
            textView.setSelected(selected);
        }
        if (listener != null) {
            listener.onCheckedChanged(this, selected);
        }
        super.setSelected(selected);
    }

    @Override
    public void setChecked(boolean checked) {
        // Checked and selected are the same state, so this also triggers the listener.
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return isSelected();
    }

    @Override
    public void toggle() {
        // Flips the stored selected state, for example from false to true.
        setChecked(!isChecked());
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    /**
     * Makes the icon visible even when the drawable is null.
     */
    public void setImageDrawable(@Nullable Drawable drawable) {
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
        }
    }

    public void setImageResource(@DrawableRes int resid) {
        if (iconView != null) {
            iconView.setImageResource(resid);
            iconView.setVisibility(VISIBLE);
        }
    }

    /**
     * Only shows the text when it is non-empty; empty text never hides a text view that is already
     * visible.
     */
    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
            if (!TextUtils.isEmpty(text)) {
                textView.setVisibility(VISIBLE);
            }
        }
    }

    public void setText(@StringRes int text) {
        if (textView != null) {
            // An id of 0 clears the text without changing visibility; any other id is resolved and
            // shown.
            textView.setText(text != 0 ? getResources().getText(text) : null);
            if (text != 0) {
                textView.setVisibility(VISIBLE);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ComplexToggleButton v, boolean checked);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
