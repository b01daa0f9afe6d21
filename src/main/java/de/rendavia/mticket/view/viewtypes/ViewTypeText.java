/*
 * Runs a form text field: it inflates the field's row, shows the label and sets up the input, then
 * keeps the field's value in step with what is typed. A text watcher stores each edit as the
 * value, and the keyboard's done or next action applies the text and moves focus to the following
 * field. A tap focuses the input and opens the keyboard, and populateJson writes the current value
 * into the request JSON.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

/**
 * A text field: the value is what is typed; "done" or "next" on the keyboard moves on to the next
 * field. Sub types set the kind of input (configureInput).
 */
public class ViewTypeText extends ViewType implements TextView.OnEditorActionListener {

    public ViewTypeText(FormView fieldView) {
        super(fieldView);
    }

    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField field) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.tickeos_layoutfield_default, getFieldView(), false);
        final TextInputViewHolder holder = new TextInputViewHolder(layout);
        holder.setLabel(field.getLabel());
        bindView(holder, field);
        holder.getValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A null value counts as "", so an edit that leaves the text equal to the stored
                // value writes nothing. For example, stored null and text "" match. Text that is
                // cleared is stored as null, not as "".
                if (!text.equals(getValue() == null ? "" : getValue())) {
                    setValueInternal(text.isEmpty() ? null : text, false);
                }
            }
        });
        return holder;
    }

    public void bindView(TextInputViewHolder viewHolder, ProductField field) {
        configureInput(viewHolder, field);
    }

    /**
     * Overrides change the input type; one that skips this listener call loses the done/next
     * handling of onEditorAction.
     */
    public void configureInput(TextInputViewHolder viewHolder, ProductField field) {
        viewHolder.setValueInputType(InputType.TYPE_CLASS_TEXT);
        viewHolder.setValueEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes done and next; any other action returns false, so the keyboard's
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            applyValue(v.getText().toString(), false);
            focusNext();
            return true;
        }
        return false;
    }

    @Override
    public void handleClick(BaseViewHolder holder) {
        // Both the holder and its value view may be null, and a field that is not editable gets
        // neither focus nor keyboard.
        if (holder != null && holder.getValue() != null && isEditable()) {
            holder.getValue().requestFocus();
            ThemeHelper.showKeyboard(holder.getValue());
        }
    }

    @Override
    public void populateJson(JsonObject rootObject, boolean ignorePriceError, boolean tryToSave) {
        putString2(rootObject, getValue());
    }
}
