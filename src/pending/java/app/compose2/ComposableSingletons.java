/*
 * Holds one ComposableLambda wrapping LoadingHostLambda.INSTANCE, built once at class load and
 * shared by all callers.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {

    public static final ComposableLambda Lambda1 = ComposableLambdaKt.composableLambdaInstance(
        -833895443,
        false,
        LoadingHostLambda.INSTANCE
    );
}
