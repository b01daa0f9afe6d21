/*
 * Only afterTextChanged acts, reading the final text length; the other two callbacks are left
 * empty.
 */
package app.core.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import de.talnolor.ui.view.ErasableEditText;

/**
 * Shows the erase button of an {@link ErasableEditText} only while its field holds text.
 */
public class EraseTextWatcher implements TextWatcher {

    public final ErasableEditText view;

    public EraseTextWatcher(ErasableEditText view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting the last character gives length 0 and hides the button. GONE frees its space in
        // the layout.
        view.eraseButton.setVisibility(s.length() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
