/*
 * Builds two tables that map ordinals to case numbers. The EditMode table gives EDIT 1, ADD 2 and
 * ONBOARDING 3. The SnackbarResult table gives Dismissed 1 and ActionPerformed 2.
 */
package app.alarm.timeselection;

import androidx.compose.material.SnackbarResult;

import app.editing.EditMode;

public abstract class EditModeSwitchMaps {
	public static final int[] $SwitchMap$app$editing$EditMode;

	public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

	static {
		// This EditMode numbering differs from the one in EditModeSwitchMap, so a switch that uses
		// this table must use these case numbers.
		int[] iArr = new int[EditMode.values().length];
		try {
			iArr[EditMode.EDIT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			iArr[EditMode.ADD.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			iArr[EditMode.ONBOARDING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$editing$EditMode = iArr;
		int[] snackbarArr = new int[SnackbarResult.values().length];
		try {
			snackbarArr[SnackbarResult.Dismissed.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			snackbarArr[SnackbarResult.ActionPerformed.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$androidx$compose$material$SnackbarResult = snackbarArr;
	}
}
