/*
 * Holds four composable lambdas, each built once under its own fixed key and untracked, so callers
 * reuse the same instances instead of allocating new ones per composition.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas2 {
   public static final ComposableLambda lambda1 =
      ComposableLambdaKt.composableLambdaInstance(1962160116, false, ComposableLambda2.favoritePlaceLine);
   public static final ComposableLambda lambda2;
   public static final ComposableLambda lambda3;
   public static final ComposableLambda lambda4;

   static {
      // These three are set in the static initializer, which runs after lambda1's field
      // initializer because Java initializes in source order.
      lambda2 = ComposableLambdaKt.composableLambdaInstance(717438076, false, FavoritePlaceColumnLambda.instance);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(2129153829, false, ComposableLambda2.favoritePlaceAlt);
      lambda4 = ComposableLambdaKt.composableLambdaInstance(886252310, false, WarningIconAnimated.INSTANCE);
   }
}
