/*
 * Wraps ComposableLambdaHolder.collapsableHeaderScaffoldLambda once, untracked, as a shared static
 * ComposableLambda keyed -311201866.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import lambdas.ComposableLambdaHolder;

public abstract class ComposableSingletons22 {
    public static final ComposableLambda lambda_311201866 = ComposableLambdaKt.composableLambdaInstance(-311201866, false, ComposableLambdaHolder.collapsableHeaderScaffoldLambda);
}
