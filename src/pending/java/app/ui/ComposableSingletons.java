/*
 * Creates four composable lambdas once, during class initialisation, so each read of a field
 * yields the same instance.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.aida.ui.PreviewSingletons;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;

    static {
        // Each pairs a fixed integer key with its content block; the false argument is passed as
        // the tracked flag.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1670424487, false, PreviewSingletons.indistinguishableScreenContent);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(593783047, false, PaddedScreenLambda.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-66427330, false, ModeLambda.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(243031872, false, WarningItemLambda.INSTANCE);
    }
}
