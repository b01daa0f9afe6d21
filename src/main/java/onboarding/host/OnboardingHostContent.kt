/*
 * Lays out the onboarding host inside a BoxWithConstraints: a pager background filling the box, a
 * Scaffold with a bottom bar and padded page content, and an optional close button in the
 * top-right corner. The constructor's state and callbacks pass unchanged into BottomBarContent and
 * PaddedScreenContent, which share pagerState, navigationState, dialogState, isBusy, onFinished,
 * coroutineScope and density, plus the constraints scope. handlePagerIdle moves the pager forward
 * by one box width, or at page index 2 hands control to its callback.
 */
package onboarding.host

import app.route.compose.HvvTheme
import android.view.View
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.common.util.getContext
import app.device.isScreenReaderActive as hidesSkipButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.actionbar.ActionBarState

/**
 * onSkip is used only as the close button's click handler, and fabHidden lets the caller suppress
 * that button; the other fields are handed down to the bottom bar and the content.
 */
class OnboardingHostContent(
    private val pagerState: PagerState,
    private val fabHidden: Boolean,
    private val onSkip: () -> Unit,
    private val navigationState: ActionBarState,
    private val dialogState: MutableState<Boolean>,
    private val isBusy: State<Boolean>,
    private val onFinished: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val density: Density,
    private val onBack: () -> Unit,
    private val onNavigate: (route: Boolean) -> Unit,
    private val rootView: View,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Composed first so the Scaffold and the button stack above it in the box.
        OnboardingPagerBackground(Modifier.fillMaxSize(), pagerState)
        // The bottom bar receives the constraints scope along with the shared pager, navigation,
        // dialog and busy state, so it sees the same values as the content.
        val bottomBar: @Composable () -> Unit = { BottomBarContent(
            pagerState,
            navigationState,
            dialogState,
            isBusy,
            onFinished,
            coroutineScope,
            density,
            scope,
        ) }
        // The content lambda gets the Scaffold's inner padding, which keeps page content clear of
        // the bottom bar.
        Scaffold(
            bottomBar = bottomBar,
            backgroundColor = HvvTheme.colors.onboardingBackground,
            content = { padding -> PaddedScreenContent(
                padding,
                isBusy,
                pagerState,
                navigationState,
                onBack,
                onNavigate,
                dialogState,
                rootView,
                onFinished,
                coroutineScope,
                density,
                scope
            ) }
        )
        val context = getContext()
        // The button is left out when hidesSkipButton() is true for the current context or
        // fabHidden is set. Because it is composed after the Scaffold, it draws on top of it.
        if (!context.hidesSkipButton() && !fabHidden) {
            // Both colors are read for the enabled state, since this button is always shown as
            // enabled.
            val backgroundColor = HvvTheme.colors.floatingActionButtonColors.backgroundColor(true)
            val contentColor = HvvTheme.colors.floatingActionButtonColors.contentColor(true)
            // with(scope) is needed because align exists only inside the box scope, and that scope
            // arrives here as a parameter rather than as a receiver.
            FloatingActionButton(
                onClick = onSkip,
                backgroundColor = backgroundColor.value,
                contentColor = contentColor.value,
                modifier = with(scope) { Modifier.align(Alignment.TopEnd) }
                    .statusBarsPadding()
                    .padding(8.dp)
                    .size(40.dp)
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }

    companion object {
        // On the last page the callback runs, otherwise the pager scrolls on by one screen width.
        fun handlePagerIdle(
            pagerState: PagerState,
            onSkip: () -> Unit,
            coroutineScope: CoroutineScope,
            density: Density,
            scope: BoxWithConstraintsScope,
        ) {
            // Calls made while a scroll is animating are ignored, so taps during an animation do
            // not queue extra scrolls.
            if (!pagerState.isScrollInProgress) {
                if (pagerState.currentPage == 2) {
                    onSkip()
                } else {
                    coroutineScope.launch {
                        // The scroll distance is the box width in pixels; for example, a maxWidth
                        // of 360.dp at density 3 scrolls 1,080 px, exactly one full-width page.
                        pagerState.animateScrollBy(with(density) { scope.maxWidth.toPx() })
                    }
                }
            }
        }
    }
}
