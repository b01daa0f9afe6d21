/*
 * Binds a text-entry field: the label, the TextInputLayout wrapper, the value text view and an
 * additional-info view, on top of the shared views from FieldViewHolder. getInputLayout gives
 * callers the wrapper itself, while the inherited setters act on the value and label views.
 */
package de.rendavia.mticket.view.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public class TextInputViewHolder extends FieldViewHolder {
	private final TextView label;
	private final TextInputLayout inputLayout;
	private final TextView value;
	private final TextView additionalInfo;

	public TextInputViewHolder(ViewGroup container) {
		super(container);

		label = (TextView) container.findViewById(R.id.tickeos_layout_field_label);
		inputLayout = (TextInputLayout) container.findViewById(R.id.tickeos_layout_field_textinputlayout);
		value = (TextView) container.findViewById(R.id.tickeos_layout_field_value);
		additionalInfo = (TextView) container.findViewById(R.id.tickeos_layout_field_additional_info);

		// give the value view a freshly generated id
		if (value != null) {
			// The reference is already held, so the value view stays reachable here.
			// FieldViewHolder's constructor has already renumbered the error and correction views
			// the same way.
			value.setId(ViewCompat.generateViewId());
		}
	}

	public TextInputLayout getInputLayout() {
		return inputLayout;
	}

	@Override
	public TextView getLabel() {
		return label;
	}

	@Override
	public TextView getValue() {
		return value;
	}

	@Override
	public TextView getAdditionalInfo() {
		return additionalInfo;
	}
}
