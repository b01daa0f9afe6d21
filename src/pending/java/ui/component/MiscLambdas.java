/*
 * Keeps one untracked composable lambda, built once at class load under a fixed key, around
 * ComposableItemLambdas.halfExpandedScaffoldPadding.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import settings.screen.ComposableItemLambdas;

public abstract class MiscLambdas {
   public static final ComposableLambda lambda =
      ComposableLambdaKt.composableLambdaInstance(1179080495, false, ComposableItemLambdas.halfExpandedScaffoldPadding);
}
