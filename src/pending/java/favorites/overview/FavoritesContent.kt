package favorites.overview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.favorites.FavoritePlacesTab
import app.favorites.ui2.FavoriteDepartureLinesTab
import app.common.util.getContext

/** Pager content for the places and lines tabs. */
internal class FavoritesContent(
    private val pagerState: PagerState,
    private val onPlaceClick: (Place) -> Unit,
    private val onPlaceRemove: (Place) -> Unit,
    private val onPlaceMove: (Place) -> Unit,
    private val contentItems: (Any?, Any?) -> Unit,
    private val currentPage: State<Int>,
    private val placesFlag: MutableState<Boolean>,
    private val linesFlag: MutableState<Boolean>,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * Composes the pager; the flags follow the Compose change-tracking convention.
     */
    override fun invoke(paddings: PaddingValues, composer: Composer, flags: Int) {
        val insets = paddings
        var changed = flags
        // When the caller has not settled whether insets changed, ask the composer and record
        // changed (0b0100) or unchanged (0b0010).
        if (flags and 0b1110 == 0) {
            changed = flags or if (composer.changed(insets)) 0b0100 else 0b0010
        }
        // Skips only when every tracked argument is known unchanged and the composer allows
        // skipping; otherwise the pager is recomposed.
        if (changed and 0b01011011 != 0b00010010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(901972473, changed, -1, "de.zenbetro.info.feature.favorites.screen.overview.FavoritesScreen.<anonymous>.<anonymous> (FavoritesScreen.kt:124)")
            }
            // Insets become padding; whether the user can swipe depends on the check made with the
            // current context.
            HorizontalPager(state = pagerState, modifier = Modifier.padding(insets), userScrollEnabled = !kg.h0_2.g0(getContext(composer)), pageContent = { pageIndex, composer2, pageChanged ->
                if (isTraceInProgress()) {
                    traceEventStart(-1299609450, pageChanged, -1, "de.zenbetro.info.feature.favorites.screen.overview.FavoritesScreen.<anonymous>.<anonymous>.<anonymous> (FavoritesScreen.kt:130)")
                }
                when (pageIndex) {
                    0 -> {
                        composer2.startReplaceableGroup(1212366644)
                        // The tab is told whether it is the page currently shown.
                        val selectedSection = currentPage.value == 0
                        composer2.startReplaceableGroup(1212366773)
                        // The setter is built once per position and remembered, so recompositions
                        // hand the tab the same callback instance.
                        var placeFlow = composer2.rememberedValue()
                        if (placeFlow == Composer.Companion.Empty) {
                            @Suppress("UNCHECKED_CAST")
                            placeFlow = StateSetterLambda(placesFlag as MutableState<Any?>, 0)
                            composer2.updateRememberedValue(placeFlow)
                        }
                        composer2.endReplaceableGroup()
                        @Suppress("UNCHECKED_CAST")
                        FavoritePlacesTab(onSectionHeaderClick = placeFlow as (Boolean) -> Unit, isSelected = selectedSection, modifier = Modifier, onAddClick = onPlaceClick, onSearchMapClick = onPlaceRemove, onFavoriteClick = onPlaceMove, onPlaceRemoveClick = contentItems, composer = composer2, changed = 384, flags = 1)
                        composer2.endReplaceableGroup()
                    }
                    1 -> {
                        composer2.startReplaceableGroup(1212367156)
                        // The lines tab is selected only while page 1 is current.
                        val selectedLines = currentPage.value == 1
                        composer2.startReplaceableGroup(1212367293)
                        var lineFlow = composer2.rememberedValue()
                        if (lineFlow == Composer.Companion.Empty) {
                            @Suppress("UNCHECKED_CAST")
                            lineFlow = StateSetterLambda(linesFlag as MutableState<Any?>, 1)
                            composer2.updateRememberedValue(lineFlow)
                        }
                        composer2.endReplaceableGroup()
                        @Suppress("UNCHECKED_CAST")
                        FavoriteDepartureLinesTab(Modifier, selectedLines, lineFlow as (Boolean) -> Unit, composer2, 384, 1)
                        composer2.endReplaceableGroup()
                    }
                    else -> {
                        // The empty group keeps group start and end balanced before the throw.
                        composer2.startReplaceableGroup(1212367414)
                        composer2.endReplaceableGroup()
                        // Only pages 0 and 1 exist; a pager reporting more pages reaches this
                        // throw.
                        throw NotImplementedError("Tab index $pageIndex not yet implemented")
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }, composer = composer, changed = 0, changed1 = 384, default = 3836)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previous composition of this group is reused.
            composer.skipToGroupEnd()
        }
    }
}
