/*
 * Draws the notification screen's add button as an extended floating action button. The label
 * depends on the tab index, and the expanded state follows the enabled flag.
 */
package app.analytics2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import database2.ReflectLambda
import ui.component.ExtendedFloatingActionButton

class AddButtonVisibility(
    val tabIndex: Int,
    val enabled: Boolean,
    val onAddClick: () -> Unit,
    val analytics: AnalyticsViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only tab 0 gets the add label; any other index passes an empty text.
        val title =
            if (tabIndex == 0) stringResource(R.string.notifications_tab_disturbance_action_add) else ""
        // Each click builds a new ReflectLambda from the tab index, onAddClick, the constant 2 and
        // the analytics model, then invokes it at once.
        ExtendedFloatingActionButton(
            text = title,
            contentDescription = "NotificationScreen.add",
            icon = painterResource(R.drawable.ic_plus),
            onClick = { ReflectLambda(tabIndex, onAddClick, 2, analytics)() },
            expanded = enabled
        )
    }
}
