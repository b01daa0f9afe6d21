/*
 * Draws one of six composables chosen by kind, reusing the two untyped slots modifier and scope
 * for whatever that composable needs and passing enabled through.
 */
package app.notification

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.aida.AidaAddedAnimation
import app.parcel.Line
import app.routeoptions.IconPairRouteOption
import app.routeoptions.RouteOption
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import ui.component.SectionLineTime
import ui.component.SelectionButtons
import ui.component.label
import ui.component.vehicleIcon

// kind selects the composable; modifier and scope are cast to what that composable expects
class SectionComposable(
    private val kind: Int,
    private val modifier: Any?,
    private val enabled: Boolean,
    private val scope: Any?,
)  {
    @Composable
    operator fun invoke() {
        // Each branch casts its slots; a slot of the wrong type, or null, throws at the cast. For
        // example, kind 2 with a Section in scope fails.
        when (kind) {
            // Kind 0 treats scope as the toggle callback rather than as a scope object.
            0 -> ChannelToggle(
                modifier = modifier as Modifier,
                enabled = enabled,
                onToggle = scope as () -> Unit,
            )

            // Only kind 1 uses scope as a BoxWithConstraintsScope.
            1 -> AidaAddedAnimation(
                scope = scope as BoxWithConstraintsScope,
                modifier = modifier as Modifier,
                enabled = enabled,
            )

            2 -> label(
                modifier = modifier as Modifier,
                enabled = enabled,
                option = scope as RouteOption,
            )

            3 -> vehicleIcon(
                modifier = modifier as Modifier,
                enabled = enabled,
                option = scope as IconPairRouteOption,
            )

            // Kind 4 reads the slots differently: modifier carries the Line filter and enabled
            // serves as the selected flag.
            4 -> SelectionButtons.LineSelectionButton(
                filter = modifier as Line,
                selected = enabled,
                onSelectionChanged = scope as (Any) -> Unit,
            )

            else -> SectionLineTime(
                modifier = modifier as Modifier,
                section = scope as Section,
                isEnabled = enabled,
            )
        }
    }
}
