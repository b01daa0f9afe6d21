/*
 * Renders an advertisement card as a Box whose decorative corner image, pinned to the top right,
 * overlaps a column of content. That column holds a logo, a title, a description and a bottom
 * section in which an action button is drawn over a tall image. The only interaction is the
 * button, which passes its click straight to onAction. Text colour and typography come from the
 * app theme, and all copy is loaded from string resources.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.eos.uptrade.android.fahrinfo.hamburg.R
import theme.appColors
import theme.appTypography

@Composable
internal fun DeutschlandTicketAdContent(
    onAction: () -> Unit,
) {
    // The Box stacks its children, so the corner image and the column overlap. contentAlignment
    // sets the default position, and the image overrides it with its own align.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // A null contentDescription marks this image and the others as decorative, so
        // accessibility services skip them.
        Image(
            painter = painterResource(R.drawable.ic_dticket_ad_top),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(82.dp)
        )
        Column(verticalArrangement = Arrangement.Top) {
            Image(
                painter = painterResource(R.drawable.ic_hvv_logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .size(width = 53.dp, height = 17.dp)
            )
            // The 72 dp end padding keeps most of the title clear of the 82 dp-wide corner image
            // above it, which still overlaps it by up to 10 dp.
            Text(
                text = stringResource(R.string.wallet_dticket_ad_title),
                style = appTypography().title,
                modifier = Modifier.padding(start = 16.dp, end = 72.dp),
                color = appColors().ticketText
            )
            Text(
                text = stringResource(R.string.wallet_dticket_ad_description),
                style = appTypography().body,
                color = appColors().ticketText,
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            )
            // This inner Box layers the button on top of the 136 dp bottom image, with both
            // aligned to the bottom start.
            Box(
                contentAlignment = Alignment.BottomStart,
                modifier = Modifier.padding(top = 16.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_dticket_ad_bottom),
                    contentDescription = null,
                    modifier = Modifier.height(136.dp)
                )
                // The 32 dp bottom padding lifts the button above the image's lower edge, and the
                // horizontal padding matches the 16 dp inset of the text above.
                SecondaryButton(
                    Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 32.dp),
                    text = stringResource(R.string.wallet_dticket_ad_action),
                    testTag = "DeutschlandticketAd.action",
                    onClick = onAction
                )
            }
        }
    }
}
