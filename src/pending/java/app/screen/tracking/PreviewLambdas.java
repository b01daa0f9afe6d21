/*
 * Holds five ComposableLambda instances built once in the static initializer from
 * HelpLambdas.helpAndFeedback1 and four item singletons, so callers reuse the same objects.
 */
package app.screen.tracking;

import help.HelpLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;
    public static final ComposableLambda tertiaryLambda;
    public static final ComposableLambda quaternaryLambda;
    public static final ComposableLambda quinaryLambda;

    static {
        // Each lambda gets its own fixed key and is created untracked, since the tracked argument
        // is false.
        primaryLambda   = ComposableLambdaKt.composableLambdaInstance(1161261723, false, HelpLambdas.helpAndFeedback1);
        secondaryLambda = ComposableLambdaKt.composableLambdaInstance(1846260264, false, ContactSublineItem.INSTANCE);
        tertiaryLambda  = ComposableLambdaKt.composableLambdaInstance(-732467873, false, FullWidthDividerItem.INSTANCE);
        quaternaryLambda= ComposableLambdaKt.composableLambdaInstance(-1521275551, false, PaddedDividerItem.INSTANCE);
        quinaryLambda   = ComposableLambdaKt.composableLambdaInstance(1984884067, false, InsetDividerItem.INSTANCE);
    }
}
