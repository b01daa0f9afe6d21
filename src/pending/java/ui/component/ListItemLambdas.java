/*
 * Holds two composable lambdas built once when the class loads, wrapping
 * ComposableLambda2.lineSkeleton and LineSkeletonContent.instance under fixed keys, untracked, for
 * reuse.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListItemLambdas {
   public static final ComposableLambda lambda1 =
      ComposableLambdaKt.composableLambdaInstance(-496231794, false, ComposableLambda2.lineSkeleton);
   public static final ComposableLambda lambda2 =
      ComposableLambdaKt.composableLambdaInstance(-1738972469, false, LineSkeletonContent.instance);
}
