/*
 * Provides two WebViewScreen entry points. The argument-based one gets view models through Hilt,
 * records a screen view, and wraps the callbacks so that closing is tracked and each finished page
 * load calls tick. The second builds all page state: a ConnectivityManager, the dark-mode flag,
 * the WebView state and navigator, a refreshing flag, the pull-refresh state and a WebPageClient.
 * It then renders a Scaffold whose top bar and body share these objects.
 */
package app.web

import app.route.compose.HvvTheme
import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.util.getContext
import app.hvv.common.TrackScreenView
import app.hvv.common.rememberWebViewState
import app.util.isInDarkMode
import app.webview.rememberWebViewNavigator
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.web.screen.WebViewViewModel
import de.zenbetro.info.navigation.argument.WebArgument
import onboarding.host.ModuleProvider
import java.time.LocalDateTime

@Composable
fun WebViewScreen(
    argument: WebArgument,
    onMailClick: (String) -> Unit,
    onNavigationClick: () -> Unit,
) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val webViewViewModel = hiltViewModel<WebViewViewModel>()
    // The view model's url flow is collected with lifecycle awareness and passed down as
    // lastUpdated for the refresh header.
    val lastUpdated by webViewViewModel.url.collectAsStateWithLifecycle()

    TrackScreenView(argument.analyticsScreenView)

    // Closing first records the close click for analytics and only then forwards to the caller's
    // navigation callback.
    WebViewScreen(
        title = argument.title,
        url = argument.url,
        javascriptEnabled = argument.javascriptEnabled,
        lastUpdated = lastUpdated,
        onMailClick = onMailClick,
        onNavigationClick = {
            analyticsViewModel.trackCloseClick()
            onNavigationClick()
        },
        onPageFinished = {
            webViewViewModel.tick()
        },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WebViewScreen(
    title: String,
    url: String,
    javascriptEnabled: Boolean = false,
    lastUpdated: LocalDateTime? = null,
    onMailClick: (String) -> Unit = NoOpStringCallback,
    onNavigationClick: () -> Unit = NoOpAction,
    onPageFinished: () -> Unit = NoOpCallback,
) {
    // The ConnectivityManager is looked up once and kept across recompositions; the cast assumes
    // the system service is present.
    val context = getContext()
    val connectivityManager = remember {
        context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    }
    // The dark-mode result feeds the force-dark setting of the WebView.
    val forceDark = isInDarkMode()
    val uiState = rememberWebViewState(url)
    val source = rememberWebViewNavigator()

    // This flag starts false and is written by WebPageClient; the scaffold content reads it to
    // show the error overlay.
    val refreshing = remember { mutableStateOf(false) }
    // Keying on the current load state rebuilds the derived state each time that state changes, so
    // isLoading is re-read for every load transition.
    val refreshingState = remember(uiState.loadState.value) {
        derivedStateOf {
            uiState.isLoading
        }
    }
    // The pull-refresh state reports refreshing from isLoading; the gesture itself is disabled
    // further down.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshingState.value,
        onRefresh = { ModuleProvider.crashTriggerTwo() },
    )

    // Remembered with no keys, so the client keeps the onMailClick and onPageFinished lambdas from
    // the first composition.
    val handlers = remember {
        WebPageClient(onMailClick, refreshing, onPageFinished)
    }

    Scaffold(
        modifier = Modifier
            .background(HvvTheme.colors.screenBackground)
            .statusBarsPadding(),
        topBar = { WebViewTopBar(title = title, onNavigationClick = onNavigationClick) },
    ) { contentPadding ->
        WebViewScaffoldContent(
            pullRefreshState = pullRefreshState,
            uiState = uiState,
            source = source,
            javaScriptEnabled = javascriptEnabled,
            forceDark = forceDark,
            handlers = handlers,
            lastUpdated = lastUpdated,
            refreshing = refreshing,
            connectivityManager = connectivityManager,
            lastUpdatedState = refreshingState,
        )(contentPadding)
    }
}
