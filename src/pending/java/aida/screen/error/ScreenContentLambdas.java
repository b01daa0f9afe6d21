/*
 * Holds two Compose lambdas as static singletons, each created once with composableLambdaInstance
 * around a fixed body.
 */
package aida.screen.error;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import aida.screen.error.InvalidLinkContentLambda;

/** Composable lambdas held as singletons. */
public abstract class ScreenContentLambdas {
    /**
     * The false argument creates the lambda as untracked.
     */
    public static final ComposableLambda contentLambda
        = ComposableLambdaKt.composableLambdaInstance(1571421710, false, InvalidLinkContentLambda.INSTANCE);

    /**
     * Wraps the preview body held in PreviewSingletons.
     */
    public static final ComposableLambda previewLambda
        = ComposableLambdaKt.composableLambdaInstance(1993055289,
            false, PreviewSingletons.invalidSubscriptionLinkContent);
}
