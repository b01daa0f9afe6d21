/*
 * Holds four composable lambdas, each created once when the class loads with its own fixed key and
 * tracking off. They wrap the tabLayoutState, tabLayoutMore, tabLayoutSeparate and tabLayoutLast
 * lambdas from ComponentLambdas.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
    /**
     * With tracking false, each instance is never updated by a composer and keeps the same wrapped
     * block for its whole life.
     */
    public static final ComposableLambda firstPreview = ComposableLambdaKt.composableLambdaInstance(-1725529824, false, ComponentLambdas.tabLayoutState);
    public static final ComposableLambda secondPreview = ComposableLambdaKt.composableLambdaInstance(-1684380679, false, ComponentLambdas.tabLayoutMore);
    public static final ComposableLambda thirdPreview = ComposableLambdaKt.composableLambdaInstance(2131560894, false, ComponentLambdas.tabLayoutSeparate);
    public static final ComposableLambda fourthPreview = ComposableLambdaKt.composableLambdaInstance(1772804509, false, ComponentLambdas.tabLayoutLast);
}
