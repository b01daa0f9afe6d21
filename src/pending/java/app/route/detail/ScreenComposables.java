/*
 * Holds five ComposableLambda singletons, each built once at class load from a block defined
 * elsewhere, with tracking disabled. Two blocks come from ComposableSingletons and three from
 * lambda objects in this package. Callers share these instances rather than creating new ones.
 */
package app.route.detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import favorites.setplace.ComposableSingletons;

public abstract class ScreenComposables {
    public static final ComposableLambda bottomBarLambda = ComposableLambdaKt.composableLambdaInstance(849971355, false, ComposableSingletons.bottomBar);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(895232146, false, ComposableSingletons.content);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(2046625941, false, BookmarkIconLambda.INSTANCE);
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-328361113, false, BellIconLambda.INSTANCE);
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(68324719, false, TopBarLambda.INSTANCE);
}
