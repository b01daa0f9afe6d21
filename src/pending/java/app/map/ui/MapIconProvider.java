/*
 * Holds two composable lambda instances, each wrapping an existing content lambda under a fixed
 * key. Both are created once when the class loads and are then shared.
 */
package app.map.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.component.ComposableLambda2;

public abstract class MapIconProvider {
	public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(-2119472030, false, ComposableLambda2.content);
	public static final ComposableLambda currentLocationIcon = ComposableLambdaKt.composableLambdaInstance(-17548973, false, CurrentLocationIcon.content);
}
