package app.screen.tracking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.hvv.common.TrackScreenView
import app.route.compose.HvvTheme
import app.ui.event.HelpAndFeedbackScreen
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.util.isScrolledToStart
import app.announcements.list.HeaderContent
import app.ui.event.ContactClick
import app.ui.event.FeedbackClick
import app.ui.event.UiEvent

/**
 * Stateless layout of the screen. Its default actions make it callable without arguments, so it
 * can be previewed apart from the view model.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = NoOpAction,
    onFurtherQuestionClick: () -> Unit = NoOpFurtherAction,
    onProvideFeedbackClick: () -> Unit = NoOpFeedbackAction
) {
    // The same list state drives both the list's scrolling and the header's padding, so both must
    // share this single instance.
    val listState = rememberLazyListState()
    // Passed to the header as its padding state, so the header's padding can follow whether the
    // list is scrolled to its start.
    val scrolledToStartState = listState.isScrolledToStart()
    Scaffold(
        modifier = modifier
            .background(color = HvvTheme.colors.background)
            .statusBarsPadding(),
        topBar = { HeaderContent(onBackClick, scrolledToStartState, 1)() },
        // A composable lambda around the slot class: Compose calls its content with the composer.
        content = { padding ->
            HelpAndFeedbackContent(
                listState = listState,
                onFurtherQuestionClick = onFurtherQuestionClick,
                onProvideFeedbackClick = onProvideFeedbackClick
            )(padding)
        }
    )
}

/**
 * Screen offering help and feedback options.
 */
@Composable
fun HelpAndFeedbackScreen(
    onBackClick: () -> Unit,
    onFurtherQuestionClick: () -> Unit,
    onProvideFeedbackClick: () -> Unit
) {
    // The question and feedback clicks are tracked through this view model (as "contact" and
    // "feedback") before their actions run; the back click is not tracked.
    val viewModel: AnalyticsViewModel = hiltViewModel()
    // The screen view is tracked once, before Content is composed.
    TrackScreenView(HelpAndFeedbackScreen.INSTANCE)
    Content(
        onBackClick = onBackClick,
        onFurtherQuestionClick = viewModel.withAnalytics(ContactClick.INSTANCE, onFurtherQuestionClick),
        onProvideFeedbackClick = viewModel.withAnalytics(FeedbackClick.INSTANCE, onProvideFeedbackClick)
    )
}

/** The click tracks [event] and then runs [onClick]. */
private fun AnalyticsViewModel.withAnalytics(event: UiEvent, onClick: () -> Unit): () -> Unit = {
    trackEvent(event)
    onClick()
}
