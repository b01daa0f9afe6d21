/*
 * Holds five composable lambdas created once, when the class initialises. Each is keyed by a fixed
 * integer and untracked (false), so callers reuse the same instances across compositions.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.ComposableLambdaHolder4;
import lambdas.ComposableLambdaHolder;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(611097408, false, ComposableLambda2.INSTANCE);
    /**
     * lambda2 and lambda4 wrap fields of ComposableLambdaHolder rather than INSTANCE singletons.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-556650714, false, ComposableLambdaHolder.arcToolbarLambda);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1701487314, false, ArcToolbarContentLambda.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1926744468, false, ComposableLambdaHolder.arcToolbarSecondLambda);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-415974227, false, ComposableLambdaHolder4.lambda);
}
