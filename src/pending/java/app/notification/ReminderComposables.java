/*
 * Four ComposableLambda wrappers built once at class load, each with its own key and marked
 * untracked, around lambdas taken from PlaceLambdas and ComposableSingletonLambda.
 */
package app.notification;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import favorites.setplace.PlaceLambdas;

import announcements.overview.ComposableSingletonLambda;

public abstract class ReminderComposables {

    /**
     * These fields are static and final, so every reference reuses the same wrapper instance
     * instead of building a new one.
     */
    public static final ComposableLambda Lambda1 = ComposableLambdaKt.composableLambdaInstance(
        -1721135443,
        false,
        PlaceLambdas.lambda14
    );

    public static final ComposableLambda Lambda2 = ComposableLambdaKt.composableLambdaInstance(
        617893290,
        false,
        PlaceLambdas.lambda15
    );

    public static final ComposableLambda Lambda3 = ComposableLambdaKt.composableLambdaInstance(
        -1536404601,
        false,
        ComposableSingletonLambda.slot9
    );

    public static final ComposableLambda Lambda4 = ComposableLambdaKt.composableLambdaInstance(
        2064559465,
        false,
        ComposableSingletonLambda.slot10
    );
}
