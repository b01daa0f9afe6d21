package app.startup

import de.zenbetro.info.AppViewModel
import dispatchers.DispatcherSet
import kotlinx.coroutines.withContext

suspend fun runAnnouncementReadCollection(viewModel: AppViewModel) {
    // Runs the whole collection on the background dispatcher instead of the caller's.
    withContext((viewModel.dispatchers as DispatcherSet).background) {
        collectAnnouncementReads(viewModel)
    }
}
