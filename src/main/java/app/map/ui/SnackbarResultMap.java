/*
 * Maps SnackbarResult ordinals to 1 for Dismissed and 2 for ActionPerformed. A constant missing at
 * run time leaves its slot 0.
 */
package app.map.ui;

import androidx.compose.material.SnackbarResult;

public abstract class SnackbarResultMap {
	public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

	static {
		int[] ordinals = new int[SnackbarResult.values().length];
		try {
			ordinals[SnackbarResult.Dismissed.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[SnackbarResult.ActionPerformed.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$androidx$compose$material$SnackbarResult = ordinals;
	}
}
