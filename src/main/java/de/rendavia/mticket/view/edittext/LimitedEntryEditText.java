/*
 * Base for fields whose input is checked on every keystroke. While attached to a window, the
 * widget registers itself as text watcher on its own field. For each change it asks the subclass's
 * isValid and reports the text to the listener as a valid or invalid entry.
 */
package de.rendavia.mticket.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import de.rendavia.mticket.view.edittext.zone.ZoneCompoundView;

public abstract class LimitedEntryEditText extends BaseEditText implements TextWatcher {

    public interface EntryListener {
    }

    protected EntryListener listener;

    public LimitedEntryEditText(Context context) {
        super(context);
    }

    public void setListener(EntryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so reattaching never registers the
        // watcher twice.
        getAutoCompleteView().addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getAutoCompleteView().removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null && s != null) {
            // The listener is cast to ZoneCompoundView, so it has to be one; with no listener set,
            // changes go unreported.
            if (isValid(s)) {
                ((ZoneCompoundView) listener).onValidEntry(s.toString());
            } else {
                ((ZoneCompoundView) listener).onInvalidEntry(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public abstract boolean isValid(CharSequence s);
}
