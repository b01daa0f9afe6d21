/*
 * Holds six shared ComposableLambda instances. Each is created once during class initialisation
 * from a lambda body defined elsewhere and is reused on every access. The class is abstract and
 * has only static fields, so callers read those fields without creating instances.
 */
package settings.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import announcements.overview.ComposableSingletonLambda;

import routesearch.PreviewLambdas;

public abstract class DetailComposables {
    /**
     * Each instance pairs a fixed integer key with tracking turned off. The key identifies the
     * lambda to the Compose runtime, so editing it changes that lambda's identity in composition.
     */
    public static final ComposableLambda headerTitle = ComposableLambdaKt.composableLambdaInstance(-1827442823, false, PreviewLambdas.languageSettings1);
    public static final ComposableLambda items = ComposableLambdaKt.composableLambdaInstance(1414073683, false, LanguageDescriptionItem.INSTANCE);
    public static final ComposableLambda headerImage = ComposableLambdaKt.composableLambdaInstance(-33288452, false, LanguageSettingsHeaderLambda.INSTANCE);
    public static final ComposableLambda dialog = ComposableLambdaKt.composableLambdaInstance(-2107309254, false, ComposableSingletonLambda.slot28);
    public static final ComposableLambda divider = ComposableLambdaKt.composableLambdaInstance(113637240, false, ComposableSingletonLambda.slot29);
    public static final ComposableLambda footerButton = ComposableLambdaKt.composableLambdaInstance(-1960383562, false, ComposableItemLambdas.languageSettingsItem);
}
