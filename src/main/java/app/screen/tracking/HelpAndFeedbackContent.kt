/*
 * Supplies the scrollable body of the help and feedback screen as a composable function of the
 * scaffold's padding. It is a LazyColumn whose rows come from HelpAndFeedbackItems, wired to the
 * question and feedback callbacks.
 */
package app.screen.tracking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import layout.plus

/**
 * The class implements the composable function type, so a caller builds it with its state and
 * callbacks and then invokes it with the padding.
 */
class HelpAndFeedbackContent(
    private val listState: LazyListState,
    private val onFurtherQuestionClick: () -> Unit,
    private val onProvideFeedbackClick: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // The scaffold padding is combined with 16 dp on every side. The list state is the same
        // one the screen's header reads to tell whether the list is scrolled to its start.
        LazyColumn(
            contentPadding = contentPadding + PaddingValues(16.dp),
            state = listState,
            content = HelpAndFeedbackItems(
                onQuestionClick = onFurtherQuestionClick,
                onFeedbackClick = onProvideFeedbackClick
            )
        )
    }
}
