/*
 * Holds eight shared composable lambda instances, each created once in the static initializer
 * under its own fixed key and with the tracked flag false.
 */
package smex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import routesearch.PreviewLambdas;

public abstract class SearchComposables {

    /**
     * Six of the eight wrap PreviewLambdas fields; the same instance serves every caller, so each
     * one wraps a single fixed block.
     */
    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(-454494138, false, PreviewLambdas.stationSearch1);

    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(1707197720, false, PreviewLambdas.stationSearch2);

    public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(-1339608557, false, PreviewLambdas.stationSearch3);

    public static final ComposableLambda contentFour = ComposableLambdaKt.composableLambdaInstance(-103732570, false, PreviewLambdas.stationSearch4);

    public static final ComposableLambda contentFive = ComposableLambdaKt.composableLambdaInstance(1855027859, false, PreviewLambdas.stationSearch5);

    public static final ComposableLambda contentSix = ComposableLambdaKt.composableLambdaInstance(318580216, false, PreviewLambdas.stationSearch6);

    /**
     * The last two wrap the DividerItemLambda and SearchResultsItemsLambda singletons rather than
     * PreviewLambdas fields.
     */
    public static final ComposableLambda contentSeven = ComposableLambdaKt.composableLambdaInstance(1843532181, false, DividerItemLambda.Instance);

    public static final ComposableLambda contentEight = ComposableLambdaKt.composableLambdaInstance(291846741, false, SearchResultsItemsLambda.Instance);
}
