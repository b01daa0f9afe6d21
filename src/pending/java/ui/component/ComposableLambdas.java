/*
 * Creates four composable lambda singletons once, when the class is loaded, each wrapping an
 * already built content instance with a fixed key and tracking turned off, so callers hand the
 * same objects to composition every time.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import settings.screen.ComposableItemLambdas;

public abstract class ComposableLambdas {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda fourthLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;

    static {
        TitleBoxLambda titleBoxLambda = TitleBoxLambda.INSTANCE;
        // The fixed key gives each lambda a stable identity in the composition.
        firstLambda = ComposableLambdaKt.composableLambdaInstance(-1809470140, false, titleBoxLambda);
        secondLambda = ComposableLambdaKt.composableLambdaInstance(-1824098629, false, ToolbarLambda.INSTANCE);
        thirdLambda = ComposableLambdaKt.composableLambdaInstance(1183535563, false, ToolbarPreviewContent.instance);
        fourthLambda = ComposableLambdaKt.composableLambdaInstance(775728652, false, ComposableItemLambdas.toolbarRowItem);
    }
}
