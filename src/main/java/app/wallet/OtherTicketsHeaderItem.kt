/*
 * Renders the headline for the wallet's "other tickets" section as a lazy list item.
 */
package app.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.headline

/**
 * The two padding calls add up to 32 dp above, 8 dp below and 16 dp on each side.
 */
@Composable
fun LazyItemScope.OtherTicketsHeaderItem() =
    headline(
        text = stringResource(id = R.string.aida_wallet_other_tickets),
        modifier = Modifier.padding(top = 24.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
