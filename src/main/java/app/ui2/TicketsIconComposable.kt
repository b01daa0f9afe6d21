/*
 * Icon for the tickets tab. When selected it shows the wallet drawable with its own colours;
 * otherwise it shows the ticket drawable tinted by the surrounding content colour. It fades with
 * alphaState and adds a count badge when the number is positive.
 */
package app.ui2

import androidx.compose.foundation.layout.offset
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.TicketCount

@Composable
fun TicketsIconComposable(selected: Boolean, userAlreadyLoggedIn: Int, alphaState: State<Float>) {
    // These are read from composition locals, so the unselected tint follows the colour and
    // emphasis set by the enclosing bar.
    val colorContent = LocalContentColor.current
    val contentAlpha = LocalContentAlpha.current
    Icon(
        painter = painterResource(if (selected) R.drawable.ic_wallet else R.drawable.ic_ticket),
        contentDescription = stringResource(R.string.a11y_tickets),
        modifier = Modifier.alpha(alphaState.value),
        tint = if (selected) Color.Unspecified else colorContent.copy(alpha = contentAlpha),
    )
    // A count of 0 or less draws no badge. A count of 3 draws TicketCount shifted 14 dp right and
    // 7 dp down over the icon.
    if (userAlreadyLoggedIn > 0) {
        TicketCount(
            modifier = Modifier.offset(14.dp, 7.dp),
            count = userAlreadyLoggedIn,
        )
    }
}
