/*
 * Backfills stored favorite lines whose id or key is blank: it takes the first emission of the
 * favorites, looks each incomplete line up by name, and writes back only the copies that resolved.
 */
package app.favorites3

import app.flow.LineRepository
import kotlinx.coroutines.flow.firstOrNull as awaitFirstOrNull
import app.helpers.awaitLine
import app.manipulation.PlaceLoader

class FavoriteLineRefresherImpl(
    private val favoriteRepository: PlaceLoader,
    private val lineRepository: LineRepository,
) : FavoriteLineRefresher {

    override suspend fun refreshFavoriteLines() {
        val lines = favoriteRepository.observeLines().awaitFirstOrNull() ?: return
        val missingDetails = lines.filter { it.lineId.isBlank() || it.lineKey.isBlank() }
        if (missingDetails.isEmpty()) return

        val updatedLines = missingDetails.mapNotNull { favoriteLine ->
            val fullLine = lineRepository.awaitLine(favoriteLine.name)
                ?: return@mapNotNull null
            favoriteLine.copy(
                lineId = fullLine.lineId,
                lineKey = fullLine.lineKey,
            )
        }

        if (updatedLines.isNotEmpty()) {
            favoriteRepository.updateLines(updatedLines)
        }
    }
}
