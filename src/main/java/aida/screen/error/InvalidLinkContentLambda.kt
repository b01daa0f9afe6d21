/*
 * Supplies the body of the invalid-link screen: a title and a message, each centred horizontally
 * and read from string resources. It is a composable lambda kept in a top-level val, so it can be
 * passed straight into Scaffold's content parameter. The lambda expects the Scaffold's inner
 * padding as its argument.
 */
package aida.screen.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp


import app.route.compose.HvvTheme.colors
import app.route.compose.HvvTheme.typographies

import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Padding comes after fillMaxSize, so the Box first takes the whole area and then shrinks its
 * inner space by the bars' sizes.
 */
internal val InvalidLinkContentLambda: @Composable (PaddingValues) -> Unit = { contentPadding ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
    ) {
        // The Column is centred in the padded Box as a whole, and Arrangement.Top stacks the
        // message directly under the title.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(R.string.aida_subscription_error_invalid_link_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                color = colors.textColor,
                textAlign = TextAlign.Center,
                style = typographies.title,
            )
            // The two chained paddings add up to 16dp above and 24dp on each side. The side inset
            // matches the title, so both texts wrap to the same width.
            Text(
                text = stringResource(R.string.aida_subscription_error_invalid_link_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 24.dp),
                color = colors.textColor,
                textAlign = TextAlign.Center,
                style = typographies.message,
            )
        }
    }
}
