/*
 * Creates two composable lambda singletons at class load, each wrapping a shared content instance
 * with a fixed key and tracking off, so every use passes the same object.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons4 {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;

    static {
        primaryLambda = ComposableLambdaKt.composableLambdaInstance(173047138, false, SharedLambdas.singletonContent);
        secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-1339638325, false, DepartureStationSkeletonLambda.INSTANCE);
    }
}
