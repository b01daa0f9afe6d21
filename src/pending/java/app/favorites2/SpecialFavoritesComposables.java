/*
 * Five static ComposableLambda wrappers, each created once at class load by
 * composableLambdaInstance. Each one pairs a fixed key with a lambda from ComposableSingletons or
 * AddLaterButtonText and passes false as the tracked flag, so every use shares the same instance
 * instead of allocating a new lambda.
 */
package app.favorites2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import favorites.setplace.ComposableSingletons;

public abstract class SpecialFavoritesComposables {
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-296135629, false, ComposableSingletons.Lambda3);
    public static final ComposableLambda listItemLambda = ComposableLambdaKt.composableLambdaInstance(-1265370011, false, ComposableSingletons.Lambda4);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(400055243, false, ComposableSingletons.Lambda5);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(1408735997, false, ComposableSingletons.Lambda6);
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1139791697, false, AddLaterButtonText.instance);
}
