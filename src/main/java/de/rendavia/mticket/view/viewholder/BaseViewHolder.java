/*
 * Wraps one form field's container view and routes text, color, visibility and keyboard settings
 * to whatever widgets a subclass exposes through the abstract getters. Each setter that touches a
 * widget first checks its getter for null, so a subclass whose layout lacks a widget simply
 * returns null and that setter does nothing. setErrorVisibility ties the error text, error divider
 * and regular divider together. setValue always hides the error before writing, so the order of
 * calls matters.
 */
package de.rendavia.mticket.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class BaseViewHolder {
	/**
	 * Starts as true, so setErrorVisibility toggles the regular divider until
	 * setDividerEnabled(false) is called.
	 */
	private boolean dividerEnabled = true;
	private final ViewGroup container;
	/**
	 * Any of these getters may return null when the field's layout has no such widget; every
	 * setter below tolerates that.
	 */
	public abstract TextView getAdditionalInfo();

	public abstract TextView getCorrection();

	public abstract TextView getDescription();

	public abstract TextView getError();

	public abstract View getErrorDivider();

	public abstract TextView getLabel();

	public abstract TextView getValue();

	public abstract View getDivider();

	public BaseViewHolder(ViewGroup container) {
		this.container = container;
	}

	public ViewGroup getContainer() {
		return container;
	}

	public void setDescription(CharSequence description) {
		if (getDescription() != null) {
			getDescription().setText(description);
		}
	}

	public void setError(CharSequence error) {
		if (getError() != null) {
			getError().setText(error);
		}
	}

	/**
	 * The error text and error divider take the given visibility directly, while the regular
	 * divider takes the opposite. With View.VISIBLE the divider goes GONE; with INVISIBLE or GONE
	 * it becomes VISIBLE, so the error divider stands in for the regular one while an error shows.
	 */
	public void setErrorVisibility(int visibility) {
		if (getError() != null) {
			getError().setVisibility(visibility);
		}

		if (getErrorDivider() != null) {
			getErrorDivider().setVisibility(visibility);
		}

		// When dividers are disabled, the regular divider keeps whatever visibility it already
		// had.
		if (getDivider() != null && dividerEnabled) {
			if (visibility == View.VISIBLE) {
				getDivider().setVisibility(View.GONE);
			} else {
				getDivider().setVisibility(View.VISIBLE);
			}
		}

	}

	public void setValue(CharSequence value) {
		// Writing a value clears any shown error first. Through setErrorVisibility(GONE), this
		// also brings the regular divider back to VISIBLE when dividers are enabled.
		setErrorVisibility(View.GONE);
		if (getValue() != null) {
			getValue().setText(value);
		}
	}

	public void setLabelVisibility(int visibility) {
		if (getLabel() != null) {
			getLabel().setVisibility(visibility);
		}
	}

	public void setValueColor(int color) {
		if (getValue() != null) {
			getValue().setTextColor(color);
		}
	}

	public void setValueVisibility(int visibility) {
		if (getValue() != null) {
			getValue().setVisibility(visibility);
		}
	}

	public void setCorrection(CharSequence correction) {
		if (getCorrection() != null) {
			getCorrection().setText(correction);
		}
	}

	public void setDescriptionVisibility(int visibility) {
		if (getDescription() != null) {
			getDescription().setVisibility(visibility);
		}
	}

	/**
	 * The error divider takes the same color as its background, so it matches the error text.
	 */
	public void setErrorColor(int color) {
		if (getError() != null) {
			getError().setTextColor(color);
		}

		if (getErrorDivider() != null) {
			getErrorDivider().setBackgroundColor(color);
		}
	}

	public void setCorrectionVisibility(int visibility) {
		if (getCorrection() != null) {
			getCorrection().setVisibility(visibility);
		}
	}

	public void setValueInputType(int type) {
		if (getValue() != null) {
			getValue().setInputType(type);
		}
	}

	public void setValueEditorActionListener(TextView.OnEditorActionListener listener) {
		if (getValue() != null) {
			// The keyboard is set to offer a Next action before the listener is attached, so the
			// listener can react when Next is pressed on this field.
			getValue().setImeOptions(EditorInfo.IME_ACTION_NEXT);
			getValue().setOnEditorActionListener(listener);
		}
	}

	public void setLabel(CharSequence label) {
		if (getLabel() != null) {
			getLabel().setText(label);
		}
	}

	/**
	 * Sets the divider enabled for this FormField.
	 *
	 * @param enabled if false, setErrorVisibility leaves the divider's visibility unchanged
	 */
	public void setDividerEnabled(boolean enabled) {
		this.dividerEnabled = enabled;
	}
}
