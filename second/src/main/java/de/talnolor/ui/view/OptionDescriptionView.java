/*
 * Shows a summary of selected options as a styled label followed by the description text, with an
 * optional top divider and reset button, inside a swipe layout that starts with swiping off. The
 * constructor inflates a fixed child layout, looks up its parts and applies styled attributes by
 * index: visibilities, text colour, line limit, label style, format string and background removal.
 * The static helpers turn an OptionInfo's HTML description into displayable text and a visibility
 * value. setDescriptionText formats that text with descriptionFormat and applies labelStyle to the
 * part before it.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

import internal.core.util.OptionInfo;
import app.core.util.BaseViewUtils;

public class OptionDescriptionView extends HorizontalSwipeLayout {

    public String descriptionFormat;
    public String descriptionString;
    public View dividerTop;
    public TextView descriptionView;
    public ImageButton resetButton;
    public int labelStyle;

    public View background;
    public View clickableBackground;
    public View swipeBackground;

    public OptionDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Swiping starts disabled, and the matching swipe background is hidden further down to
        // agree with it.
        swipeEnabled = false;

        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_option_description, this, true);

        dividerTop = findViewById(de.talnolor.common.R.id.view_options_divider_top);
        descriptionView = (TextView) findViewById(de.talnolor.common.R.id.text_option_description);
        resetButton = (ImageButton) findViewById(de.talnolor.common.R.id.button_option_reset);

        clickableBackground = findViewById(de.talnolor.common.R.id.view_options_clickable_background);
        background = findViewById(de.talnolor.common.R.id.view_options_background);

        swipeBackground = findViewById(de.talnolor.common.R.id.view_swipe_background);
        BaseViewUtils.setViewVisibility(swipeBackground, swipeEnabled);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OptionDescriptionView,
                0, 0);

        try {
            if (resetButton != null) {
                // Index 6 is read as a raw View visibility constant (VISIBLE, INVISIBLE or GONE)
                // and defaults to visible; index 5 does the same for the divider.
                resetButton.setVisibility(a.getInteger(6, VISIBLE));
            }
            if (dividerTop != null) {
                dividerTop.setVisibility(a.getInteger(5, VISIBLE));
            }

            if (descriptionView != null) {
                int color = a.getColor(3, ContextCompat.getColor(getContext(), de.talnolor.style.R.color.haf_text_normal));
                descriptionView.setTextColor(color);

                // A line limit of 0 or less leaves the limit set by the inflated layout unchanged.
                int maxLines = a.getInt(2, 0);
                if (maxLines > 0) {
                    descriptionView.setMaxLines(maxLines);
                }
            }

            labelStyle = a.getResourceId(0, R.style.HaCon_Text_OptionDescription_Label);
            descriptionFormat = a.getString(1);
            // Without a format attribute, a string resource is used; it must contain a placeholder
            // for the description, as setDescriptionText formats with it.
            if (descriptionFormat == null) {
                descriptionFormat = getContext().getString(de.talnolor.common.R.string.haf_options_description);
            }

            // Attribute index 4, when true, strips the backgrounds of both background views.
            if (a.getBoolean(4, false)) {
                if (clickableBackground != null) {
                    clickableBackground.setBackground(null);
                }
                if (background != null) {
                    background.setBackground(null);
                }
            }

        } finally {
            a.recycle();
        }
    }

    /**
     * An empty or missing description is replaced by a "none" string resource; otherwise the
     * description is parsed as HTML.
     */
    @NonNull
    public static CharSequence getDescriptionText(@NonNull OptionInfo optionInfo, @NonNull Resources res) {
        String description = optionInfo.getDescription();
        if (description == null || description.length() == 0) {
            return res.getText(de.talnolor.common.R.string.haf_options_none);
        }
        return Html.fromHtml(description);
    }

    /**
     * Returns GONE for the same empty-or-null case in which getDescriptionText falls back to the
     * "none" text.
     */
    public static int getDescriptionVisibility(@NonNull OptionInfo optionInfo) {
        String description = optionInfo.getDescription();
        return description == null || description.length() == 0 ? GONE : VISIBLE;
    }

    public void setDescriptionText(CharSequence descriptionText) {
        // Null clears both the text and the content description, but descriptionString keeps its
        // previous value.
        if (descriptionText == null) {
            setContentDescription(null);
            descriptionView.setText(null);
            return;
        }

        descriptionString = descriptionText.toString();

        // Example: with format "Options: %s" and text "Bike", prefix is "Options: Bike" (13
        // chars). 13 - 4 = 9, so the label style covers "Options: ".
        String prefix = String.format(descriptionFormat, descriptionText);
        SpannableString span = new SpannableString(prefix);
        // This length counts only the text before the description, so a format with text after the
        // placeholder would shift the styled range. A result of 0 or less means there is no label,
        // and no span is set.
        int labelLen = prefix.length() - descriptionText.length();
        if (labelLen > 0) {
            span.setSpan(new TextAppearanceSpan(getContext(), labelStyle), 0, labelLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        descriptionView.setText(span);

        Resources res = getResources();
        // The accessibility description is built from the plain string, without the label styling.
        setContentDescription(res.getString(de.talnolor.common.R.string.haf_descr_options, descriptionString));
    }

    public void setDividerTopVisibility(int visibility) {
        dividerTop.setVisibility(visibility);
    }

    public void setResetButtonVisibility(int visibility) {
        resetButton.setVisibility(visibility);
    }

    public void setResetClickListener(OnClickListener clickListener) {
        resetButton.setOnClickListener(clickListener);
    }

    /**
     * Keeps the swipe background visible exactly when swiping is enabled.
     */
    @Override
    public void setSwipeEnabled(boolean enabled) {
        super.setSwipeEnabled(enabled);
        BaseViewUtils.setViewVisibility(swipeBackground, enabled);
    }
}
