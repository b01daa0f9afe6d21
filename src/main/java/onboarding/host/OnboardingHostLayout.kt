package onboarding.host

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import app.ui.actionbar.ActionBarState

/**
 * The onboarding host's layout on its own, as previews show it: the three pages from the first,
 * with the bottom bar and the skip button, and no actions behind skipping, finishing, the privacy
 * link or the tracking choice.
 */
@Composable
fun OnboardingHostLayout() {
    val pagerState = rememberPagerState { 3 }
    val navigationState = remember { ActionBarState() }
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val rootView = LocalView.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        OnboardingHostContent(
            pagerState = pagerState,
            fabHidden = pagerState.currentPage == 2,
            onSkip = NoOpAction,
            navigationState = navigationState,
            dialogState = remember { mutableStateOf(false) },
            isBusy = remember { mutableStateOf(false) },
            onFinished = NoOpCallback,
            coroutineScope = coroutineScope,
            density = density,
            onBack = UnitSupplier,
            onNavigate = BooleanNoOp,
            rootView = rootView,
        )(this)
    }
}
