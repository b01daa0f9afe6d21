package app.startup

import de.zenbetro.info.AppActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels an unfinished onSplashState call when a newer state arrives.
 */
suspend fun collectSplashState(activity: AppActivity) {

    val splashUiState = activity.splashViewModel.value.uiState
    splashUiState.collectLatest { state ->
        activity.onSplashState(state)
    }
}
