/*
 * Radio button that reads its styled attributes once at construction and can tint its button with
 * a colour list built from the theme. An explicit tint from the first styled attribute wins. The
 * theme tint is applied on attach only when the flag from the second attribute is set and no tint
 * exists yet, and setUseMaterialThemeColors switches it on or off later.
 */
package app.widget;

import aj.e0_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import app.resources.ColorStateListResolver;

import app.styleable.StyleableAttributes;

import app.theme.StyledAttributes;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import app.network.c_2;

public final class ThemedRadioButton extends AppCompatRadioButton {
    public boolean useMaterialThemeColors;
    /**
     * Rows run enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked; a
     * negative id requires that state to be absent, and the colors below follow this same order.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;

    public ThemedRadioButton(Context context, AttributeSet attributeSet) {
        super(c_2.L(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        Context themedContext = getContext();
        TypedArray attributes = StyledAttributes.obtain(themedContext, attributeSet, StyleableAttributes.radioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ColorStateListResolver.resolve(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray is recycled once both values are read and must not be used afterwards.
        attributes.recycle();
    }

    // Builds the tint once: each enabled/checked state gets its color blended over the surface color.
    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and cached, so later calls reuse the same list.
        if (this.materialTintList == null) {
            int[][] states = ENABLED_CHECKED_STATES;
            int[] colors = new int[states.length];
            int activatedColor = e0_2.p(R.attr.colorControlActivated, this);
            int onSurfaceColor = e0_2.p(R.attr.colorOnSurface, this);
            int surfaceColor = e0_2.p(R.attr.colorSurface, this);
            colors[0] = e0_2.H(surfaceColor, activatedColor, 1.0f);
            colors[1] = e0_2.H(surfaceColor, onSurfaceColor, 0.54f);
            // Both disabled rows get the same colour, so a disabled button looks alike whether
            // checked or not.
            colors[2] = e0_2.H(surfaceColor, onSurfaceColor, 0.38f);
            colors[3] = e0_2.H(surfaceColor, onSurfaceColor, 0.38f);
            this.materialTintList = new ColorStateList(states, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors) {
            // Skipping when a tint is already set keeps a tint that came from the attribute or
            // from a caller.
            if (CompoundButtonCompat.getButtonTintList(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any button tint, including one that came from the
            // attribute.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
