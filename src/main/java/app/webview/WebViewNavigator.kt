package app.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends back, forward, reload and stop commands to the WebView that [navigate] drives; the
 * WebView's client keeps [canGoBack] and [canGoForward] up to date.
 */
class WebViewNavigator(private val coroutineScope: CoroutineScope) {
    private val commands = MutableSharedFlow<NavigationCommand>()

    @JvmField
    val canGoBack: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val canGoForward: MutableState<Boolean> = mutableStateOf(false)

    /** Hands each command to [webView] on the main thread until the caller is cancelled. */
    suspend fun navigate(webView: WebView?): Nothing = withContext(Dispatchers.Main) {
        commands.collect { command ->
            when (command) {
                NavigationCommand.BACK -> webView?.goBack()
                NavigationCommand.FORWARD -> webView?.goForward()
                NavigationCommand.RELOAD -> webView?.reload()
                NavigationCommand.STOP_LOADING -> webView?.stopLoading()
            }
        }
    }

    fun navigateBack() = send(NavigationCommand.BACK)

    fun reload() = send(NavigationCommand.RELOAD)

    private fun send(command: NavigationCommand) {
        coroutineScope.launch { commands.emit(command) }
    }
}

@Composable
fun rememberWebViewNavigator(): WebViewNavigator {
    val coroutineScope = rememberCoroutineScope()
    return remember(coroutineScope) { WebViewNavigator(coroutineScope) }
}
