/*
 * Renders one page of a route's sections. The page number indexes the node's section elements, and
 * the page shows either a RouteSection wired to the four section callbacks or a loading
 * placeholder. The caller's LazyItemScope supplies full-width sizing, and heightState sets the
 * placeholder's height.
 */
package app.route.detail

import androidx.compose.foundation.layout.height

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

internal class RouteDetailPagerContent(
    private val state: RouteTreeNode,
    private val expanded: Boolean,
    private val scope: LazyItemScope,
    private val showDivider: Boolean,
    private val onSectionClick: (Section, Int) -> Unit,
    private val onSectionLongClick: (Section) -> Modifier,
    private val onSectionAction: (Section, Int, Boolean) -> Unit,
    private val onSectionFooter: (Section, Int) -> Unit,
    private val heightState: MutableState<Dp>,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Because of getOrNull, a page past the end of sectionElements shows the loading
        // placeholder instead of throwing.
        val sectionElement = state.sectionElements.getOrNull(page)
        val precedingSection = sectionElement?.precedingSection
        // The header appears only on an expanded sheet, and only for an element that has no
        // preceding section.
        val showHeader = expanded && precedingSection == null
        when {
            sectionElement != null && !sectionElement.isLoading -> {
                // Numbering moves up by one after a preceding section; for example, index 4 with a
                // predecessor starts at 5.
                val startIndexOffset = if (precedingSection != null) { 1 } else { 0 }
                val startIndex = sectionElement.index + startIndexOffset
                RouteSection(
                    section = sectionElement.section,
                    startIndex = startIndex,
                    showHeader = showHeader,
                    showFooter = showDivider,
                    showHead = false,
                    itemClick = onSectionClick,
                    detailsClick = onSectionLongClick,
                    favorClick = onSectionAction,
                    onFooterClicked = onSectionFooter,
                    modifier = with(scope) { Modifier.fillParentMaxWidth() }
                )
            }

            else -> {
                // Reading heightState.value during composition makes the placeholder recompose
                // when that height changes.
                Loading(modifier = with(scope) { Modifier.fillParentMaxWidth() }.height(heightState.value))
            }
        }
    }
}
