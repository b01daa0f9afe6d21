/*
 * Maps each EditMode constant, by its ordinal, to a case number: ADD to 1, EDIT to 2 and
 * ONBOARDING to 3. Slots for missing constants stay 0.
 */
package app.alarm.timeselection;

import app.editing.EditMode;

public abstract class EditModeSwitchMap {
	public static final int[] $SwitchMap$app$editing$EditMode;
	static {
		int[] iArr = new int[EditMode.values().length];
		try {
			iArr[EditMode.ADD.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			iArr[EditMode.EDIT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			iArr[EditMode.ONBOARDING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

		$SwitchMap$app$editing$EditMode = iArr;
	}
}
