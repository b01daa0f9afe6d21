/*
 * Binds a checkbox row: the label and checkbox are looked up inside the container, and the whole
 * row takes the click listener. The inherited FieldViewHolder views supply the description,
 * correction, error and dividers.
 */
package de.rendavia.mticket.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public class CheckBoxViewHolder extends FieldViewHolder {

	private final TextView label;
	private final CheckBox checkBox;

	public CheckBoxViewHolder(ViewGroup container, View.OnClickListener clickListener) {
		super(container);

		getContainer().setOnClickListener(clickListener);

		label = (TextView) container.findViewById(R.id.tickeos_layout_field_checkbox_label);
		checkBox = (CheckBox) container.findViewById(R.id.tickeos_layout_field_checkbox_value);
		// The checkbox does not save or restore its own checked state, so its state only comes
		// from setChecked calls.
		checkBox.setSaveEnabled(false);
		// The box itself ignores taps, so every tap lands on the container's click listener.
		checkBox.setClickable(false);
	}

	@Override
	public TextView getAdditionalInfo() {
		return null;
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	/**
	 * The row and the box are enabled together so they stay in step.
	 */
	public void setEnabled2(boolean enabled) {
		getContainer().setEnabled(enabled);
		checkBox.setEnabled(enabled);
	}

	@Override
	public TextView getLabel() {
		return label;
	}

	/**
	 * CheckBox is a TextView subclass, so inherited setters like setValue and setValueColor act on
	 * the checkbox's own text.
	 */
	@Override
	public TextView getValue() {
		return checkBox;
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}
}
