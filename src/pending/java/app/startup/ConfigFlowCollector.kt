package app.startup

import app.tordarex.SmexRepository2
import de.zenbetro.info.AppViewModel

suspend fun collectConfigUpdates(viewModel: AppViewModel) {
    (viewModel.smexRepository as SmexRepository2).updateChannel.collect {
        (viewModel.smexRepository as SmexRepository2).updateApis()
        // Runs after updateApis so the refresh sees the updated APIs.
        refreshTTA(viewModel)
    }
}
