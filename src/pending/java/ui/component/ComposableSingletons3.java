/*
 * Creates two untracked composable lambdas once at class load, from LinesLambdaHolder.linesLambda
 * and SectionLinePlaceTextLambda.INSTANCE, for callers to share.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons3 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1649076287, false, LinesLambdaHolder.linesLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(81841669, false, SectionLinePlaceTextLambda.INSTANCE);
}
