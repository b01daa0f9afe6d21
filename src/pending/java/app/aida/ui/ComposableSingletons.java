/*
 * Holds one shared composable lambda wrapping PreviewSingletons.aidaToolbarContent, created once
 * when the class initializes.
 */
package app.aida.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambdaInstance = ComposableLambdaKt.composableLambdaInstance(1623682848, false, PreviewSingletons.aidaToolbarContent);
}
