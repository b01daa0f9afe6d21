/*
 * Composes one route section inside a ConstraintLayout scope. Each call resets the scope and
 * creates two references. The optional announcement block is bound to the first reference and
 * constrained through the second, and the section content is bound to the second. A SideEffect is
 * registered only when the scope's helper hash changed while composing.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import announcements.overview.TextArgLambda
import app.modifier.ClickModifiers
import kotlinx.collections.immutable.toImmutableList

/**
 * Content of a route section's ConstraintLayout: the section's announcements, when it has any,
 * and the section [Content], each constrained to its own reference. Runs [sideEffect] as a side
 * effect when the layout's helpers changed during composition.
 */
class SectionLineLayout(
    private val expandedState: androidx.compose.runtime.MutableState<kotlin.Unit>,
    private val constraintScope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    private val sideEffect: app.home.dashboard.ToggleAction,
    private val section: de.zenbetro.info.repositories.repository.privarel.model.route.Section,
    private val announcement: kotlin.String,
    private val label: kotlin.String,
    private val onSelect: (Any?) -> kotlin.Unit,
    private val index: kotlin.Int,
    private val isFirst: kotlin.Boolean,
    private val isLast: kotlin.Boolean,
    private val content: (Any?, Any?, Any?, Any?) -> kotlin.Unit,
    private val footer: (kotlin.Boolean) -> kotlin.Unit,
): (androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Unit {

    override fun invoke(p1: Composer, p2: Int): Unit {
        expandedState.value = Unit
        // The hash is read before reset so the comparison at the end can detect helpers that
        // changed during this composition.
        val hash = constraintScope.helpersHashCode
        constraintScope.reset()
        val references = constraintScope.createRefs()
        val anchor = references.component1()
        val refs = references.component2()
        // With no announcements, only the content is constrained and the first reference stays
        // unused.
        if (section.announcements.isNotEmpty()) {
            val announcements = section.announcements.toImmutableList()
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(start = 104.dp, top = 40.dp, end = 24.dp, bottom = 10.dp)
            val shape = app.route.compose.HvvTheme.shapes.announcementRoute
            // The constraint lambda is cached while the second reference stays equal.
            val constrainToRefs = remember(refs) { ui.component.ConstrainAsLambda(refs) }
            val announcementColumn = constraintScope.constrainAs(androidx.compose.ui.Modifier.Companion, anchor, constrainToRefs)
            // The announcement string and a SectionSelectAction over onSelect, section and case 1
            // are handed to the click modifier.
            val modifier = ClickModifiers.clickable(
                announcementColumn,
                "SectionLine.announcement",
                false,
                null,
                announcement,
                null,
                ui.component.SectionSelectAction(onSelect, section, 1),
            )
            // The semantics lambda is cached per label; clearAndSetSemantics drops the block's
            // child semantics in favour of it.
            val semantics = remember(label) { TextArgLambda(label, 29) }
            ui.component.AnnouncementInfo(modifier.clearAndSetSemantics(semantics), announcements, contentPadding, shape, false, onSelect)
        }
        // The content is constrained and composed on every call, whether or not announcements
        // exist.
        val marker = constraintScope.constrainAs(androidx.compose.ui.Modifier.Companion, refs, ui.component.ConstrainStartToAnchor)
        ui.component.Content(marker, section, isFirst, isLast, content, footer)
        if (constraintScope.helpersHashCode != hash) {
            androidx.compose.runtime.SideEffect(sideEffect)
        }
    }
}
