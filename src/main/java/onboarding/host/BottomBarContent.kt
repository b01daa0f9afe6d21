/*
 * Composable that feeds the caller's loading flag, pager state and action-bar state into
 * BottomBar. Its back action goes to handlePagerIdle with the caller's coroutine scope, density
 * and box scope. Dismissing loading writes false into the same MutableState the caller passed in.
 */
package onboarding.host

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import app.compose.util.applyIfWithDefaults
import app.ui.actionbar.ActionBarState
import kotlinx.coroutines.CoroutineScope
import onboarding.host.OnboardingHostContent.Companion.handlePagerIdle

@Composable
public fun BottomBarContent(
    pagerState: PagerState,
    pageNavigator: ActionBarState,
    loadingState: MutableState<Boolean>,
    isLocked: State<Boolean>,
    onNext: () -> Unit,
    coroutineScope: CoroutineScope,
    density: Density,
    boxScope: BoxWithConstraintsScope,
) {
    // The delegated read subscribes this composable, so the bar recomposes whenever the loading
    // flag changes.
    val loadingValue by loadingState

    // isLocked.value is read during composition, so a lock change also recomposes the bar; the
    // dismiss lambda is remembered so one instance is reused across recompositions.
    BottomBar(
        modifier = Modifier
            .applyIfWithDefaults(
                !isLocked.value,
            )
            .fillMaxWidth(),
        pagerState = pagerState,
        pageNavigator = pageNavigator,
        loading = loadingValue,
        onBackPressed = {
            handlePagerIdle(pagerState, onNext, coroutineScope, density, boxScope)
        },
        onLoadingDismiss = remember { { loadingState.value = false } },
    )
}
