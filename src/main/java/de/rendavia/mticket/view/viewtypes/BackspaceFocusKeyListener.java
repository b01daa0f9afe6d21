/*
 * Moves focus back one field when Delete is pressed in the focused view while the month field is
 * empty, so backspace steps into the previous date part.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.KeyEvent;
import android.view.View;

class BackspaceFocusKeyListener implements View.OnKeyListener {
    final DateInputContent host;

    public BackspaceFocusKeyListener(DateInputContent content) {
        host = content;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (DateInputContent.getMonthField(host).getText().length() == 0 && v.isFocused()) {
                View nextFocus = v.focusSearch(View.FOCUS_LEFT);
                if (nextFocus != null)
                    nextFocus.requestFocus();
            }
        }

        // Returning false leaves the key unconsumed, so normal delete handling still runs.
        return false;
    }
}
