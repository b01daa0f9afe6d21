/*
 * Shows a full-screen error that depends on connectivity: with an active network it shows
 * GeneralError, without one ErrorIllustrationOne. The error's retry action reloads the page
 * through the shared WebViewNavigator.
 */
package app.web

import android.net.ConnectivityManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.error.ErrorIllustrationOne
import app.error.GeneralError
import app.modifier.consumeClicks
import app.route.compose.LocalColors
import ui.fullscreen.FullscreenError
import app.error.ErrorState
import app.webview.WebViewNavigator

internal class AnimatedWebViewContent(
    private val source: WebViewNavigator,
    private val connectivityManager: ConnectivityManager,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // activeNetwork is not Compose state, so this value is read when first remembered and kept
        // for as long as this composable stays in composition.
        val isOnline by remember {
            derivedStateOf {
                connectivityManager.activeNetwork != null
            }
        }
        val errorState = if (isOnline) {
            GeneralError
        } else {
            ErrorIllustrationOne
        }
        // The onError lambda is remembered per navigator, so it stays the same object across
        // recompositions and ignores the ErrorState it receives.
        FullscreenError(
            modifier = Modifier
                .consumeClicks()
                .background(LocalColors.current.background),
            error = errorState,
            onError = remember(source) { { _: ErrorState -> source.reload() } },
        )
    }
}
