package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs its validators in list order and stops at the first failure, keeping that validator's
 * message for formatMessage.
 */
public class ValidatorList extends ArrayList<BaseFieldValidator> {

	private String message;

	/**
	 * Clears the stored message and every failed flag so a new validation round starts from a
	 * clean state.
	 */
	public void reset() {
		message = null;

		for (int i = 0; i < size(); i++) {
			get(i).setFailed(false);
		}
	}

	/**
	 * Replaces %value% in place in the stored message, so a second call finds no placeholder left.
	 * A null pending value becomes "", e.g. "%value% is invalid" becomes " is invalid".
	 */
	public String formatMessage(ViewType value) {
		if (message != null && message.contains("%value%")) {
			String pipedValue = value.getPendingOrValue(true);
			pipedValue = pipedValue == null ? "" : pipedValue;
			message = message.replace("%value%", pipedValue);
		}
		return message;
	}

	/**
	 * Validators after the first failing one are not run, so their failed flags remain false.
	 */
	public boolean validate(ViewType value, boolean add) {
		for (int i = 0; i < size(); i++) {
			BaseFieldValidator validator = get(i);

			if (!validator.validate(value, add)) {
				message = validator.getMessage();
				return false;
			}
		}

		return true;
	}

	/**
	 * Search for validators of a certain type or subclass of the given type
	 *
	 * @param clazz a class implementing {@link BaseFieldValidator}
	 * @return the list filtered
	 */
	public <T extends BaseFieldValidator> List<T> findValidators(Class<T> clazz) {
		ArrayList<T> validators = new ArrayList<T>();
		for (int i = 0; i < size(); i++) {
			BaseFieldValidator valiClass = get(i);
			LogCat.v("ValidatorList", "valiClass =" + valiClass.getClass());
			if (clazz.isAssignableFrom(valiClass.getClass())) {
				validators.add((T) valiClass);
				LogCat.i("ValidatorList", "isInstance = true");
			}

		}
		return validators;
	}

	/**
	 * Returns the index from a validator from class clazz or -1 if the validator is not in list
	 *
	 * @param clazz a class implementing {@link BaseFieldValidator}
	 * @return index from the validator or -1
	 */
	public int indexOfValidator(Class<? extends BaseFieldValidator> clazz) {
		for (int i = 0; i < size(); i++) {
			if (get(i).getClass().equals(clazz)) {
				return i;
			}
		}
		return -1;
	}


	/**
	 * Keeps only cart items when fromCart is true and only non-cart items otherwise, then sorts
	 * them with FormItemComparator. The input list itself is not changed.
	 */
	public static List<FormItem> filterAndSort(List<FormItem> input, boolean fromCart) {
		ArrayList<FormItem> sorted = new ArrayList<FormItem>(input.size());
		for (FormItem item : input) {
			if (fromCart && item.isCartItem()) {
				sorted.add(item);
			}
			if (!fromCart && item.isNonCartItem()) {
				sorted.add(item);
			}
		}
		Collections.sort(sorted, new FormItemComparator());
		return sorted;
	}
}
