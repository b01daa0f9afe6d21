/*
 * Holds two preview composable lambdas, each built once when the class loads, around
 * ComponentLambdas.departureClusterSkeleton and DepartureClusterSkeletonPreview.instance. Each has
 * a fixed key and tracking off.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiscPreviewLambdas {
    public static final ComposableLambda firstMiscPreview = ComposableLambdaKt.composableLambdaInstance(60642524, false, ComponentLambdas.departureClusterSkeleton);
    public static final ComposableLambda secondMiscPreview = ComposableLambdaKt.composableLambdaInstance(1085757195, false, DepartureClusterSkeletonPreview.instance);
}
