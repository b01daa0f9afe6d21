package de.rendavia.mticket.view.viewtypes;

import android.view.KeyEvent;
import android.view.View;

/**
 * Moves focus to the previous field when delete is pressed in an empty input, so the user can
 * backspace across fields.
 */
class BackspaceFocusListener implements View.OnKeyListener {
	final DateInputContent owner;

	public BackspaceFocusListener(DateInputContent owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL && DateInputContent.getInputField(owner).getText().length() == 0
				&& v.isFocused()) {
			// focus previous field if this one is empty and del key is pressed
			View prevView = v.focusSearch(View.FOCUS_LEFT);
			if (prevView != null) {
				prevView.requestFocus();
			}
		}

		// Returns false so the delete key still reaches the focused view.
		return false;
	}
}
