/*
 * Shows a bookmarked connection that can no longer be taken as a card with a border in the theme's
 * unavailable colour, and lays out the route details inside it with RouteConnectionLayout. The
 * card's opacity comes from scaleFactor. A tap reports the connection to onBookmarkClick and a
 * long press reports it to onConnectionClick.
 */
package ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.util.formatLocalizedDateTime
import java.time.format.FormatStyle
import app.bookmark.db.ConnectionItem
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import app.modifier.clickable
import app.compose.util.applyIf

@Composable
fun BookmarkedConnectionNoLongerPossibleContent(connection: ConnectionItem, scaleFactor: Float, onConnectionClick: (ConnectionItem) -> Unit, onBookmarkClick: (ConnectionItem) -> Unit) {
    // The modifier extension sets the layer alpha to scaleFactor, so 0.5 draws the card at half
    // opacity. It is remembered per scaleFactor, so a new lambda is built only when that value
    // changes.
    val alpha: Modifier.() -> Modifier = remember(scaleFactor) { { graphicsLayer(alpha = scaleFactor) } }

    // The alpha is passed with the condition that scaleFactor is not NaN, because a NaN value
    // would give the layer an alpha that is not a number.
    Box(modifier = Modifier
        .applyIf(!scaleFactor.isNaN(), alpha)
        .border(2.dp, HvvTheme.colors.bookmarkedConnectionUnavailable, HvvTheme.shapes.card)) {
        // This label is passed as onClickLabel, so accessibility services describe the tap as
        // removing the item, which matches the bookmark callback wired to onClick.
        val bookmarkLabel = stringResource(R.string.a11y_remove)
        // Padding comes after the click modifier, so the 16 dp and 14 dp insets stay inside the
        // touch area.
        val mergedModifier = Modifier
            .fillMaxWidth()
            .clickable("BookmarkedConnection.Unreachable.card", onClickLabel = bookmarkLabel, onClick = { onBookmarkClick(connection) }, onLongClick = { onConnectionClick(connection) })
            .padding(horizontal = 16.dp, vertical = 14.dp)

        ConstraintLayout(modifier = mergedModifier) {
            RouteConnectionLayout(connection)
        }
    }
}
