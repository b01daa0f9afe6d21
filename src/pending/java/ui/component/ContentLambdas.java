/*
 * Holds four composable lambda singletons, each built once at class initialisation with a fixed
 * key and without tracking. They wrap shared content bodies, so every caller reuses the same
 * instances across compositions.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdas {
    public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(1950291920, false, ComponentLambdas.contentOne);

    public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(1655755954, false, ComponentLambdas.contentTwo);

    public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(207858622, false, ComponentLambdas.contentThree);

    public static final ComposableLambda lambdaFour = ComposableLambdaKt.composableLambdaInstance(1672633233, false, TicketStatusIconLambda.instance);
}
