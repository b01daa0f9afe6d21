/*
 * Six static ComposableLambda singletons built once when the class initialises. Each wraps a body
 * from PreviewLambdas, SpacerItem or ComposableItemLambdas, so all callers share one instance per
 * field.
 */
package settings.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import routesearch.PreviewLambdas;

public abstract class MainComposables {
    /**
     * The false argument creates the lambda untracked, and the integer is its fixed key. Both are
     * set once here and never change afterwards.
     */
    public static final ComposableLambda screen = ComposableLambdaKt.composableLambdaInstance(1129930993, false, PreviewLambdas.settingsScreen1);
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(116935424, false, SpacerItem.INSTANCE);
    public static final ComposableLambda banner = ComposableLambdaKt.composableLambdaInstance(1843508087, false, ComposableItemLambdas.settingsItem3);
    public static final ComposableLambda background = ComposableLambdaKt.composableLambdaInstance(-1548538631, false, ComposableItemLambdas.settingsItem4);
    public static final ComposableLambda divider = ComposableLambdaKt.composableLambdaInstance(-645618053, false, ComposableItemLambdas.settingsItem5);
    public static final ComposableLambda footer = ComposableLambdaKt.composableLambdaInstance(257302525, false, ComposableItemLambdas.settingsItem6);
}
