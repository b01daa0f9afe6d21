/*
 * Holds fourteen composable lambdas, each built once when the class is initialized, so every
 * reader of a field sees the same ComposableLambda instance. Fields lambda0 to lambda6 wrap the
 * seven PreviewLambdas.routeSearchContent blocks. Fields lambda7 to lambda13 wrap the search item
 * and divider singletons.
 */
package routesearch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Fields are declared out of numeric order, with lambda10 to lambda13 following lambda1. The
     * static block assigns each one exactly once.
     */
    public static final ComposableLambda lambda0;
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        // The index runs one behind the block number: lambda0 holds routeSearchContent1 and
        // lambda6 holds routeSearchContent7.
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-610254425, false, PreviewLambdas.routeSearchContent1);
        lambda0 = composableLambdaInstance;
        // Each integer is the key that composableLambdaInstance receives, and every call uses a
        // different key. The false argument marks the lambda as not tracked.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1410032758, false, PreviewLambdas.routeSearchContent2);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1186673244, false, PreviewLambdas.routeSearchContent3);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1070156364, false, PreviewLambdas.routeSearchContent4);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(105706813, false, PreviewLambdas.routeSearchContent5);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-528812387, false, PreviewLambdas.routeSearchContent6);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-868876721, false, PreviewLambdas.routeSearchContent7);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(664390568, false, SearchPaddedItem.INSTANCE);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(1926167234, false, SearchDividerItem.INSTANCE);
        lambda9 = ComposableLambdaKt.composableLambdaInstance(354666789, false, DividerItemLambda.INSTANCE);
        lambda10 = ComposableLambdaKt.composableLambdaInstance(-2128922843, false, SearchTopDividerItem.INSTANCE);
        lambda11 = ComposableLambdaKt.composableLambdaInstance(1274537455, false, SearchItemsBlock.INSTANCE);
        lambda12 = ComposableLambdaKt.composableLambdaInstance(862597027, false, SearchMidDividerItem.INSTANCE);
        lambda13 = ComposableLambdaKt.composableLambdaInstance(-157705190, false, SearchBottomDividerItem.INSTANCE);
    }
}
