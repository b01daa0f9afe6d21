/*
 * Shows the wallet's D-ticket "not interested" line as a centered lazy list item in the theme's
 * headline4 style and primary color.
 */
package app.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

/**
 * The paddings stack after fillMaxWidth: 40 dp above, 12 dp below and 48 dp on each side, so the
 * text wraps within the full width minus 96 dp.
 */
@Composable
fun LazyItemScope.DticketAdText() =
    Text(
        text = stringResource(id = R.string.wallet_dticket_ad_not_interested),
        style = HvvTheme.typographies.headline4,
        color = HvvTheme.colors.primary,
        textAlign = TextAlign.Center,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 12.dp)
                .padding(horizontal = 48.dp),
    )
