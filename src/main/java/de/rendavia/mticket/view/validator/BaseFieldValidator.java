package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Base for a single field check. Subclasses supply checkValue; validate records the outcome in the
 * failed flag so it can be read later through isFailed.
 */
public abstract class BaseFieldValidator {
	private String message;

	public ViewType getViewType() {
		return viewType;
	}

	private final ViewType viewType;
	private boolean failed = false;

	/**
	 * @param tag      ignored
	 * @param viewType field this validator belongs to
	 * @param message  text that should be shown on fail
	 */
	public BaseFieldValidator(String tag, ViewType viewType, String message) {
		this.viewType = viewType;
		this.message = message;
	}

	public BaseFieldValidator(ViewType viewType, String message) {
		this(null, viewType, message);
	}

	public String getMessage() {
		return message;
	}

	public void setMessage2(String message) {
		this.message = message;
	}

	public boolean isFailed() {
		return failed;
	}

	/**
	 * Validate a value against this validator
	 *
	 * @param value value to be validate
	 * @param add   flag passed on to checkValue
	 * @return true if valid, false otherwise
	 */
	public final boolean validate(ViewType value, boolean add) {
		// Cleared first so a validator that failed before does not stay marked failed once its
		// value passes.
		failed = false;

		if (!checkValue(value, add)) {
			failed = true;
			return false;
		}

		return true;
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
	}

	public abstract boolean checkValue(ViewType value, boolean add);
}
