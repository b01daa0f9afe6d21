/*
 * Focus handler for a DateInputContent field. Gaining focus empties the owner's value field.
 * Losing focus with a single character left that the owner's parseDigit reads as 1 to 9 prepends a
 * zero, so "7" becomes "07"; any other content stays as it is.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.Editable;
import android.view.View;

class ZeroPadFocusListener implements View.OnFocusChangeListener {
	final DateInputContent owner;

	public ZeroPadFocusListener(DateInputContent owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Editable value = DateInputContent.getValueField(owner).getEditableText();
		if (hasFocus) {
			value.clear();
		} else {
			if (value.length() == 1) {
				int currentValue = DateInputContent.parseDigit(owner, value, -1);
				if (currentValue >= 1 && currentValue <= 9) {
					value.insert(0, "0");
				}
			}
		}
	}
}
