/*
 * Bridges an Android WebView into Compose. The factory stores the new WebView in uiState, which
 * recomposes this function so the effects that need the view can start, and onRelease clears it
 * again.
 */
package app.webview

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows [uiState]'s page in an Android WebView: loads each new address of uiState.navigation,
 * hands [source]'s commands to the WebView, and lets [handlers] and the chrome handler write the
 * page's events back into uiState.
 */
@Composable
fun WebViewContent(
    uiState: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    source: WebViewNavigator = rememberWebViewNavigator(),
    settings: (WebView) -> Unit = {},
    handlers: WebViewClientBase = remember { WebViewClientBase() },
    chromeHandler: WebChromeHandler = remember { WebChromeHandler() },
) {
    val webView = uiState.webView

    // Back presses are taken only while the navigator reports history; otherwise the system
    // handles them.
    BackHandler(captureBackPresses && source.canGoBack.value) {
        source.navigateBack()
    }

    if (webView != null) {
        // navigate never returns, so this effect keeps collecting commands until the WebView or
        // navigator changes and the effect restarts.
        LaunchedEffect(webView, source) { source.navigate(webView) }

        val target = uiState.navigation.value
        LaunchedEffect(webView, target) {
            // Skips loading when the WebView already shows the target address.
            if (target is UrlState && target.url != webView.url) {
                @Suppress("UNCHECKED_CAST")
                webView.loadUrl(target.url, target.additionalHttpHeaders as Map<String, String>)
            }
        }
    }

    // Reassigned on every recomposition so the clients write into the current state and navigator.
    handlers.state = uiState
    handlers.navigator = source
    chromeHandler.state = uiState

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings(this)
                webViewClient = handlers
                webChromeClient = chromeHandler
            }.also { uiState.webView = it }
        },
        modifier = modifier,
        onRelease = { uiState.webView = null },
    )
}
