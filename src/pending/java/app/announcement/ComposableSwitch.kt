/*
 * Renders one of twenty-four parameterless composables picked by the constructor's kind: values 0
 * to 22 each map to one call, and every other value, negatives included, falls back to TabDivider.
 * Since kind never changes, every recomposition of an instance takes the same branch.
 */
package app.announcement

import androidx.compose.runtime.Composable
import announcements.overview.relevantforyou.NoFavoriteLines
import app.hvv.common.AppUtils
import app.hvv.common.AwaitAllJobs
import app.compose.ComposableHelpers
import app.feature.support.DateTimes
import app.favorites.ui2.ItemDivider
import app.helpers.FlowUtils
import app.notification.NoReminders
import app.notification.ReminderTabScreenTracker
import app.penalty.CoroutineLauncher
import app.util.TrackAddFavoriteLineScreen
import app.util.TrackRouteViaSearchScreen
import com.google.crypto.tink.internal.w_2
import notifications.aida.AidaNotificationTab
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabTracking
import notifications.disturbance.NoDisturbanceAlarmsContent
import routesearch.RouteSearchScreenTracking
import ui.component.CurrentLocationComposables
import ui.component.TabDivider

// kind selects which parameterless composable is shown
class ComposableSwitch(private val kind: Int) {
    /**
     * Must be called from another composable; the chosen call is emitted in the caller's
     * composition.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            // AwaitAllJobs supplies four branches, 0, 2, 7 and 16, as Content, Body, Footer and
            // Header.
            0 -> AwaitAllJobs.Content()
            1 -> NoFavoriteLines()
            2 -> AwaitAllJobs.Body()
            3 -> w_2.c()
            4 -> ComposableHelpers.Block()
            5 -> TrackAddFavoriteLineScreen()
            6 -> ItemDivider()
            7 -> AwaitAllJobs.Footer()
            8 -> AidaNotificationTab()
            9 -> NoReminders()
            // Calls trackScreen the same way the other branches call their content.
            10 -> ReminderTabScreenTracker.trackScreen()
            11 -> NoDisturbanceAlarmsContent()
            12 -> LantaTroTabTracking()
            13 -> RouteSearchScreenTracking()
            14 -> TrackRouteViaSearchScreen()
            // DateTimes supplies kinds 15 and 20 as TimeLabel and DateLabel.
            15 -> DateTimes.TimeLabel()
            16 -> AwaitAllJobs.Header()
            17 -> AppUtils.trackLanguageSettingsScreen()
            18 -> w_2.e()
            19 -> CoroutineLauncher.LaunchedContent()
            20 -> DateTimes.DateLabel()
            21 -> FlowUtils.FlowContent()
            22 -> CurrentLocationComposables.LoadingIndication()
            else -> TabDivider()
        }
    }
}
