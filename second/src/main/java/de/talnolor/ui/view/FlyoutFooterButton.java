/*
 * A vertically centred footer button made of an icon and a label inflated from a layout and filled
 * from XML attributes. The label's visibility is decided by an app configuration flag after the
 * attributes are applied.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import de.talnolor.android.R;

import app.core.util.BaseViewUtils;
import app.core.config.AppConfig;

/**
 * Implementation of a {@link android.view.ViewGroup} for the map based flyout fragment footer button.
 */
public class FlyoutFooterButton extends LinearLayout {

    public AppCompatImageView iconView;
    public AppCompatTextView textView;

    public FlyoutFooterButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_flyout_footer_button, this, true);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // If the layout lacks either id, the field stays null and every later use below skips it.
        iconView = findViewById(android.R.id.icon);
        textView = findViewById(android.R.id.text1);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.FlyoutFooterButton,
                    0,
                    0
            );
            try {
                @DrawableRes
                int icon = a.getResourceId(0, 0);
                // An absent text attribute yields null, which clears the label.
                CharSequence text = a.getText(1);
                // Resource id 0 means no icon was given, so the layout's own image is kept.
                if (iconView != null && icon != 0) {
                    iconView.setImageResource(icon);
                }
                if (textView != null) {
                    textView.setText(text);
                }
            } finally {
                a.recycle();
            }
        }
        // The flag defaults to true; when false the label is hidden even if text was set.
        BaseViewUtils.setVisible(textView, AppConfig.instance.getBoolean("MAP_FLYOUT_FOOTER_SHOW_TEXTS", true));
    }

    /**
     * Does nothing when the layout had no text view.
     */
    public void setText(@Nullable CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
