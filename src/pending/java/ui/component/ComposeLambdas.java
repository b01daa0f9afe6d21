/*
 * Holds two ComposableLambda instances created once at class load, each with a fixed key, tracking
 * off and a singleton body shared by every caller.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda JustNowLambda = ComposableLambdaKt.composableLambdaInstance(-1549844816, false, LoadAdditionalSchedulesLambda.INSTANCE);
    public static final ComposableLambda LastHourLambda = ComposableLambdaKt.composableLambdaInstance(-250011804, false, LoadingIndicatorLambda.INSTANCE);
}
