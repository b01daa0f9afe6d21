/*
 * Five shared composable lambdas, built once when the class loads, each wrapping a content object
 * under its own fixed group key.
 */
package analytics;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.aida.ui.PreviewSingletons;

public abstract class AddFavoriteLineComposables {
    /**
     * The integer keys identify each lambda's group in the composition, so they must stay distinct
     * from one another and stable between runs.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-280345631, false, PreviewSingletons.addLineContent);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1200969137, false, PreviewSingletons.addLinePreviewContent);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1585279615, false, PreviewSingletons.addLineErrorContent);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-2012730956, false, PreviewSingletons.addLineSelectedContent);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-600044343, false, LazyItemComposable.INSTANCE);
}
