/*
 * Maps each SnackbarResult constant, by its ordinal, to a case number: Dismissed to 1 and
 * ActionPerformed to 2. A constant that is missing at run time leaves its slot at 0.
 */
package app.alarm.timeselection;

import androidx.compose.material.SnackbarResult;

/**
 * @see [SnackbarResult]
 */
public abstract class SnackbarResultSwitchMap {
	public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

	static {
		int[] iArr = new int[SnackbarResult.values().length];
		try {
			iArr[SnackbarResult.Dismissed.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			iArr[SnackbarResult.ActionPerformed.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$androidx$compose$material$SnackbarResult = iArr;
	}
}
