/*
 * Runs the announcement repository's suspending load each time it is invoked with a scope.
 */
package announcement.fetch

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(private val viewModel: AnnouncementRepositoryImpl) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.load()
    }
}
