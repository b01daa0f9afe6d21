/*
 * Gives every instance the same fixed text input type, whichever constructor is used, and stops
 * the auto-complete machinery from overwriting the typed text.
 */
package de.rendavia.mticket.view.edittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import de.rendavia.mticket.common.LogCat;

public class EosAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public EosAutoCompleteTextView(Context context) {
        super(context);
        configureInputType();
    }

    public EosAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureInputType();
    }

    public EosAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureInputType();
    }

    private void configureInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    /**
     * AutoCompleteTextView calls replaceText when a suggestion is chosen from the dropdown; here
     * it only logs, so picking a suggestion leaves the current text as it is.
     */
    @Override
    public void replaceText(CharSequence text) {
        LogCat.v("EosAutoCompleteTextView", "replaceText: " + text.toString());
        // do not allow replacing text by events
    }
}
