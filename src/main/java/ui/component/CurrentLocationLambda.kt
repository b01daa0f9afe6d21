/*
 * Renders a clickable current-location row: an accent-tinted icon beside a label, plus an optional
 * second line chosen from the ChangeState given at construction. The class only holds the click
 * callback and the state, and invoking it builds the row, so it must be called from composable
 * code. The row's modifier comes from the css import with the "CurrentLocation.card" key and
 * carries onClick, so clicks anywhere on the row reach the callback.
 */
package ui.component

import app.compose.util.spToDp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.route.compose.HvvTheme
import app.modifier.clickable as css
import app.ticket.availability.AvailableState
import app.ticket.availability.ChangeState
import app.ticket.availability.ErrorState
import app.shared2.LoadingState

import de.eos.uptrade.android.fahrinfo.hamburg.R

class CurrentLocationLambda(
    val onClick: () -> Unit,
    val state: ChangeState,
) {
    /**
     * As an invoke operator, an instance is called like a function, for example currentLocation(),
     * from another composable.
     */
    @Composable
    operator fun invoke() {
        val modifier = Modifier.css("CurrentLocation.card", onClick = onClick)
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Sizes are given in sp and converted with spToDp, so the icon grows with the user's
            // font scale; 12sp + 24sp + 12sp gives a row at least 48sp tall. The null content
            // description leaves the label text as the only spoken text.
            Image(
                painter = painterResource(R.drawable.ic_current_location),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = spToDp(12.sp),
                        bottom = spToDp(12.sp)
                    )
                    .size(spToDp(24.sp), spToDp(24.sp)),
                colorFilter = ColorFilter.tint(HvvTheme.colors.accent)
            )
            // The 10.dp horizontal padding separates the text from the icon, and the 5sp vertical
            // padding keeps a two-line entry inside the icon's 48sp height.
            Column(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = spToDp(5.sp))
            ) {
                Text(
                    text = stringResource(R.string.route_my_location),
                    color = HvvTheme.colors.accent,
                    style = HvvTheme.typographies.label
                )
                // An ErrorState (the route search's looking state) and a LoadingState (the set-place
                // screen's) show the loading indicator, not a message. Any other state that is not
                // AvailableState shows only the label, with no second line.
                when (state) {
                    is ErrorState, is LoadingState -> LoadingIndication()
                    is AvailableState -> PlaceName(state.place)
                    else -> {}
                }
            }
        }
    }
}
