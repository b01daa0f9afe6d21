/*
 * Draws the route detail's floating ticket button: it turns the ticket load state passed in into a
 * yes/no for the success mark and passes taps straight to the caller's onClick.
 */
package app.route.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import app.tracking.LoadState
import app.tracking.SuccessState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.ExtendedFabContentLambda

/**
 * The route detail's ticket button, shown while the sheet is hidden: the ticket icon with its label;
 * once tickets have been bought ([SuccessState] with a count) the icon carries the success mark.
 */
@Composable
internal fun RouteDetailFab(loadState: LoadState, onClick: () -> Unit) {
    // Any state other than SuccessState, or a missing count, falls back to 0, so only a positive
    // count shows the mark; SuccessState with count 2 gives true, any other state gives false.
    val hasTickets = ((loadState as? SuccessState)?.count ?: 0) > 0
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val label = stringResource(R.string.a11y_tickets_buy)
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.semantics { contentDescription = label },
        backgroundColor = HvvTheme.colors.fabBackground,
        contentColor = HvvTheme.colors.onPrimary,
    ) {
        // The trailing () invokes what ExtendedFabContentLambda returns, inside the button's
        // content.
        ExtendedFabContentLambda(
            expanded = true,
            painter = painterResource(R.drawable.ic_ticket),
            iconColor = HvvTheme.colors.onPrimary,
            trail = if (hasTickets) {
                { Image(painterResource(R.drawable.ic_ticket_state_success), null, Modifier.size(12.dp)) }
            } else {
                // With no trail, only the icon and text are passed.
                null
            },
            text = stringResource(R.string.route_detail_ticket),
        )()
    }
}
