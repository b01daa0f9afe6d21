/*
 * Holds six composable lambdas built once when the class loads and shared by every caller
 * afterwards. Each wraps a body held by another class under a fixed integer key, and the false
 * argument creates it untracked.
 */
package notifications.disturbance;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import announcements.overview.ComposableSingletonLambda;

import favorites.setplace.ComposableSingletons;

/**
 * Abstract with only static members, so it is used through its fields and not as an instance.
 */
public abstract class AlarmsComposables {
    /**
     * Compose identifies each lambda's group by this first argument, so the keys must stay
     * distinct from one another.
     */
    public static final ComposableLambda alarmsContentLambda = ComposableLambdaKt.composableLambdaInstance(1288616360, false, ComposableSingletons.Lambda16);
    public static final ComposableLambda alarmsLoadingLambda = ComposableLambdaKt.composableLambdaInstance(185542219, false, ComposableSingletons.Lambda17);
    public static final ComposableLambda alarmsErrorLambda = ComposableLambdaKt.composableLambdaInstance(696878086, false, ComposableSingletons.Lambda18);
    public static final ComposableLambda alarmsEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-303272568, false, ComposableSingletonLambda.slot11);
    public static final ComposableLambda alarmsItemLambda = ComposableLambdaKt.composableLambdaInstance(404926006, false, ComposableSingletonLambda.slot12);
    /**
     * The footer wraps DisturbanceSpacerComposable.INSTANCE rather than a slot from the singleton
     * holders used above.
     */
    public static final ComposableLambda alarmsFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1342091785, false, DisturbanceSpacerComposable.INSTANCE);
}
