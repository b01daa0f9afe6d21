package app.hvv.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import app.webview.UrlState
import app.webview.WebViewState

object AppUtils {
    /** Whether the app may post notifications (always before Android 13, which has no such permission). */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

@Composable
fun rememberWebViewState(url: String): WebViewState {
    val additionalHttpHeaders = emptyMap<String, String>()
    // The headers map is part of the key so that a changed URL or header set builds a new state.
    return remember(url, additionalHttpHeaders) {
        WebViewState(UrlState(url, additionalHttpHeaders))
    }
}
