/*
 * Three ComposableLambda singletons for placeholder, loading and error content. Each is created
 * once at class load from a fixed integer key and a shared INSTANCE body, so every use reads the
 * same object.
 */
package app.wallet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WalletComposables {

    public static final ComposableLambda placeholderContent = ComposableLambdaKt.composableLambdaInstance(
            -1229716422, false, OtherTicketsHeaderItem.INSTANCE);

    public static final ComposableLambda loadingContent = ComposableLambdaKt.composableLambdaInstance(
            1799374489, false, DticketAdText.INSTANCE);

    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(
            -1142395219, false, ErrorContentItem.INSTANCE);
}
