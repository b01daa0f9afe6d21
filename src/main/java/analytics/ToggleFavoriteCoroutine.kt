/*
 * Saves a line as a favorite unless a favorite with the same name is already stored. It then emits
 * SaveSuccess, or EmptyState for a duplicate, on the view model's events.
 */
package analytics

import app.parcel.Line
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import kotlinx.coroutines.flow.firstOrNull

internal class ToggleFavoriteCoroutine(
    private val viewModel: AddFavoriteLineViewModel,
    private val line: Line,
) {

    suspend fun execute() {
        // Only the first emission of the favorites flow is read, as a snapshot. A flow that
        // completes without emitting counts as no favorites.
        val favorites = viewModel.favoriteRepository.observeLines().firstOrNull()
            ?: emptyList<FavoriteLine>()
        // The line is only saved when no favorite with the same name exists
        if (favorites.any { mapping -> mapping.name == line.name }) {
            viewModel.events.emit(EmptyState.INSTANCE)
        } else {
            viewModel.favoriteRepository.insertFavoriteLine(FavoriteLine(line))
            viewModel.events.emit(SaveSuccess(line))
        }
    }
}
