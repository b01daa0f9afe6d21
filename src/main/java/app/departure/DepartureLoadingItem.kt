/*
 * Fills the whole viewport of a lazy list item with a full-screen error that says nothing is
 * planned for departures.
 */
package app.departure

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.DepartureNothingPlannedError
import ui.fullscreen.FullscreenError

object DepartureLoadingItem {

   @Composable
   operator fun invoke(scope: LazyItemScope) {
      FullscreenError(
         modifier = with(scope) { Modifier.fillParentMaxSize() },
         error = DepartureNothingPlannedError,
      )
   }
}
