/*
 * Holds three ComposableLambda singletons, each wrapping a block defined elsewhere with tracking
 * disabled. They are built once, when the class loads, and every caller shares the same instances.
 */
package app.route.detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import announcements.overview.ComposableSingletonLambda;
import favorites.setplace.ComposableSingletons;

public abstract class RouteComposables {
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-1500670749, false, ComposableSingletonLambda.error);
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-1093704189, false, RouteDetailDividerItem.INSTANCE);
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-135580691, false, ComposableSingletons.placeholder);
}
