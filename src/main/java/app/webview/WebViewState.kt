package app.webview

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * What the web page shows: the address to load (navigation), the load progress, the page's title,
 * icon and errors. The WebView's clients write it; the composables read it.
 */
class WebViewState(navigation: NavigationState) {
    @JvmField
    val navigation: MutableState<NavigationState> = mutableStateOf(navigation)

    @JvmField
    val loadState: MutableState<WebViewLoadState> = mutableStateOf(IdleState.INSTANCE)

    @JvmField
    val title: MutableState<String?> = mutableStateOf(null)

    @JvmField
    val icon: MutableState<Bitmap?> = mutableStateOf(null)

    @JvmField
    val errors: SnapshotStateList<WebViewErrorInfo> = mutableStateListOf()

    /** True until the current page has finished loading. */
    val isLoading: Boolean
        get() = loadState.value !is DoneState

    /** The WebView showing this state, once it has been created. */
    var webView: WebView? by mutableStateOf(null)
        internal set
}
