/*
 * Composable function object that, when invoked, calls AppBottomBar with its nine stored values in
 * constructor order and adds nothing of its own.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates

class BottomBarCallSite(
    private val modifier: Modifier,
    private val discoveredRoutes: Boolean,
    private val showSettings: Boolean,
    private val showFavorites: Boolean,
    private val screenTitle: Int,
    private val onTileClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onFavoritesClick: () -> Unit,
    private val onLayout: (LayoutCoordinates) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments are positional, so reordering the constructor parameters changes which
        // AppBottomBar parameter receives each value.
        AppBottomBar(
            modifier,
            discoveredRoutes,
            showSettings,
            showFavorites,
            screenTitle,
            onTileClick,
            onSettingsClick,
            onFavoritesClick,
            onLayout
        )
    }
}
