/*
 * Composable that shows three onboarding pages in a horizontal pager inside BoxWithConstraints.
 * User swiping is turned off while a screen reader is active, an error is flagged or the content
 * is empty. While canScrollState is false, each page's modifier swallows horizontal drags and
 * reports them through onPageDrag, and it also reports taps made outside a scroll. The modifier
 * also shifts the page by the current offset fraction times the box width. The navigation
 * callbacks are handed straight to the pages.
 */
package onboarding.host

import alarm.ui.OnboardingTrackingPage
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import app.common.util.getContext
import app.onboarding.OnboardingLocationPage
import app.onboarding2.OnboardingWelcomePage
import app.ui.actionbar.ActionBarState
import app.device.isScreenReaderActive

@Composable
public fun HostContent(
    modifier: Modifier,
    hasError: Boolean,
    empty: Boolean,
    pagerState: PagerState,
    canScrollState: State<Boolean>,
    onPageDrag: () -> Unit,
    pageNavigator: ActionBarState,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onPageChange: (Boolean) -> Unit,
) {
    // The screen-reader check is read on each composition and only feeds scrollEnabled below.
    val loading = getContext().isScreenReaderActive()
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Holds the BoxWithConstraints scope so the graphicsLayer block can still reach maxWidth
        // inside the pager's page lambda.
        val constraints = this@BoxWithConstraints
        // Swiping between pages is only possible when nothing blocks it
        val scrollEnabled = !loading && !hasError && !empty
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = scrollEnabled
        ) { page ->
            val modifier = Modifier
                .pointerInput(hasError, canScrollState.value) {
                    // Consuming the change keeps a blocked drag from reaching the pager, so the
                    // drag only fires onPageDrag; the pointerInput keys restart this detector when
                    // hasError or the scroll flag changes.
                    detectHorizontalDragGestures { change, _ ->
                        if (!canScrollState.value) {
                            change.consume()
                            onPageDrag()
                        }
                    }
                }
                .pointerInput(hasError, canScrollState.value) {
                    detectTapGestures {
                        // Taps while the pager is still animating are ignored, so they don't count
                        // as a refused swipe.
                        if (!canScrollState.value && !pagerState.isScrollInProgress) {
                            onPageDrag()
                        }
                    }
                }
                .graphicsLayer {
                    // For example, an offset fraction of 0.25 in a 400 dp wide box shifts the page
                    // by the pixel equivalent of 100 dp.
                    translationX = pagerState.currentPageOffsetFraction * constraints.maxWidth.toPx()
                }
            // Any page index other than 0, 1 or 2 renders nothing.
            when (page) {
                0 -> OnboardingWelcomePage(
                    modifier = modifier,
                    page = page,
                    pagerState = pagerState,
                    onboardingPageState = pageNavigator
                )

                1 -> OnboardingLocationPage(
                    modifier = modifier,
                    pageIndex = page,
                    pagerState = pagerState,
                    onboardingPageState = pageNavigator,
                    onAction = onNext
                )

                2 -> OnboardingTrackingPage(
                    modifier = modifier,
                    pageIndex = page,
                    pagerState = pagerState,
                    onboardingPageState = pageNavigator,
                    onShowPrivacyPolicyClick = onBack,
                    onTrackingAllowedChange = onPageChange
                )
            }
        }
    }
}
