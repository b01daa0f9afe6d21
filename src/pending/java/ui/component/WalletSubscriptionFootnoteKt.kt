/*
 * Draws warning footnotes for a wallet subscription. WarningFootnote lays out a tinted warning
 * icon beside footnote-styled text. NotValidYetFootnote builds a localized not-valid-yet message
 * from the subscription's earliest ticket date, then leaves all layout to WarningFootnote.
 */
package ui.component

import aida.AidaSubscription
import aj.v
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.route.compose.HvvTheme as MaterialTheme2
import app.compose.util.spToDp
import datetime.formatDateTime
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.flow2.i
import java.time.format.FormatStyle

@Composable
fun WarningFootnote(modifier: Modifier = Modifier.Companion, text: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.Top,
    ) {
        // The drawable is tinted with the theme's warning icon colour, and its top padding is
        // given in sp through spToDp.
        Image(
            painter = painterResource(R.drawable.ic_warning_footnote),
            contentDescription = null,
            modifier =
                i(
                    16,
                    Modifier.Companion.padding(top = spToDp(2.sp)),
                ),
            colorFilter = ColorFilter.tint(MaterialTheme2.colors.warningIcon.v),
        )
        Text(
            modifier = Modifier.Companion.padding(start = 8.dp),
            text = text,
            color = MaterialTheme2.colors.footnoteText.v,
            style = MaterialTheme2.typographies.footnote,
        )
    }
}

@Composable
fun NotValidYetFootnote(modifier: Modifier = Modifier.Companion, subscription: AidaSubscription) {
    val context = LocalContext.current
    // If there is no earliest ticket, or it has no validFrom, an empty string is used, so the
    // message still appears with a blank date.
    val validFrom =
        subscription.earliestTicket?.validFrom?.formatDateTime(context, FormatStyle.SHORT, true) ?: ""
    // The formatted date is the string resource's format argument, and the caller's modifier
    // passes through unchanged.
    WarningFootnote(
        modifier = modifier,
        text = stringResource(R.string.aida_wallet_message_not_valid_yet, validFrom),
    )
}
