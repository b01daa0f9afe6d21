/*
 * Shows a bookmarked future connection as a card. A box that may enforce a minimum height wraps a
 * full-width constraint layout, and RouteConnectionLayout draws the layout's content. A tap sends
 * the onDismiss connection to onCardClick, and a long press sends that same connection to
 * onRemoveClick.
 */
package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.bookmark.db.FutureConnection
import app.compose.util.applyIf
import app.modifier.clickable
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun BookmarkedFutureConnectionContent(
    minHeight: Float,
    onCardClick: (FutureConnection) -> Unit,
    onDismiss: FutureConnection,
    onRemoveClick: (FutureConnection) -> Unit,
) {
    Box(
        modifier = Modifier
            // An unspecified (NaN) height leaves the box unconstrained
            .applyIf(!minHeight.isNaN()) { heightIn(min = minHeight.dp) },
    ) {
        // Padding comes after clickable in the chain, so the whole padded area responds to taps
        // and long presses. Accessibility services announce the long-press label as the removal
        // action.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    tag = "BookmarkedConnection.Future.card",
                    onLongClickLabel = stringResource(id = R.string.a11y_remove),
                    onClick = { onCardClick(onDismiss) },
                    onLongClick = { onRemoveClick(onDismiss) },
                )
                .padding(horizontal = 16.dp, vertical = 14.dp),
        ) {
            RouteConnectionLayout(onDismiss)
        }
    }
}
