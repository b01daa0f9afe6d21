/*
 * Draws a full-width clickable ticket card: a cropped image sits in the top-end corner behind a
 * column holding a logo, a title and a description. The outer Box takes its size from the Column,
 * because the image's Box uses matchParentSize and only fills whatever size the Column produces. A
 * click anywhere on the card runs the onClick given to the constructor. The class itself is the
 * composable lambda, so callers pass an instance where a @Composable () -> Unit is expected.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modifier.clickable as addClick
import app.route.compose.HvvTheme.colors
import app.route.compose.HvvTheme.typographies
import de.eos.uptrade.android.fahrinfo.hamburg.R

class DeutschlandTicketCard(
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .addClick("DeutschlandTicket.card", onClick = onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            // Declared before the Column, so it draws underneath the text; TopEnd alignment puts
            // the 138dp-wide image against the end edge.
            Box(
                contentAlignment = Alignment.TopEnd,
                modifier = Modifier.matchParentSize(),
            ) {

                Image(
                    painter = painterResource(R.drawable.ic_dticket_top),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .width(138.dp),
                    contentDescription = null,
                )
            }
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // Padding wraps the fixed size, so the logo takes 53 + 2·16 = 85dp by 17 + 2·16 =
                // 49dp.
                Image(
                    painter = painterResource(R.drawable.ic_hvv_logo),
                    modifier = Modifier
                        .padding(16.dp)
                        .size(width = 53.dp, height = 17.dp),
                    contentDescription = null
                )
                // The 72dp end padding makes the title narrower than the description, leaving room
                // on the image side.
                Text(
                    text = stringResource(id = R.string.wallet_dticket_title),
                    style = typographies.caption4,
                    color = colors.ticketText,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 72.dp)
                )
                // Both padding calls add up: 16dp on each side, 36dp above and 16dp below.
                Text(
                    text = stringResource(id = R.string.wallet_dticket_description),
                    style = typographies.info,
                    color = colors.ticketText,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 36.dp, bottom = 16.dp)
                )
            }
        }
    }
}
