/*
 * Shows a horizontal row with a product icon and a compound button, and makes the row's own
 * checked state that of the inner button. A click anywhere on the row flips the inner button
 * through performClick. The inner button's change callback then reports the new state to the
 * single OnCheckedListener, with the row as the view, whether the change came from a click,
 * setChecked or toggle. The icon and text setters pass straight through to the inflated children.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.talnolor.android.R;

import app.core.util.BaseViewUtils;

public class ProductCheckBox extends LinearLayout implements Checkable {

    /**
     * checkBox and productIcon are assigned in initialize, so they stay null until the constructor
     * has run it.
     */
    public CompoundButton checkBox;
    public ImageView productIcon;
    public OnCheckedListener listener;
    
    public interface OnCheckedListener {
        void onChanged(View v, boolean checked);
    }

    public ProductCheckBox(Context context) {
        super(context);
        initialize();
    }

    public ProductCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public final void initialize() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        setClickable(true);
        // Applies the default background only when the XML attributes gave no background, so a
        // background set in the layout or style is kept.
        if(getBackground() == null) {
            BaseViewUtils.applyDefaultBackground(this);
        }

        // attachToRoot is true, so the layout's children become direct children of this
        // LinearLayout; the two lookups below depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_product_checkbox, this, true);
        productIcon = findViewById(de.talnolor.common.R.id.image_product_icon);
        checkBox = findViewById(de.talnolor.common.R.id.check_my_checkbox);

        checkBox.setOnCheckedChangeListener(new CheckedChangeListener());

        // Replaces the layout's id with a freshly generated one for each instance, because every
        // inflated copy would otherwise carry the same inner button id.
        int id = BaseViewUtils.generateViewId();
        checkBox.setId(id);
    }

    public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The listener is optional; while it is null, state changes are applied but not
            // reported.
            if(listener != null) {
                listener.onChanged(ProductCheckBox.this, isChecked());
            }
        }
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public boolean performClick() {
        // Flips the inner button before super.performClick, so the row's click listeners already
        // see the new state.
        checkBox.setChecked(!checkBox.isChecked());
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    public void setProductIcon(int resId) {
        productIcon.setImageResource(resId);
    }

    public void setProductIcon(Drawable drawable) {
        productIcon.setImageDrawable(drawable);
    }

    /**
     * Goes through setChecked, so a toggle also reaches the OnCheckedListener.
     */
    public void toggle() {
        setChecked(!isChecked());
    }

    public void setText(int resId) {
        checkBox.setText(resId);
    }

    public void setText(CharSequence text) {
        checkBox.setText(text);
    }
}
