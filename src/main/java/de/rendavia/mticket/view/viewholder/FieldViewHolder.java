/*
 * Looks up the widgets that all field layouts can share (description, correction, error, error
 * divider, divider) once, by fixed ids, when the holder is built. Any of them may be null if a
 * layout lacks it, which the setters in BaseViewHolder tolerate. Subclasses supply only the label,
 * value and additional-info views.
 */
package de.rendavia.mticket.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public abstract class FieldViewHolder extends BaseViewHolder {
	private final TextView description;
	private final TextView correction;
	private final TextView error;
	private final View errorDivider;
	private final View divider;

	public FieldViewHolder(ViewGroup container) {
		super(container);

		description = (TextView) container.findViewById(R.id.tickeos_layout_field_description);
		correction = (TextView) container.findViewById(R.id.tickeos_layout_field_correction);
		error = (TextView) container.findViewById(R.id.tickeos_layout_field_error);
		errorDivider = container.findViewById(R.id.tickeos_layout_field_error_divider);
		divider = container.findViewById(R.id.tickeos_layout_field_divider);

		// give these views freshly generated ids
		if (error != null) {
			// The references are taken before the ids change, so this holder keeps its views.
			// After this point, findViewById with the layout's resource ids no longer finds the
			// error and correction views.
			error.setId(ViewCompat.generateViewId());
		}

		if (correction != null) {
			correction.setId(ViewCompat.generateViewId());
		}
	}

	@Override
	public View getDivider() {
		return divider;
	}

	@Override
	public TextView getCorrection() {
		return correction;
	}

	@Override
	public TextView getDescription() {
		return description;
	}

	@Override
	public TextView getError() {
		return error;
	}

	@Override
	public View getErrorDivider() {
		return errorDivider;
	}
}
