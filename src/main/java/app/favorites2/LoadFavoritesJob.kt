/*
 * Coroutine body that collects the repository's places snapshot flow into a TicketingFlowHandler
 * built for the view model, suspending until the flow ends or the coroutine is cancelled.
 */
package app.favorites2

import app.startup.TicketingFlowHandler as ViewModelCollector
import app.manipulation.FavoritesRepositoryImpl
import de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel
import kotlinx.coroutines.CoroutineScope

class LoadFavoritesJob(private val viewModel: SetSpecialFavoritesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless the repository is a FavoritesRepositoryImpl.
        val flow = (viewModel.favoriteRepository as FavoritesRepositoryImpl).observePlacesSnapshot()
        flow.collect(ViewModelCollector(viewModel, 6))
    }
}
