/*
 * Splash step that loads places through the migration; any exception propagates to the caller.
 */
package splash

import de.zenbetro.info.splash.SplashViewModel

class LoadPlacesCoroutine(
    private val viewModel: SplashViewModel
) {

    suspend operator fun invoke() {
        viewModel.placesWithoutGlobalIdMigration.loadPlaces()
    }
}
