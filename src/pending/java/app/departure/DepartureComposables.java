/*
 * Creates four composable lambdas once at class load, each with its own fixed key, the tracked
 * flag off and a shared singleton body. Callers read these fields and so reuse the same instances
 * instead of building new lambdas on each composition.
 */
package app.departure;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DepartureComposables {

    public static final ComposableLambda placeholderContent = ComposableLambdaKt.composableLambdaInstance(2122167630, false, DepartureScreenLambda1.instance);

    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(-1034740963, false, DepartureScreenLambda2.instance);

    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(-1640947985, false, ComposableSingletons.LINE_ITEM_FACTORY);

    public static final ComposableLambda departureContent = ComposableLambdaKt.composableLambdaInstance(528249504, false, DepartureLoadingItem.instance);
}
