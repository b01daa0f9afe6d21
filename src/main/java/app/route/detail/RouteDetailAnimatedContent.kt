/*
 * Chooses the banner for the current RouteChange inside an AnimatedContent transition. A
 * PlatformChange gets a platform-change banner, a ServiceCancelled gets a cancellation banner, and
 * null or any other subtype shows nothing. Each banner's back and change-alarm buttons receive
 * ActionThunks that call the first or second callback with that same state.
 */
package app.route.detail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.ServiceCancellationBanner
import ui.component.ServicePlatformChangeBanner

internal class RouteDetailAnimatedContent(
    private val onFirstAction: (RouteChange) -> Unit,
    private val onSecondAction: (RouteChange) -> Unit,
) {
    @Composable
    fun AnimatedContentScope.Content(state: RouteChange?) {
        // The is check smart-casts state, so state.service and state.platform can be read
        // directly.
        if (state is PlatformChange) {
            ServicePlatformChangeBanner(
                modifier = Modifier.padding(16.dp),
                service = state.service,
                oldPlatform = state.platform,
                onBackClick = ActionThunk(0, onFirstAction, state),
                onChangeAlarmClick = ActionThunk(1, onSecondAction, state)
            )
        } else {
            if (state is ServiceCancelled) {
                ServiceCancellationBanner(
                    modifier = Modifier.padding(16.dp),
                    service = state.service,
                    onBackClick = ActionThunk(2, onFirstAction, state),
                    onChangeAlarmClick = ActionThunk(3, onSecondAction, state)
                )
            } else if (state == null) {

            } else {

            }
        }
    }
}
