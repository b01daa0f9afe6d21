/*
 * Returns the MotionLayout content of the station header: the title, an announcement block, a
 * divider and the line filters, each tagged with a caller-supplied layout id for the motion scene
 * to place. collapseFraction drives the title's offset and scale, and alphaState's progress fades
 * the announcements and the divider. Each semantics block delegates to one of LambdaDispatcher's
 * traversal functions: first for the title, second for the announcements, third for the filters.
 */
package station.detail

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayoutScope
import ui.component.MotionProgressState
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import app.parcel.Line
import app.common.util.getStatusBarHeightDp
import app.route.compose.HvvTheme
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import app.route.detail.RouteOffsetModifiers

/**
 * Covers the casts of RouteOffsetModifiers to the graphics-layer and offset lambda types below;
 * those casts throw at runtime if the object does not implement Function1.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMotionApi::class)
internal fun StationHeaderLambda(
    collapseFraction: Float,
    place: Place,
    layoutIdTag: String,
    items: List<AnnouncementInfo>,
    filters: Set<Line>,
    dividerTag: String,
    alphaState: MotionProgressState,
    firstSlot: (LineId, AnnouncementInfo) -> Unit,
    secondSlot: (List<Line>, Boolean) -> Unit,
    lastTag: String,
    footerTag: String,
    sheetState: DeparturesState,
    footerSlot: (Line, Boolean) -> Unit,
): @Composable MotionLayoutScope.() -> Unit {
    // collapseFraction is a plain Float captured when StationHeaderLambda is called, so a new
    // fraction needs a newly built lambda.
    return {

        val heading_height_collapsed = 0.33f
        val isOpenStationSheetCollapsed = collapseFraction
        // The title's modifier: tagged for the motion scene, with its top padding equal to the
        // status bar height.
        val fillColor = Modifier
            .layoutId(layoutIdTag)
            .semantics(
                mergeDescendants = false,
                properties = { LambdaDispatcher.firstTraversal(this) },
            ).padding(
                top = getStatusBarHeightDp(),
                bottom = 0.dp,
                start = 0.dp,
                end = 0.dp,
            )
        val animate1 = isOpenStationSheetCollapsed

        val _tmp = heading_height_collapsed
        // The title scales down to 67% once the header is fully collapsed
        val _tmp2 = 1f - _tmp * animate1

        val animate2 = _tmp2
        // The scale factor runs from 1 at fraction 0 to 0.67 at fraction 1; for example, fraction
        // 0.5 gives 1 - 0.33 * 0.5 = 0.835.
        val animated = Modifier.graphicsLayer(RouteOffsetModifiers(animate2, 3) as GraphicsLayerScope.() -> Unit)
        // The offset takes the raw collapse fraction, and the scaling layer is chained after it,
        // so both follow the same fraction.
        val animated2 = fillColor.offset(RouteOffsetModifiers(animate1, 2) as Density.() -> IntOffset).then(animated)

        // Uses fullName, falls back to name, and shows an empty title when both are null.
        val address = place.fullName ?: (place.name ?: "")
        val style = HvvTheme.typographies.headline2
        val Background = HvvTheme.colors.textPrimary

        Text(
            text = address,
            modifier = animated2,
            color = Background,
            style = style,
        )

        val lineList = items.toImmutableList()
        // The station's line names, which the announcement cards mark.
        val filterSet = filters.map { it.name }.toImmutableSet()
        // The announcement block fades with alphaState's progress.
        val modifier_ = Modifier
            .layoutId(dividerTag)
            .alpha(alphaState.progress)
            .semantics(
                mergeDescendants = false,
                properties = { LambdaDispatcher.secondTraversal(this) },
            )
        // The divider reads the same progress state as the announcement block, so the two fade in
        // step.
        val dividerAlpha = alphaState
        Announcements(
            modifier_,
            lineList,
            filterSet,
            firstSlot,
            secondSlot,
        )
        val color = HvvTheme.colors.divider

        Divider(
            color = color,
            modifier = Modifier
                .layoutId(lastTag)
                .alpha(dividerAlpha.progress),
        )

        // The filters get no alpha modifier here and receive sheetState directly along with
        // footerSlot.
        LineFilters(
            Modifier
                .layoutId(footerTag)
                .semantics(
                    mergeDescendants = false,
                    properties = { LambdaDispatcher.thirdTraversal(this) },
                ),
            sheetState,
            footerSlot
        )
    }
}
