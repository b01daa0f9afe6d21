/*
 * Five static ComposableLambda wrappers, each made once at class load by composableLambdaInstance
 * from a fixed key and an untracked lambda. The lambdas come from PreviewLambdas,
 * LazyItemFillWidthComposable or ComposableItemLambdas, and every reference shares the same
 * instance.
 */
package station.detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import routesearch.PreviewLambdas;

import settings.screen.ComposableItemLambdas;

public abstract class TransitComposables {
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(204661837, false, PreviewLambdas.stationDetail1);
    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(431293983, false, PreviewLambdas.stationDetail2);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1175204949, false, PreviewLambdas.stationDetail3);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(1435539736, false, LazyItemFillWidthComposable.instance);
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-806561634, false, ComposableItemLambdas.stationDetailDividerItem);
}
