/*
 * Builds a lookup table from each Lifecycle.Event ordinal to a case number from 1 to 7. Each entry
 * is set in its own try, so a constant missing at run time leaves its slot 0 instead of failing
 * class initialisation.
 */
package app.map.ui;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
	public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

	static {
		// The table is sized by the enum's run-time length, so every ordinal indexes it safely.
		int[] ordinals = new int[Lifecycle.Event.values().length];
		try {
			ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[Lifecycle.Event.ON_START.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[Lifecycle.Event.ON_ANY.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
	}
}
