/*
 * Keeps two composable lambda singletons, overlay content and a place skeleton, each created once
 * at class initialisation with a fixed key and without tracking.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayLambdas {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1326750293, false, ComponentLambdas.overlayContent);

    public static final ComposableLambda placeSkeleton = ComposableLambdaKt.composableLambdaInstance(-622981013, false, PlaceSkeletonLambda.INSTANCE);
}
