/*
 * A quick-action button that inflates one of two layouts, chosen by the static flag
 * QuickactionView.textNextToIcon at construction time. The text-right layout uses a separate icon
 * view, a text view and divider views. The other layout uses a single Button with a top compound
 * drawable. The icon and label come from the QuickActionButton styled attributes. Every setter
 * checks the same flag, so it only touches the views that the chosen layout found.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.talnolor.android.R;

import app.core.util.BaseViewUtils;

public class QuickActionButton extends RelativeLayout {

    public boolean textRightLayout;

    public Button button;
    public TextView textView;
    public ImageView iconView;

    public QuickActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);

        // The flag is a static read once per button. QuickactionView sets it before inflating its
        // own layout, so buttons inflated there match the setting of that container.
        textRightLayout = QuickactionView.textNextToIcon;
        LayoutInflater.from(getContext()).inflate(!textRightLayout ? R.layout.haf_button_quickaction : R.layout.haf_button_quickaction_text_right, this, true);

        if(textRightLayout) {
            iconView = findViewById(de.talnolor.common.R.id.quickaction_button_icon);
            textView = findViewById(de.talnolor.common.R.id.quickaction_button_text);
        } else {
            button = findViewById(de.talnolor.common.R.id.quickaction_button);
        }

        // Attribute index 0 holds the icon drawable and index 1 the label text. The finally block
        // recycles the TypedArray even if applying the values throws.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.QuickActionButton, 0, 0);
        try {
            if(textRightLayout) {
                iconView.setImageDrawable(a.getDrawable(0));
                textView.setText(a.getText(1));
            } else {
                button.setCompoundDrawablesWithIntrinsicBounds(null, a.getDrawable(0), null, null);
                button.setText(a.getText(1));
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Divider views are looked up only in the text-right layout. In the button layout this call
     * does nothing.
     */
    public void setHorizontalDivider(boolean value) {
        if(textRightLayout)
            BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.quickaction_button_horizontal_divider), value);
    }

    public void setVerticalDivider(boolean value) {
        if(textRightLayout)
            BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.quickaction_button_vertical_divider), value);
    }

    /**
     * In the button layout the resource becomes the top compound drawable, and 0 leaves the left,
     * right and bottom slots empty.
     */
    public void setImageDrawable(int id) {
        if(textRightLayout)
            iconView.setImageResource(id);
        else
            button.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
    }

    public void setText(String text) {
        if(textRightLayout)
            textView.setText(text);
        else
            button.setText(text);
    }
}
