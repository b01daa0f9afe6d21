/*
 * Finds or adds lineRequest as a favourite line, then emits both values of the returned pair as a
 * LineAddedResult on the view model's event channel.
 */
package app.departure

import app.manipulation.FavoritesRepositoryImpl
import app.parcel.Line
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel

public class FavoriteLineStateLoader(
    private val viewModel: DepartureViewModel,
    private val lineRequest: Line,
) {
    public suspend fun load() {
        // Throws ClassCastException unless the repository is a FavoritesRepositoryImpl.
        val addedPair = (viewModel.favoriteRepository as FavoritesRepositoryImpl)
            .findOrAddFavoriteLine(lineRequest)
        viewModel.eventChannel.emit(
            LineAddedResult(
                addedPair.first,
                addedPair.second,
            )
        )
    }
}
