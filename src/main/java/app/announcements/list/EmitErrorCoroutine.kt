/*
 * Coroutine body that emits a FailedResult wrapping the given error into the view model's
 * resultFlow.
 */
package app.announcements.list

import de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel
import kotlinx.coroutines.CoroutineScope

class EmitErrorCoroutine(
	private val model: AnnouncementListViewModel,
	private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		model.resultFlow.emit(FailedResult(error))
	}
}
