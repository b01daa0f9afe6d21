/*
 * Holds five composable lambda instances created once when the class loads, each wrapping a
 * content slot defined elsewhere under its own fixed integer key.
 */
package linedetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import announcements.overview.ComposableSingletonLambda;

import app.compose.ComposableLambdas;

public abstract class ComposableSingletons {
    /**
     * Each field passes false for the tracked flag, with the key first and the wrapped slot last.
     */
    public static final ComposableLambda screenLambda1 = ComposableLambdaKt.composableLambdaInstance(-230166014, false, ComposableLambdas.headerSlot);
    public static final ComposableLambda screenLambda2 = ComposableLambdaKt.composableLambdaInstance(1469273462, false, ComposableLambdas.bodySlot);
    public static final ComposableLambda screenLambda3 = ComposableLambdaKt.composableLambdaInstance(-1071935196, false, ComposableLambdas.footerSlot);
    public static final ComposableLambda screenLambda4 = ComposableLambdaKt.composableLambdaInstance(1944297133, false, ComposableSingletonLambda.slot8);
    public static final ComposableLambda screenLambda5 = ComposableLambdaKt.composableLambdaInstance(1275839542, false, app.departure.ComposableSingletons.departureContent);
}
