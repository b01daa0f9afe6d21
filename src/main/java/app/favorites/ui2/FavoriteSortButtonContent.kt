/*
 * Draws the tappable sort label inside the header's AnimatedContent. Tapping goes through
 * SortToggleAction, which flips the shared edit-mode state that drives that animation.
 */
package app.favorites.ui2

import app.route.compose.HvvTheme
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.color.toComposeColor
import app.modifier.clickable as clickableTagged
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

internal class FavoriteSortButtonContent(
    private val state: MutableState<Boolean>,
    private val lines: SnapshotStateList<FavoriteLine>,
    private val analytics: AnalyticsViewModel,
) {
    /**
     * Uses the animated target `current`, not state.value, so the outgoing and incoming copies
     * each keep their own label during the transition.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(current: Boolean) {
        // With zero or one line, the label is drawn fully transparent and hidden from
        // accessibility services.
        val hasMultipleLines = lines.size > 1
        // The clip sits inside the outer padding so the ripple follows the action shape, and the
        // inner padding enlarges the tap area. The semantics lambda is rebuilt only when
        // hasMultipleLines changes.
        Text(
            text = stringResource(if (current) R.string.favorites_sort_done else R.string.favorites_sort_edit),
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .clip(HvvTheme.shapes.action)
                .clickableTagged(
                    tag = "FavoriteDepartureLines.reorder",
                    onClick = SortToggleAction(current, analytics, state),
                )
                .padding(8.dp)
                .alpha(if (hasMultipleLines) 1f else 0f)
                .semantics(properties = remember(hasMultipleLines) { ConfigLambda(hasMultipleLines) }),
            color = HvvTheme.colors.actionText.toComposeColor(),
            style = HvvTheme.typographies.action,
        )
    }
}
