/*
 * Holds every argument for FavoritesScreenContent and renders it as a composable lambda of
 * Composer and flags. On invoke the incoming flags are not passed on; the stored changed value
 * with bit 1 set goes through updateChangedFlags, and defaults passes through unchanged.
 */
package favorites.overview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import de.zenbetro.info.repositories.database.entity.locality.Place

internal class FavoritesTabBar(
    private val tabIndex: Int,
    private val onAddClick: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val onMenuClick: () -> Unit,
    private val onPlaceClick: (Place) -> Unit,
    private val onPlaceRemove: (Place) -> Unit,
    private val onPlaceMove: (Place) -> Unit,
    private val contentItems: (Any?, Any?) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        FavoritesScreenContent(tabIndex, onAddClick, onSearchClick, onMenuClick, onPlaceClick, onPlaceRemove, onPlaceMove, contentItems, composer, updateChangedFlags(changed or 1), defaults)
    }
}
