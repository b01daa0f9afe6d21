package app.screen.tracking

import androidx.compose.foundation.lazy.LazyListScope
import app.aida.detail.ScopedContentLambda

/**
 * The help screen's list: the contact subline, then the question and feedback rows, each set off
 * by the dividers the preview slots show (a wide gap under the subline, a line between the rows
 * and one under the last row).
 */
class HelpAndFeedbackItems(
    private val onQuestionClick: () -> Unit,
    private val onFeedbackClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item("contactSubline") { ContactSublineItem(this) }
        scope.item("sublineDivider") { FullWidthDividerItem(this) }
        scope.item("question") { ScopedContentLambda(onQuestionClick, 2).itemContent(this) }
        scope.item("questionDivider") { PaddedDividerItem(this) }
        scope.item("feedback") { ScopedContentLambda(onFeedbackClick, 3).itemContent(this) }
        scope.item("feedbackDivider") { InsetDividerItem(this) }
    }
}
