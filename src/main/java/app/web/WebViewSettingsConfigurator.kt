/*
 * Configures a WebView's settings when invoked. JavaScript is switched on or off from the flag.
 * Force dark is set on or off only where the WebView reports FORCE_DARK support; elsewhere it is
 * left unchanged.
 */
package app.web

import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

internal class WebViewSettingsConfigurator(
    private val javaScriptEnabled: Boolean,
    private val forceDark: Boolean,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.settings.apply {
            // Qualified access is needed because inside apply the bare name refers to the
            // WebSettings property itself.
            javaScriptEnabled = this@WebViewSettingsConfigurator.javaScriptEnabled
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (this@WebViewSettingsConfigurator.forceDark) {
                    WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_ON)
                } else {
                    WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_OFF)
                }
            }
        }
    }
}
