/*
 * Shared composable lambda instances, each created once when the class loads so that every use
 * reuses the same object. Each is built with a fixed integer key and with tracking off (the false
 * argument). They wrap the three shared content blocks, the empty Smex item and the Smex title
 * item.
 */
package dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.SharedContent;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda1 = ComposableLambdaKt.composableLambdaInstance(-1097474792, false, SharedContent.firstContent);
    public static final ComposableLambda contentLambda2 = ComposableLambdaKt.composableLambdaInstance(1873993843, false, SharedContent.secondContent);
    public static final ComposableLambda contentLambda3 = ComposableLambdaKt.composableLambdaInstance(-1642031324, false, SharedContent.thirdContent);
    public static final ComposableLambda contentLambda4 = ComposableLambdaKt.composableLambdaInstance(-1353306096, false, EmptySmexItem.INSTANCE);
    public static final ComposableLambda contentLambda5 = ComposableLambdaKt.composableLambdaInstance(2070056985, false, SmexTitleItem.INSTANCE);
}
