package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import de.talnolor.android.R;

import app.core.ui.view.EraseClickListener;
import app.core.ui.view.EraseTextWatcher;
import app.core.util.BaseViewUtils;

/**
 * View that combines the default Edit Text and an overlay x image view
 * with the intention that the user can clear the EditText on single
 * tap on the overlay image.
 * <p/>
 * This View consists of the layout of R.layout.haf_view_erasable_edit_text.
 */
public class ErasableEditText extends RelativeLayout {
    public EditText editText;
    public ImageView eraseButton;

    public ErasableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.haf_view_erasable_edit_text, this);

        editText = findViewById(R.id.input_erasable_edit_text);
        // Fresh ids keep several instances in one layout from sharing child ids. The view state
        // saving keyed on them also stops matching the layout ids.
        editText.setId(BaseViewUtils.generateViewId());
        eraseButton = findViewById(R.id.image_erasable_edit_text);
        eraseButton.setId(BaseViewUtils.generateViewId());
        editText.addTextChangedListener(new EraseTextWatcher(this));
        eraseButton.setOnClickListener(new EraseClickListener(this));

        TypedArray a = getContext().getTheme().
                obtainStyledAttributes(attrs, R.styleable.ErasableEditText, 0, 0);

        try {
            // Styleable indices: 3 text, 1 hint, 2 inputType, 4 hint color, 5 text appearance, 0
            // gravity, 6 erase button description.
            editText.setText(a.getString(3));
            editText.setHint(a.getString(1));

            final int inputType = a.getInt(2, -1);
            if (inputType > -1) {
                editText.setInputType(inputType);
            }
            // A hint color of exactly -1 (opaque white) can't be told apart from "unset", so it is
            // ignored.
            final int hintColor = a.getColor(4, -1);
            if (hintColor != -1) {
                editText.setHintTextColor(hintColor);
            }
            final int styleId = a.getResourceId(5, -1);
            if (styleId != -1) {
                if (editText != null) {
                    editText.setTextAppearance(styleId);
                }
            }
            // Gravity defaults to LEFT when unset; the -1 check only filters an explicit -1.
            final int gravity = a.getInt(0, Gravity.LEFT);
            if (gravity > -1) {
                editText.setGravity(gravity);
            }
            eraseButton.setContentDescription(a.getString(6));
        } finally {
            a.recycle();
        }
    }

    /**
     * Get the current text in the Edit Text,
     * if no text was put inside the Text is
     * "" and not null.
     */
    public String getInputText() {
        return editText.getText().toString();
    }

    public void setEditTextHint(CharSequence hintText) {
        editText.setHint(hintText);
    }

    public void setEditTextColorHint(@ColorInt int color) {
        editText.setHintTextColor(color);
    }

    public void setEditTextHint(@StringRes int id) {
        editText.setHint(id);
    }

    /**
     * Sets the input type of the Edit Text
     */
    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }
}
