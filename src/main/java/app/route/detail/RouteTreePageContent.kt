package app.route.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.line.Service

/**
 * A page of the route tree item's upper pager: the section that leads to the page's element (its
 * preceding section, e.g. the walk to a changed departure), numbered before the element's own
 * section, which the lower pager ([RouteDetailPagerContent]) shows. An element without one leaves
 * the page empty. The section's callbacks reach the screen's with the section's line
 * ([SectionServiceCallbacks]).
 */
internal class RouteTreePageContent(
    private val node: RouteTreeNode,
    private val scope: LazyItemScope,
    private val expanded: Boolean,
    private val onServiceClick: (Service, Int) -> Unit,
    private val onServiceAction: (List<Service>, Service, Int) -> Unit,
    private val onServiceDetailAction: (List<Service>, Service, Int, Int) -> Unit,
    private val onServiceLongClick: (Service, Int) -> Unit,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        val element = node.sectionElements.getOrNull(page) ?: return
        val preceding = element.precedingSection ?: return
        val callbacks = SectionServiceCallbacks(node, onServiceClick, onServiceAction, onServiceDetailAction, onServiceLongClick)
        RouteSection(
            section = preceding,
            startIndex = element.index,
            showHeader = expanded,
            showFooter = true,
            showHead = false,
            itemClick = callbacks.onSectionClick,
            detailsClick = callbacks.detailsClick(page),
            favorClick = callbacks.onSectionAction,
            onFooterClicked = callbacks.onSectionFooter,
            modifier = with(scope) { Modifier.fillParentMaxWidth() },
        )
    }
}
