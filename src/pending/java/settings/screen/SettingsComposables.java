/*
 * Two static ComposableLambda singletons, created once at class initialisation from
 * PreviewLambdas.appearanceSettings1 and AppearanceDescriptionItem.INSTANCE. Each has its own
 * fixed key and tracking turned off.
 */
package settings.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import routesearch.PreviewLambdas;

public abstract class SettingsComposables {
    public static final ComposableLambda header = ComposableLambdaKt.composableLambdaInstance(-1361577555, false, PreviewLambdas.appearanceSettings1);
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1363446535, false, AppearanceDescriptionItem.INSTANCE);
}
