/*
 * Renders a bookmarked connection that already lies in the past as a card with a title, a message
 * and, when known, its destination station, shifted sideways by an offset. A tap passes the
 * connection to onClick and a long tap passes it to onRemove, with the long tap announced to
 * accessibility services under the removal label. Both the title and the message switch to
 * footpath wording when the schedule is walk-only.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bookmark.db.PastConnection
import app.color.mediumEmphasis
import app.compose.util.applyIf
import app.modifier.clickable
import app.route.compose.HvvTheme.colors
import app.route.compose.HvvTheme.typographies
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * fraction is handed unchanged to translationX, so it acts as a horizontal offset in pixels; for
 * example, -40f slides the card 40 px to the left, while NaN leaves the card unshifted.
 */
class BookmarkedPastConnectionContent(
   private val fraction: Float,
   private val onRemove: (PastConnection) -> Unit,
   private val connection: PastConnection,
   private val onClick: (PastConnection) -> Unit
) : @Composable () -> Unit {
   /**
    * The modifier lambda is remembered with fraction as its key, so a new lambda is built only
    * when the offset changes, not on every recomposition.
    */
   @Composable
   override fun invoke() {
        // The transform is only applied while the fraction is a real number
        Box(
            Modifier.applyIf(
                !fraction.isNaN(),
                remember<Modifier.() -> Modifier>(fraction) { { graphicsLayer { translationX = fraction } } },
            )
        ) {
            // clickable comes before padding, so the whole padded card, including the 16 dp and 14
            // dp insets, reacts to taps and long taps.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onLongClickLabel = stringResource(R.string.a11y_remove),
                        onLongClick = { onRemove(connection) },
                        onClick = { onClick(connection) },
                        tag = "BookmarkedConnection.Past.card",
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 14.dp,
                    ),
                verticalArrangement = Arrangement.Top,
            ) {
                // The title and the message below each run their own isWalkOnly check, so a
                // walk-only schedule always gets the footpath title and the footpath message
                // together.
                Text(
                    text = stringResource(
                        if (connection.scheduleInfo.schedule.isWalkOnly()) {
                            R.string.route_bookmarked_connection_past_footpath_title
                        } else {
                            R.string.route_bookmarked_connection_past_title
                        }
                    ),
                    color = colors.textSecondary,
                    style = typographies.titleStyle,
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(
                        if (connection.scheduleInfo.schedule.isWalkOnly()) {
                            R.string.route_bookmarked_connection_past_footpath_message
                        } else {
                            R.string.route_bookmarked_connection_past_message
                        }
                    ),
                    color = colors.textSecondary,
                    style = typographies.detailStyle,
                )
                // The last station's line appears only when the connection ends at a named station;
                // otherwise the line is dropped entirely.
                connection.scheduleInfo.schedule.destStation?.name?.let {
                    // The station name fills the placeholder of the station string and is drawn
                    // beneath the message in a dimmer, smaller label style.
                    Text(
                        text = stringResource(R.string.route_bookmarked_connection_past_station, it),
                        modifier = Modifier.padding(top = 6.dp),
                        color = colors.textSecondary.mediumEmphasis(),
                        style = typographies.labelStyle,
                    )
                }
            }
        }
    }
}
