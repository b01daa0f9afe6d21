package app.route.detail

import androidx.compose.ui.Modifier
import app.modifier.clickable
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

/**
 * The route tree's callbacks take a section's [Service] (its line), some with the services of all
 * sections of the [node]'s selected route; the section pages work on [Section]s. This maps the one
 * onto the other.
 */
internal class SectionServiceCallbacks(
    private val node: RouteTreeNode,
    private val onServiceClick: (Service, Int) -> Unit,
    private val onServiceAction: (List<Service>, Service, Int) -> Unit,
    private val onServiceDetailAction: (List<Service>, Service, Int, Int) -> Unit,
    private val onServiceLongClick: (Service, Int) -> Unit,
) {
    private val services: List<Service> get() = node.allSections.map { it.line }

    val onSectionClick: (Section, Int) -> Unit = { section, index -> onServiceClick(section.line, index) }

    /** Folding a section in or out: its index, and 1 for open, 0 for closed. */
    val onSectionAction: (Section, Int, Boolean) -> Unit =
        { section, index, open -> onServiceDetailAction(services, section.line, index, if (open) 1 else 0) }

    val onSectionFooter: (Section, Int) -> Unit = { section, index -> onServiceLongClick(section.line, index) }

    /** The modifier that opens the details of a section on the page [page]. */
    fun detailsClick(page: Int): (Section) -> Modifier =
        { section -> Modifier.clickable(tag = "RouteSectionDetails") { onServiceAction(services, section.line, page) } }
}
