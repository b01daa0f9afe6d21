/*
 * Turns the keyboard's Done action into a click on the host dialog's positive button, followed by
 * host.onDone().
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

class DoneActionListener implements TextView.OnEditorActionListener {
    final DateInputContent host;

    public DoneActionListener(DateInputContent content) {
        host = content;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Button positiveButton = (Button) host.getDialog().findViewById(android.R.id.button1);
            positiveButton.performClick();
            host.onDone();
            // Done is consumed here; any other action returns false and is left to default
            // handling.
            return true;
        }
        return false;
    }
}
