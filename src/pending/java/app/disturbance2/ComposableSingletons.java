/*
 * Holds composable lambdas that are created once when the class loads and shared by every caller,
 * so each use refers to the same instance.
 */
package app.disturbance2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.ComposableContent;

public abstract class ComposableSingletons {
    /**
     * Each field wraps content taken from ComposableContent, except secondaryFilter, which takes
     * ActionBarMenuModel's; the false argument marks each lambda as not tracked.
     */
    public static final ComposableLambda finalFilter = ComposableLambdaKt.composableLambdaInstance(-124416389, false, ComposableContent.finalFilterContent);
    public static final ComposableLambda initialState = ComposableLambdaKt.composableLambdaInstance(-1973386644, false, ComposableContent.initialStateContent);
    public static final ComposableLambda reducer = ComposableLambdaKt.composableLambdaInstance(-2028496002, false, ComposableContent.reducerContent);
    public static final ComposableLambda secondaryFilter = ComposableLambdaKt.composableLambdaInstance(-124781978, false, ActionBarMenuModel.secondaryFilterContent);
    public static final ComposableLambda thirdFilter = ComposableLambdaKt.composableLambdaInstance(-523563680, false, ComposableContent.thirdFilterContent);
}
