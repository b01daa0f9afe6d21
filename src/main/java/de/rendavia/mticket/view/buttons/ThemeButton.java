/*
 * Tints the button's background from two theme attributes, the disabled colour while not enabled
 * and the primary colour otherwise, and keeps the text white in both states; every constructor
 * ends in the three-argument one.
 */
package de.rendavia.mticket.view.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.helper.ThemeHelper;

/**
 * A button in the shop's primary colour, with white text; disabled it shows in the disabled text
 * colour.
 */
public class ThemeButton extends AppCompatButton {

    public ThemeButton(Context context) {
        this(context, null);
    }

    public ThemeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ThemeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int primary = ThemeHelper.resolveColor(context, R.attr.tickeos_primary_color);
        int disabled = ThemeHelper.resolveColor(context, R.attr.tickeos_text_color_disabled);
        // State lists match in order and the empty set matches any state, so the not-enabled entry
        // must come first or the primary colour would always win.
        setBackgroundTintList(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{disabled, primary}));
        setTextColor(Color.WHITE);
    }
}
