package app.route.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

/**
 * One section of the route detail's pages, numbered [startIndex]: the section's card
 * ([Section]: a walk, a line with its stops, a transfer) as the first one of the route while
 * [showHeader], marked while [showHead], with a divider below it while [showFooter].
 * [detailsClick] gives the card the modifier that opens the section's details; [itemClick] gets
 * the section when it is picked or its times change, [favorClick] when its stops fold in or out,
 * [onFooterClicked] with the index of the stop or announcement tapped in it.
 */
@Composable
internal fun RouteSection(
    modifier: Modifier = Modifier,
    section: Section,
    startIndex: Int,
    showHeader: Boolean,
    showFooter: Boolean,
    showHead: Boolean,
    itemClick: (Section, Int) -> Unit,
    detailsClick: (Section) -> Modifier,
    favorClick: (Section, Int, Boolean) -> Unit,
    onFooterClicked: (Section, Int) -> Unit,
) {
    Column(modifier) {
        Section(
            modifier = detailsClick(section),
            section = section,
            index = startIndex,
            isFirst = showHeader,
            isLast = !showFooter,
            isHighlighted = showHead,
            onSectionLongClick = itemClick,
            onItemClick = { clicked, item, _ -> onFooterClicked(clicked, item) },
            onSectionChange = { changed, _, _, _, index -> itemClick(changed, index) },
            onToggle = { expanded, index -> favorClick(section, index, expanded) },
        )
        if (showFooter) Divider()
    }
}
