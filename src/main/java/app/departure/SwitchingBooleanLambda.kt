/*
 * A single-argument callback whose behaviour kind selects, carrying two untyped payloads and a
 * flag that are fixed when it is built. Kinds 0, 1, 2 and 4 expect a Boolean and go to the Boolean
 * overload. Kind 3 expects a WebView. Any other kind forwards a TimeFrame pair to primary.
 */
package app.departure

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.onboarding.DelayedInvokeCoroutine
import app.parcel.TransportType
import app.route.result.ResultState
import kotlinx.coroutines.CoroutineScope
import app.alarm3.TimeFrame
import app.webview.UrlState
import app.webview.WebViewNavigator
import app.webview.WebViewState
import kotlinx.coroutines.launch

internal class SwitchingBooleanLambda(
    val kind: Int,
    val primary: Any?,
    val flag: Boolean,
    val secondary: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // In the Boolean overload, kind 4 takes the else branch.
            0, 1, 2, 4 -> invoke(p1 as Boolean)
            3 -> {
                val webView = p1 as WebView
                // Loads a pending url and mirrors the navigation state into the navigator
                if (!flag) {
                    // This runs only while flag is false. A url is loaded only when it is
                    // non-empty and differs from the WebView's current url, so repeated calls do
                    // not reload the same page.
                    val pendingUrl = (primary as WebViewState).navigation.value as? UrlState
                    if (pendingUrl != null && pendingUrl.url.isNotEmpty() && pendingUrl.url != webView.url) {
                        @Suppress("UNCHECKED_CAST")
                        webView.loadUrl(pendingUrl.url, pendingUrl.additionalHttpHeaders as Map<String, String>)
                    }
                    (secondary as WebViewNavigator).canGoBack.value = webView.canGoBack()
                    (secondary as WebViewNavigator).canGoForward.value = webView.canGoForward()
                }
            }
            else -> (primary as (TimeFrame, TimeFrame?) -> Unit).invoke(p1 as TimeFrame, if (flag) secondary as TimeFrame? else null)
        }
    }

    fun invoke(p1: Boolean) {
        when (kind) {
            // p1 is ignored here. The transport type is reported with the negation of the
            // selection state captured at construction, so an item built as selected reports
            // false.
            0 -> (primary as (TransportType, Boolean) -> Unit).invoke(secondary as TransportType, !flag)
            // The delayed coroutine is launched only when p1 is true.
            1 -> if (p1) (primary as CoroutineScope).launch(block = DelayedInvokeCoroutine(flag, secondary as () -> Unit))
            // This reports the stored flag rather than p1, and only when primary is a ResultState.
            2 -> if (primary is ResultState) {
                (secondary as (Boolean) -> Unit).invoke(flag)
            }
            else -> {
                (secondary as MutableState<Boolean>).value = p1
                // The state is written before primary runs, so that action already sees the new
                // value.
                if (flag) (primary as () -> Unit).invoke()
            }
        }
    }
}
