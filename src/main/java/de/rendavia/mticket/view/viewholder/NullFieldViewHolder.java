/*
 * A holder with no widgets at all: every getter returns null, and the BaseViewHolder setters that
 * take text, color or visibility are overridden to do nothing.
 */
package de.rendavia.mticket.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * It extends BaseViewHolder directly, not FieldViewHolder, so no findViewById lookups or id
 * changes happen on the container.
 */
public class NullFieldViewHolder extends BaseViewHolder {
	public NullFieldViewHolder(ViewGroup container) {
		super(container);
	}

	@Override
	public TextView getAdditionalInfo() {
		return null;
	}

	@Override
	public TextView getCorrection() {
		return null;
	}

	@Override
	public TextView getDescription() {
		return null;
	}

	@Override
	public TextView getError() {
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

	@Override
	public View getDivider() {
		return null;
	}

	@Override
	public View getErrorDivider() {
		return null;
	}

	@Override
	public void setDescription(CharSequence description) {
		// Do nothing
	}

	@Override
	public void setError(CharSequence error) {
		// Do nothing
	}

	/**
	 * setValueInputType and setValueEditorActionListener are not overridden, but they still do
	 * nothing here because getValue returns null.
	 */
	@Override
	public void setErrorVisibility(int visibility) {
		// Do nothing
	}

	@Override
	public void setValue(CharSequence value) {
		// Do nothing
	}

	@Override
	public void setLabelVisibility(int visibility) {
		// Do nothing
	}

	@Override
	public void setValueColor(int color) {
		// Do nothing
	}

	@Override
	public void setValueVisibility(int visibility) {
		// Do nothing
	}

	@Override
	public void setCorrection(CharSequence correction) {
		// Do nothing
	}

	@Override
	public void setDescriptionVisibility(int visibility) {
		// Do nothing
	}

	@Override
	public void setErrorColor(int color) {
		// Do nothing
	}

	@Override
	public void setCorrectionVisibility(int visibility) {
		// Do nothing
	}

	@Override
	public void setLabel(CharSequence label) {
		// Do nothing
	}
}
