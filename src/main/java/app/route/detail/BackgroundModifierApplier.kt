/*
 * Adds a tagged click handler to a modifier that launches a sheet action through LaunchAction,
 * with the tag, action code and semantics chosen by kind; as a (Modifier) -> Modifier it can be
 * passed wherever a modifier transform is expected.
 */
package app.route.detail

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import ui.component.ExpandableSheetState
import app.home.dashboard.LaunchAction
import app.modifier.clickable as clickableWithTag
import kotlinx.coroutines.CoroutineScope

class BackgroundModifierApplier(
    private val coroutineScope: CoroutineScope,
    private val controller: ExpandableSheetState,
    private val kind: Int,
) : (Modifier) -> Modifier {
    fun decorate(modifier: Modifier): Modifier {
        // Kind 0 gets the background tag and LaunchAction code 1; every other kind, not just 1,
        // gets the header tag, code 4 and semantics replaced by RouteDetailSemantics.header.
        return when (kind) {
            0 -> modifier.clickableWithTag(
                tag = "RouteDetailBottomSheet.background",
                onClick = LaunchAction(coroutineScope, controller, 1),
            )

            else -> modifier.clickableWithTag(
                onClick = LaunchAction(coroutineScope, controller, 4),
                tag = "StationDetailBottomSheet.header",
            ).clearAndSetSemantics(RouteDetailSemantics.header)
        }
    }

    override fun invoke(modifier: Modifier): Modifier = decorate(modifier)
}
