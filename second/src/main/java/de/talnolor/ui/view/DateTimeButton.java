/*
 * Compound button that inflates a date/time layout into a ConstraintLayout and shows or hides its
 * icons from app config flags. It then applies the icon drawable, text appearance, icon tint and
 * icon visibility from XML attributes. setText updates the inflated text view, and getBaseline
 * lets parents align to that text.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.talnolor.android.R;

import app.core.config.AppConfig;
import app.core.util.BaseViewUtils;

public final class DateTimeButton extends ConstraintLayout {

    public final TextView dateTimeText;

    public DateTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attached directly to this layout, so the findViewById calls below find the inflated
        // views.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_datetime_button, this, true);

        // apply values from app settings if necessary
        BaseViewUtils.setVisibility(findViewById(R.id.datetime_icon), AppConfig.instance.getBoolean("REQUEST_DATETIME_ICON_SHOW", false), 0, 2);
        // Config alone decides the expand icon; the date/time icon's visibility is set again below
        // from XML.
        BaseViewUtils.setVisibility(findViewById(R.id.expand_icon), AppConfig.instance.getBoolean("DATETIME_EXPAND_ICON_SHOW", false), 0, 2);

        // views
        dateTimeText = findViewById(R.id.datetime_text);
        ImageView dateTimeIcon = findViewById(R.id.datetime_icon);
        ImageView expandIcon = findViewById(R.id.expand_icon);

        // apply values from XML attributes
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DateTimeButton, 0, 0);
        try {
            // Styleable indices 0 to 3 are read directly; a missing icon attribute keeps the
            // layout's own drawable.
            Drawable iconDrawable = typedArray.getDrawable(2);
            if (iconDrawable != null && dateTimeIcon != null) {
                dateTimeIcon.setImageDrawable(iconDrawable);
            }
            int textAppearance = typedArray.getResourceId(0, 0);
            // Zero means no text appearance was given, so the layout's styling stays.
            if (textAppearance > 0 && dateTimeText != null) {
                dateTimeText.setTextAppearance(textAppearance);
            }
            // One tint list colours both icons.
            ColorStateList iconColor = typedArray.getColorStateList(1);
            if (iconColor != null) {
                if (dateTimeIcon != null) {
                    dateTimeIcon.setImageTintList(iconColor);
                }
                if (expandIcon != null) {
                    expandIcon.setImageTintList(iconColor);
                }
            }
            // The XML attribute wins here, with the same config flag as its default, and overrides
            // the config-only setting made above.
            BaseViewUtils.setVisibility(dateTimeIcon, typedArray.getBoolean(3, AppConfig.instance.getBoolean("REQUEST_DATETIME_ICON_SHOW", false)), 0, 2);
        } finally {
            typedArray.recycle();
        }
    }

    public final void setText(CharSequence text) {
        if (dateTimeText != null) {
            dateTimeText.setText(text);
        }
    }

    @Override
    public int getBaseline() {
        if (dateTimeText != null) {
            // The text's baseline is measured from its own top, so its top within this layout is
            // added; for example, top 12 px and baseline 20 px give 32 px.
            return dateTimeText.getBaseline() + dateTimeText.getTop();
        } else {
            return super.getBaseline();
        }
    }
}
