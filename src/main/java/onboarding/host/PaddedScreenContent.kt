package onboarding.host

import database2.DeferredAction
import android.view.View
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import app.compose.util.applyIfWithDefaults
import app.ui.actionbar.ActionBarState
import lantatro.stationselection.StateLambda
import kotlinx.coroutines.CoroutineScope
import onboarding.host.OnboardingHostContent.Companion.handlePagerIdle

@Composable
public fun PaddedScreenContent(
    paddingValues: PaddingValues,
    isLocked: State<Boolean>,
    pagerState: PagerState,
    pageNavigator: ActionBarState,
    onNext: () -> Unit,
    onPageChange: (Boolean) -> Unit,
    loadingState: MutableState<Boolean>,
    view: View,
    onSkip: () -> Unit,
    coroutineScope: CoroutineScope,
    density: Density,
    boxScope: BoxWithConstraintsScope,
) {
    val loadingValue by (loadingState)
    // Rebuilt only when the isLocked State object changes, not when its value does, so the
    // semantics modifier keeps the same instance.
    val property = remember(isLocked) {
        StateLambda(
            4, isLocked
        )
    }

    // The page area: swiping is off while the refused-swipe hint shows or the host is busy, and a
    // refused swipe gives the haptic feedback once (DeferredAction kind 11, which sets the hint).
    val canScroll = remember(isLocked) { derivedStateOf { !isLocked.value } }
    val refusedSwipe = remember(view, loadingState) { DeferredAction(11, view, loadingState) }
    HostContent(
        modifier = Modifier
            .semantics(
                properties = { property.invoke(this) }
            )
            .applyIfWithDefaults(
                !isLocked.value,
            )
            .fillMaxSize()
            .statusBarsPadding()
            .padding(paddingValues),
        hasError = loadingValue,
        empty = isLocked.value,
        pagerState = pagerState,
        canScrollState = canScroll,
        onPageDrag = { refusedSwipe() },
        pageNavigator = pageNavigator,
        // The location page moves on once the permission is granted (the next page, or the end);
        // the tracking page's privacy link gets the host's [onNext] (its URL callback).
        onNext = {
            handlePagerIdle(pagerState, onSkip, coroutineScope, density, boxScope)
        },
        onBack = onNext,
        onPageChange = onPageChange,
    )
}
