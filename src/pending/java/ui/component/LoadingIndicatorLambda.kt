/*
 * Content for an AnimatedVisibility block that shows a ProgressIndicator padded 8 dp at its end;
 * it ignores the visibility scope and the changed flags.
 */
package ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.progress.ProgressIndicator

object LoadingIndicatorLambda : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
    // Every argument is a constant, so each use of this single object draws the same indicator.
    ProgressIndicator(Modifier.padding(end = 8.dp), 26.dp, 0, 0L, composer, 54, 12)
  }
}
