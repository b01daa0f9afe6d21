/*
 * Shows a loading overlay while the hoisted LoadingHostState holds a ScopeHolder, which show()
 * sets as it suspends. A non-null holder animates in the visible scrim color and reveals
 * LoadingHostLambda, and null reverses both. Each new holder starts a five-second timer that
 * resumes it, as hide() does, if its scope is still active.
 */
package app.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.route.compose.AppTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable

fun FullscreenLoadingHost(
    modifier: Modifier = Modifier,
    hostState: LoadingHostState
) {
    val state = hostState.getState().value
    val backgroundColor by animateColorAsState(
        if (state != null) {
            AppTheme.colors.loadingScrimVisible
        } else {
            AppTheme.colors.loadingScrimHidden
        }
    )
    // Dismisses the indicator automatically after a timeout.
    LaunchedEffect(state) {
        // Null means nothing is shown, and because the effect is keyed on state, any change
        // cancels a pending delay.
        val scope = state ?: return@LaunchedEffect
        delay(5.seconds)
        if (scope.scope.isActive) {
            scope.resume()
        }
    }

    AnimatedVisibility(
        visible = state != null,
        modifier = modifier.background(backgroundColor),
        enter = fadeIn() + slideInVertically { it / 120 },
        exit = fadeOut() + slideOutVertically { it / 120 },
        content = LoadingHostLambda
    )
}
