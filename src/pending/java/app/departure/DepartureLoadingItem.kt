package app.departure

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.error.DepartureNothingPlannedError
import ui.fullscreen.FullscreenError

/**
 * Item content for a lazy list that fills the parent with the nothing-planned error.
 */
class DepartureLoadingItem : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {

   override fun invoke(scope: LazyItemScope, composer: Composer, changedFlags: Int) {
      var changed = changedFlags
      // When the caller left the scope bits unset (0), they are filled in: 4 if scope changed, 2
      // if not.
      if ((changed and 0xe) == 0) {
         changed = changed or if (composer.changed(scope)) 4 else 2
      }
      // 0x5b covers the scope bits and the force bit; 18 means the scope is known unchanged,
      // allowing a skip.
      if ((changed and 0x5b) == 18 && composer.skipping) {
         composer.skipToGroupEnd()
      } else {
         if (isTraceInProgress()) {
            traceEventStart(
               528249504, changed, -1,
               "de.zenbetro.info.feature.home.screen.departure.ComposableSingletons\$DepartureScreenKt.lambda-4.<anonymous> (DepartureScreen.kt:250)"
            )
         }
         val error = DepartureNothingPlannedError
         // Default mask 60 makes the four arguments after error use their defaults.
         FullscreenError(
            with(scope) { Modifier.fillParentMaxSize() },
            error,
            null,
            0.0f,
            null,
            null,
            composer,
            0,
            60
         )
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      }
   }

   companion object {
      @JvmField
      val instance = DepartureLoadingItem()
   }
}
