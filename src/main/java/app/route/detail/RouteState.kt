package app.route.detail

import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

/**
 * Where the route detail stands: not loaded yet ([RouteStateIdle]), nothing to show
 * ([RouteStateEmpty]: no argument and no bookmark hash), the bookmark is gone ([RouteStateError]),
 * or the connection with its section tree ([RouteStateSuccess]).
 */
sealed class RouteState

object RouteStateIdle : RouteState()

object RouteStateEmpty : RouteState()

object RouteStateError : RouteState()

/** The connection opened ([route]), its section tree and the schedule the selected path gives. */
data class RouteStateSuccess(
    @JvmField val route: RouteDetailArgument,
    @JvmField val routeTreeNode: RouteTreeNode,
    @JvmField val scheduleInfo: ScheduleInfo,
) : RouteState() {
    companion object {
        /** The state with another tree and the schedule it gives, as the Java callers copy it. */
        @JvmStatic
        fun copy(state: RouteStateSuccess, routeTreeNode: RouteTreeNode, scheduleInfo: ScheduleInfo) =
            state.copy(routeTreeNode = routeTreeNode, scheduleInfo = scheduleInfo)
    }
}
