/*
 * Holds five composable lambdas that are created once at class load and then reused; each wraps a
 * content block under a fixed group key and is marked untracked.
 */
package announcements.overview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.aida.ui.PreviewSingletons;

public abstract class ComposableSingletons {
    /**
     * The integer is the key that identifies the lambda's group to the Compose runtime, so
     * changing it gives the lambda a new identity.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1560297208, false, PreviewSingletons.allTabContentLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(968558934, false, PreviewSingletons.allTabPreviewContentLambda);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-745498058, false, LoadingItemContent.instance);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1991804973, false, NoLineFoundItemContent.instance);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-731333592, false, ComposableSingletonLambda.slot0);
}
