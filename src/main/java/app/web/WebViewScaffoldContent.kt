/*
 * Lays out the web page body inside the scaffold's content padding. It stacks three layers: a
 * WebView set up by a WebViewSettingsConfigurator, an error overlay that fades in while the shared
 * refreshing flag is true, and a pull-refresh header driven by the page's loading state. Every
 * input comes through the constructor from WebViewScreen. invoke is then called with the
 * scaffold's padding.
 */
package app.web

import android.net.ConnectivityManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.pullrefresh.PullRefreshHeader
import app.webview.WebViewContent
import app.webview.WebViewNavigator
import app.webview.WebViewState
import java.time.LocalDateTime

@OptIn(ExperimentalMaterialApi::class)
internal class WebViewScaffoldContent(
    private val pullRefreshState: PullRefreshState,
    private val uiState: WebViewState,
    private val source: WebViewNavigator,
    private val javaScriptEnabled: Boolean,
    private val forceDark: Boolean,
    private val handlers: WebPageClient,
    private val lastUpdated: LocalDateTime?,
    private val refreshing: MutableState<Boolean>,
    private val connectivityManager: ConnectivityManager,
    private val lastUpdatedState: State<Boolean>,
) {
    /**
     * Draw order sets stacking: the WebView is at the bottom, the error overlay above it, and
     * PullRefreshHeader on top.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
        ) {
            // A new configurator is built only when either flag changes, so WebViewContent gets
            // the same settings object across unrelated recompositions.
            val settings = remember(javaScriptEnabled, forceDark) {
                WebViewSettingsConfigurator(
                    javaScriptEnabled = javaScriptEnabled,
                    forceDark = forceDark,
                )
            }
            // Back presses are not captured here, so system back is not consumed by the WebView's
            // own history handling.
            WebViewContent(
                uiState = uiState,
                modifier = Modifier
                    .fillMaxSize()
                    // the gesture is disabled; the state only drives the header
                    .pullRefresh(pullRefreshState, enabled = false)
                    .imePadding(),
                captureBackPresses = false,
                source = source,
                settings = settings,
                handlers = handlers,
            )

            // refreshing is the same MutableState given to WebPageClient, so the overlay appears
            // and disappears according to what that client writes into it.
            AnimatedVisibility(
                visible = refreshing.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // A new AnimatedWebViewContent is built on each recomposition and invoked with the
                // AnimatedVisibilityScope from the surrounding AnimatedVisibility.
                AnimatedWebViewContent(source = source, connectivityManager = connectivityManager)(this)
            }

            // The header's refreshing flag comes from the loading-state derivation in
            // WebViewScreen, not from the overlay flag above, so the two can differ.
            PullRefreshHeader(
                pullRefreshState = pullRefreshState,
                refreshing = lastUpdatedState.value,
                now = lastUpdated,
            )
        }
    }
}
