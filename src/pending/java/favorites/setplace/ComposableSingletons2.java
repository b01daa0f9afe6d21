/*
 * Holds seven shared ComposableLambda instances built once when the class loads. Each wraps a
 * lambda defined elsewhere under a fixed numeric key, so Compose reuses the same instance instead
 * of allocating one on each call. The false argument marks each as untracked.
 */
package favorites.setplace;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.aida.ui.PreviewSingletons;
import app.favorites.ui.SetPlaceScreenLambda;

public abstract class ComposableSingletons2 {
    /**
     * The number is the group key Compose uses to tell these lambdas apart, so each key must stay
     * unique and unchanged.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1687571371, false, PreviewSingletons.setPlaceContent);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1093147938, false, SetPlaceScreenLambda.PreviewLambdaInstance);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1731645081, false, ComposableSingletons.Lambda0);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1776463179, false, ComposableSingletons.Lambda1);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-982382402, false, ComposableSingletons.Lambda2);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(798513420, false, PlaceItemsLambda.instance);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1206970841, false, PlaceItemsPaddedLambda.instance);
}
