/*
 * Wraps an inflated auto-complete field, with its progress bar hidden, as a layout that can serve
 * as dialog content. The widget listens for focus on its own field. Once setWindow has supplied a
 * window, gaining focus switches that window to keep the soft keyboard shown and to resize for it.
 * setText and refresh both put the cursor after the last character; the other members pass
 * straight through to the field.
 */
package de.rendavia.mticket.view.edittext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.view.viewtypes.ContentDialogViewType;

public class BaseEditText extends RelativeLayout implements View.OnFocusChangeListener, ContentDialogViewType.DialogContent {

    /**
     * Set only through setWindow; while it is null, focus changes leave the keyboard mode
     * untouched.
     */
    private Window window;
    private EosAutoCompleteTextView autoCompleteView;

    public BaseEditText(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        inflater.inflate(R.layout.tickeos_autocomplete, this, true);

        ProgressBar progress = (ProgressBar) findViewById(R.id.tickeos_dialog_progress);
        progress.setVisibility(View.GONE);

        autoCompleteView = (EosAutoCompleteTextView) findViewById(R.id.tickeos_autocomplete_view);
        autoCompleteView.setOnFocusChangeListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (this.window != null) {
                this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    public void setInputType(int type) {
        autoCompleteView.setInputType(type);
    }

    @Override
    public void setText(String text) {
        autoCompleteView.setText(text);
        // Moving the selection to the text length puts the cursor at the end, e.g. after setting
        // "123" the cursor sits at index 3, ready for appending.
        autoCompleteView.setSelection(autoCompleteView.getText().length());
    }

    public String getText() {
        return autoCompleteView.getText().toString();
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    public void setHint(String hint) {
        autoCompleteView.setHint(hint);
    }

    public AutoCompleteTextView getAutoCompleteView() {
        return autoCompleteView;
    }

    @Override
    public void refresh() {
        autoCompleteView.setSelection(autoCompleteView.getText().length());
    }
}
