/*
 * Composable switch that shows SetSpecialFavoritesScreen or PrivacySettingsScreen, chosen by an
 * integer flag, and passes the same modifier, back-navigation callback and locality-name callback
 * to either screen.
 */
package app.favorites2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.locality.Place
import settings.screen.PrivacySettingsScreen

class ScreenWrapper(private val modifier: Modifier, private val onNavigateBack: () -> Unit, private val onRequestLocalityName: (Place) -> Unit, private val isSpecialFavorites: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only 0 selects the special-favorites screen; every other value, including negative ones,
        // shows PrivacySettingsScreen.
        when(isSpecialFavorites) {
            0 -> SetSpecialFavoritesScreen(modifier = modifier, onNavigateBack = onNavigateBack, onRequestLocalityName = onRequestLocalityName)
            else -> PrivacySettingsScreen(modifier = modifier, onNavigateBack = onNavigateBack, onRequestLocalityName = onRequestLocalityName)
        }
    }
}
