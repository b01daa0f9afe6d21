/*
 * Draws a toolbar whose navigation is a TrackedAction built from the view model and onClick; kind
 * 0 passes 5, and any other kind passes 8.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.announcement.TrackedAction
import de.zenbetro.info.analytics.AnalyticsViewModel
import ui.component.Toolbar

/** Toolbar whose navigation action is built from [analyticsViewModel] and [onClick]. */
internal class AnalyticsScreenLambda(private val kind: Int, private val analyticsViewModel: AnalyticsViewModel, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() =
        Toolbar(navigationAction = TrackedAction(analyticsViewModel, onClick, if (kind == 0) 5 else 8))
}
