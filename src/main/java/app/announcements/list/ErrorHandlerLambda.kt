/*
 * Routes an announcement list error either into the view model's state or, as a FailedResult, onto
 * its resultFlow.
 */
package app.announcements.list

import androidx.lifecycle.viewModelScope
import de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel
import kotlinx.coroutines.launch

class ErrorHandlerLambda(
	private val viewModel: AnnouncementListViewModel,
	private val kind: Int,
) : (Throwable) -> Unit {

	override fun invoke(e: Throwable) {
		if (kind == 0) {
			viewModel.state.value = AnnouncementsErrorState(e)
		} else {
			// emit suspends, so it runs in a coroutine launched on viewModelScope.
			viewModel.viewModelScope.launch(block = EmitErrorCoroutine(viewModel, e))
		}
	}
}
