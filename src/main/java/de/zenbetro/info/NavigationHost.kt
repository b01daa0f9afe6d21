package de.zenbetro.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.route.compose.HvvTheme
import app.startup.UpdateDialogCoroutine
import app.startup.jvmViewInit
import de.zenbetro.info.splash.SplashViewModel
import splash.SplashState

/**
 * The activity's Compose content: the app shell ([jvmViewInit]: drawer, navigation, deep links) in
 * the app theme, and the app-update prompt once the start-up state is loaded with an update.
 * [appViewModel] is the activity's view model, the one the shell's hiltViewModel() calls return.
 */
@Composable
fun AppActivity.NavigationHost(appViewModel: AppViewModel, splashViewModel: SplashViewModel) {
    val splashState by splashViewModel.stateFlow.collectAsStateWithLifecycle()
    LaunchedEffect(splashState) {
        @Suppress("UNCHECKED_CAST")
        (UpdateDialogCoroutine(this@NavigationHost, null) as suspend (SplashState) -> Unit)(splashState)
    }
    HvvTheme {
        jvmViewInit(this)
    }
}
