/*
 * Suspend block shaped like a launch body: it maps the chosen sheet FilterState to a refresh
 * action object and emits that object on the view model's refreshChannel.
 */
package app.route.detail

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import kotlinx.coroutines.CoroutineScope
import ui.component.FilterState

private class RouteDetailActionEmitter(
    private val viewModel: RouteDetailViewModel,
    private val action: FilterState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val refreshAction = when (action) {
            FilterState.ADD_CALENDAR_EVENT -> OpenMapAction.instance
            FilterState.SHARE_CONNECTION -> ReminderAction.instance
        }
        viewModel.refreshChannel.emit(refreshAction)
    }
}
