/*
 * A field holder with no label, value or additional-info view; its description, correction, error
 * and dividers still come from FieldViewHolder.
 */
package de.rendavia.mticket.view.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

public class EmptyFieldViewHolder extends FieldViewHolder {
	public EmptyFieldViewHolder(ViewGroup container) {
		super(container);
	}

	@Override
	public TextView getAdditionalInfo() {
		return null;
	}

	@Override
	public TextView getLabel() {
		return null;
	}

	@Override
	public TextView getValue() {
		return null;
	}
}
