/*
 * Renders a bookmarked present connection as a tappable card. An optional fixed-width Box wraps a
 * full-width ConstraintLayout that hosts PresentConnectionContent, and both click and long click
 * hand the same presentConnection back to the caller.
 */
package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.bookmark.db.PresentConnection
import app.compose.util.applyIf
import app.modifier.clickable

@Composable
fun BookmarkedPresentConnectionContent(
        fixedWidth: Float,
        onLongClick: (PresentConnection) -> Unit,
        presentConnection: PresentConnection,
        onClick: (PresentConnection) -> Unit
) {
    // A NaN fixedWidth means no fixed width, so applyIf skips the modifier. For example, 280f
    // gives a 280.dp box, while Float.NaN leaves the width to the parent.
    Box(modifier = Modifier.applyIf(!fixedWidth.isNaN()) { width(fixedWidth.dp) }) {
        ConstraintLayout(
                modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                                tag = "BookmarkedConnection.Present.card",
                                onLongClickLabel = stringResource(id = R.string.a11y_remove),
                                onLongClick = { onLongClick(presentConnection) },
                                onClick = { onClick(presentConnection) }
                        )
                        .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            PresentConnectionContent(presentConnection)
        }
    }

}
