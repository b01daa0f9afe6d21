/*
 * A single list item shown in place of departure rows when the departure list is empty. It draws
 * an error button for StationNothingPlannedError that spans the parent's width and forwards clicks
 * to onClick.
 */
package station.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.error.StationNothingPlannedError
import kotlin.jvm.internal.Lambda
import ui.component.Button as ErrorButton

class StationDetailDividerItem(
    val onClick: Function1<*, *>
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When none of the 0xe bits are set, the composer is asked about the scope, and 4 is
        // recorded if it changed, 2 if not.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // If the masked flags equal 18 while the composer is skipping, the item's group is skipped
        // as it is.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(428701568, dirty, -1, "de.zenbetro.info.feature.station.screen.detail.StationDetailBottomSheetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StationDetailBottomSheetContent.kt:150)")
            }
            val errorInfo = StationNothingPlannedError
            // fillParentMaxWidth exists only on LazyItemScope, hence the with(scope).
            ErrorButton(with(scope) { Modifier.fillParentMaxWidth() }, errorInfo, 0L, onClick, composer, 0, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
