/*
 * Works like the checkbox holder, but with a SwitchCompat toggle: the row container takes the
 * click listener, and the toggle itself ignores taps. It looks up the same label and value ids as
 * the checkbox layout.
 */
package de.rendavia.mticket.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public class SwitchViewHolder extends FieldViewHolder {

	private final TextView label;
	private final SwitchCompat toggle;

	public SwitchViewHolder(ViewGroup container, View.OnClickListener clickListener) {
		super(container);

		getContainer().setOnClickListener(clickListener);

		label = (TextView) container.findViewById(R.id.tickeos_layout_field_checkbox_label);
		// The cast requires that the layout puts a SwitchCompat under the checkbox value id.
		toggle = (SwitchCompat) container.findViewById(R.id.tickeos_layout_field_checkbox_value);
		// The toggle does not restore its own saved state, and it is not clickable, so its state
		// only changes through setChecked and row clicks reach the listener.
		toggle.setSaveEnabled(false);
		toggle.setClickable(false);
	}

	@Override
	public TextView getAdditionalInfo() {
		return null;
	}

	public void setChecked(boolean checked) {
		toggle.setChecked(checked);
	}

	/**
	 * The row and the toggle are enabled together.
	 */
	public void setEnabled3(boolean enabled) {
		getContainer().setEnabled(enabled);
		toggle.setEnabled(enabled);
	}

	@Override
	public TextView getLabel() {
		return label;
	}

	@Override
	public TextView getValue() {
		return toggle;
	}

	public boolean isChecked() {
		return toggle.isChecked();
	}
}
