/*
 * Adapts a sheet-content slot to the Dashboard composable. invoke works out which of modifier,
 * list state and padding changed, and skips the body when the flags allow. Otherwise it calls
 * Dashboard with the stored view model and callbacks, after applying the sheet's visibility to the
 * modifier.
 */
package app.home.dashboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.util.applyIfWithDefaults
import dashboard.DashboardKt
import dashboard.DashboardTooltipState as DashboardState
import ui.component.ExpandableSheetState as BottomSheetState2
import ui.component.CollapsableHeaderValues

class HomeSheetContent(
    val sheetState: BottomSheetState2,
    val viewModel: DashboardState,
    val onItemClick: Function1<*, *>,
    val onLocalityChanged: Function2<*, *, *>,
    val onDismiss: Function1<*, *>,
    val onSelectPlace: Function2<*, *, *>,
    val onRefresh: Function1<*, *>,
    val onSearch: () -> Unit,
    val onOpenMap: Function1<*, *>,
    val onNavigate: Function1<*, *>,
    val onBack: Function1<*, *>,
    val onSheetExpand: Function1<*, *>,
    val onLocalitySet: Function2<*, *, *>,
    val onCollapse: Function1<*, *>,
    val onClose: Function1<*, *>,
    val onRetry: Function1<*, *>,
) : (BoxScope, Modifier, LazyListState, PaddingValues, CollapsableHeaderValues, Composer, Int) -> Unit {
    override fun invoke(
        scope: BoxScope,
        modifier: Modifier,
        lazyListState: LazyListState,
        contentPadding: PaddingValues,
        headerValues: CollapsableHeaderValues,
        composer: Composer,
        changed: Int
    ) {
        // A slot asks the composer only when the caller left that slot's bits at zero: modifier
        // adds 32 or 16, lazyListState 256 or 128, and contentPadding 2048 or 1024.
        var dirty = if ((changed and 0x70) == 0) {
            (if (composer.changed(modifier)) 32 else 16) or changed
        } else {
            changed
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (composer.changed(lazyListState)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composer.changed(contentPadding)) 2048 else 1024
        }
        // With changed 0 and nothing changed, dirty is 1168, which masks to 1168 rather than
        // 66704, so the body runs. A skip also needs the 0x10000 bit from the caller.
        if ((0x516d1 and dirty) == 66704 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1365624709,
                    dirty,
                    -1,
                    "de.zenbetro.info.feature.home.screen.home.HomeSheetContent.<anonymous> (HomeSheetContent.kt:120)"
                )
            }
            // The flag word moves contentPadding's bits from 0x1c00 down to 0x380 and
            // lazyListState's from 0x380 up to 0x1c00, matching Dashboard's argument order. For
            // example, dirty 2048 yields 256, and dirty 256 yields 2048.
            DashboardKt.Dashboard(
                modifier.applyIfWithDefaults(sheetState.isVisible),
                viewModel,
                contentPadding,
                lazyListState,
                onItemClick,
                onLocalityChanged,
                onDismiss,
                onSelectPlace,
                onRefresh,
                onSearch,
                onOpenMap,
                onNavigate,
                onBack,
                onSheetExpand,
                onLocalitySet,
                onCollapse,
                onClose,
                onRetry,
                composer,
                (dirty shr 3 and 0x380) or (dirty shl 3 and 0x1c00),
                0,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
