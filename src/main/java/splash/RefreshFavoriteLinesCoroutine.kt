/*
 * Splash step that refreshes favorite lines through the migration object; exceptions are not
 * caught here.
 */
package splash

import de.zenbetro.info.splash.SplashViewModel

class RefreshFavoriteLinesCoroutine(
    private val viewModel: SplashViewModel
) {

    suspend operator fun invoke() {
        viewModel.favoriteLinesWithoutLineIdOrKeyMigration.refreshFavoriteLines()
    }
}
