/*
 * Persists the given order of favorite lines.
 */
package app.favorites.ui2

import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

internal suspend fun FavoriteDepartureLinesViewModel.saveLineOrder(favoriteLines: List<FavoriteLine>) {
    // Each line's sort index becomes its list position, e.g. [A, B, C] is saved as 0, 1, 2, all in
    // one update call.
    favoriteRepository.updateLines(favoriteLines.mapIndexed { index, favoriteLine ->
        favoriteLine.copy(
            sortIndex = index
        )
    })
}
