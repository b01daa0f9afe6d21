/*
 * Composes WebViewContent with a remembered state and navigator, then reads the Robolectric shadow
 * of the state's WebView. The first composition loads the state's URL, and the navigator's
 * reload() reaches that WebView.
 */
package app.webview

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import app.hvv.common.rememberWebViewState
import app.web.WebPageClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewContentTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun loadsThePageAddressAndReloadsOnTheNavigatorsCommand() {
        // A data URL loads without any server.
        val url = "data:text/html,<h1>Fahrplan</h1>"
        lateinit var state: WebViewState
        lateinit var navigator: WebViewNavigator
        val mails = mutableListOf<String>()
        compose.setContent {
            state = rememberWebViewState(url)
            navigator = rememberWebViewNavigator()
            WebViewContent(
                uiState = state,
                source = navigator,
                handlers = WebPageClient({ mail: String -> mails += mail }, mutableStateOf(false), {}),
            )
        }
        compose.waitForIdle()
        // state.webView is only set once the composition has run, so the shadow is taken after
        // waitForIdle.
        val webView = shadowOf(state.webView)
        assertEquals(url, webView.lastLoadedUrl)

        navigator.reload()
        compose.waitForIdle()
        // Exactly one reload: recomposition after the command must not reload again by itself.
        assertEquals(1, webView.reloadInvocations)
    }
}
