/*
 * Stores every argument of a HomeSheet call so that the call can be repeated later. invoke passes
 * the stored values, in the same order, to HomeSheetKt.HomeSheet with the composer it is given.
 * The three flag words and changedFlags are kept from construction rather than taken from invoke's
 * changed argument.
 */
package app.home.dashboard

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.linecolor.MoinTheme
import app.home.sheet.HomeSheetKt
import dashboard.DashboardTooltipState as DashboardState
import ui.component.ExpandableSheetState as BottomSheetState2

/**
 * headerHeight and footerHeight are plain Floats forwarded to HomeSheet without any unit
 * conversion.
 */
class HomeSheetRenderer(
    val repository: MoinTheme,
    val headerHeight: Float,
    val footerHeight: Float,
    val sheetState: BottomSheetState2,
    val anchoredState: AnchoredDraggableState<*>,
    val viewModel: DashboardState,
    val listState: LazyListState,
    val onItemClick: Function1<*, *>,
    val onSearchClick: () -> Unit,
    val onOpenDetails: Function1<*, *>,
    val onLocalityChange: Function2<*, *, *>,
    val onDepartureClick: Function1<*, *>,
    val onRouteRequest: Function2<*, *, *>,
    val onStationClick: Function1<*, *>,
    val onCloseClick: () -> Unit,
    val onLineClick: Function1<*, *>,
    val onFavoriteClick: Function1<*, *>,
    val onTabChange: Function1<*, *>,
    val onFilterChange: Function1<*, *>,
    val onLocalitySelect: Function2<*, *, *>,
    val onMessageClick: Function1<*, *>,
    val onRetryClick: Function1<*, *>,
    val onScrollChange: Function1<*, *>,
    val onExpandClick: () -> Unit,
    val flagsOne: Int,
    val flagsTwo: Int,
    val flagsThree: Int,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * flagsOne always gets its lowest bit set before updateChangedFlags, so 0 becomes 1 and 6
     * becomes 7. flagsTwo and flagsThree go through updateChangedFlags unchanged, and changedFlags
     * is forwarded as stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        HomeSheetKt.HomeSheet(
            repository,
            headerHeight,
            footerHeight,
            sheetState,
            anchoredState,
            viewModel,
            listState,
            onItemClick,
            onSearchClick,
            onOpenDetails,
            onLocalityChange,
            onDepartureClick,
            onRouteRequest,
            onStationClick,
            onCloseClick,
            onLineClick,
            onFavoriteClick,
            onTabChange,
            onFilterChange,
            onLocalitySelect,
            onMessageClick,
            onRetryClick,
            onScrollChange,
            onExpandClick,
            composer,
            updateChangedFlags(flagsOne or 1),
            updateChangedFlags(flagsTwo),
            updateChangedFlags(flagsThree),
            changedFlags,
        )
    }
}
