/*
 * Creates, once at class load, six shared ComposableLambda wrappers: an empty state, a header, an
 * item, a footer, a dialog and a preview. Each is paired with a fixed integer key and has change
 * tracking turned off. The header and preview bodies are lambda singletons from this package, and
 * the other four are fields of holder classes.
 */
package app.favorites;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import announcements.overview.ComposableSingletonLambda;
import app.aida.ui.PreviewSingletons;

/**
 * Composable lambdas for composables in the favorites package.
 */
public abstract class FavoritesComposables {
    /**
     * Reading a holder field here initialises that holder class first, so its own static setup
     * runs before this wrapper is built.
     */
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-729622219, false, PreviewSingletons.favoritesEmptyState);

    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(1778401878, false, FavoritesHeaderLambda.INSTANCE);

    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(-977668903, false, ComposableSingletonLambda.favoritesItem);

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-169034319, false, ComposableSingletonLambda.favoritesFooter);

    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-72230275, false, ComposableSingletonLambda.favoritesDialog);

    /**
     * Keep each key unchanged and distinct, because it identifies the lambda's group to the
     * Compose runtime.
     */
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-719893106, false, FavoritesPreviewLambda.INSTANCE);
}
