package favorites.overview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.device.isScreenReaderActive
import app.favorites.FavoritePlacesTab
import app.favorites.ui2.FavoriteDepartureLinesTab
import app.common.util.getContext

/** Pager content for the places and lines tabs. */
@Composable
internal fun FavoritesContent(
    paddings: PaddingValues,
    pagerState: PagerState,
    onItemClick: (Place) -> Unit,
    onItemLongClick: (Place) -> Unit,
    onItemMove: (Place) -> Unit,
    currentPage: Int,
    setForceLoadPlaces: (Boolean) -> Unit,
    setForceLoadLines: (Boolean) -> Unit,
    checkForLocalityAttention: (Place, (Place) -> Unit) -> Unit,
) {
    // Insets become padding; with a screen reader on the pages are switched through the tabs
    // only, not by swiping.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.padding(paddings),
        userScrollEnabled = !getContext().isScreenReaderActive(),
    ) { pageIndex ->
        when (pageIndex) {
            // Each tab is told whether it is the page currently shown.
            0 -> FavoritePlacesTab(
                isEditing = currentPage == 0,
                onScrollStateChanged = setForceLoadPlaces,
                onAction = onItemClick,
                onDelete = onItemLongClick,
                onClick = onItemMove,
                checkForLocalityAttention = checkForLocalityAttention,
            )
            1 -> FavoriteDepartureLinesTab(
                actionMode = currentPage == 1,
                onDismissActionMode = setForceLoadLines,
            )
            // Only pages 0 and 1 exist; a pager reporting more pages reaches this throw.
            else -> throw NotImplementedError("Tab index $pageIndex not yet implemented")
        }
    }
}
