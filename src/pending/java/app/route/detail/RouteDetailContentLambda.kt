/*
 * Composable block that stores every input of the route detail screen and, when composed, passes
 * them unchanged and in the same order to routeDetailScreenWithModels. It carries the route
 * detail, analytics and ticketing view models, the route data (argument, tree node, schedule info
 * and chosen change), and the callbacks for closing, service changes, selection and per-section
 * content. Keeping these values in fields lets the screen be passed wherever a no-argument
 * @Composable lambda is expected.
 */
package app.route.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import de.zenbetro.info.ticketing.TicketingViewModel

private class RouteDetailContentLambda(
    val modifier: Modifier,
    val argument: RouteDetailArgument,
    val detailState: RouteTreeNode,
    val scheduleInfo: ScheduleInfo,
    val item: RouteChange,
    val viewModel: RouteDetailViewModel,
    val analyticsViewModel: AnalyticsViewModel,
    val ticketingViewModel: TicketingViewModel,
    val onClose: () -> Unit,
    val onServiceChanged: (List<Service>, Service, Int) -> Unit,
    val onSelect: (RouteChange) -> Unit,
    val sectionContent: (Section, Int) -> Unit,
    val trailingContent: (Section, Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each recomposition calls the screen again with the same stored values, since every field
        // is a val; different inputs need a new instance.
        routeDetailScreenWithModels(
            modifier,
            argument,
            detailState,
            scheduleInfo,
            item,
            viewModel,
            analyticsViewModel,
            ticketingViewModel,
            onClose,
            onServiceChanged,
            onSelect,
            sectionContent,
            trailingContent
        )
    }
}
