/*
 * Maps the Lifecycle.State ordinals of CREATED, STARTED and RESUMED to 1, 2 and 3. Other states
 * keep 0, as does any constant missing at run time.
 */
package app.map.ui;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleStateMap {
	public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$State;

	static {
		int[] ordinals = new int[Lifecycle.State.values().length];
		try {
			ordinals[Lifecycle.State.CREATED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[Lifecycle.State.STARTED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[Lifecycle.State.RESUMED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$androidx$lifecycle$Lifecycle$State = ordinals;
	}
}
