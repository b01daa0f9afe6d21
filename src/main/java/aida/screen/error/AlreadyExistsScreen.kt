/*
 * Shows a full-screen notice that a subscription ticket for the given product is already saved. A
 * Scaffold holds top-bar content built from onAction and an acknowledge button that calls
 * onAction, which defaults to a shared do-nothing callback. The body centres a headline that names
 * the formatted product and a fixed explanatory message below it. Colours and text styles come
 * from LocalAppColors and HvvTheme, read at composition time.
 */
package aida.screen.error

import app.route.compose.HvvTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.util.getContext as currentContext
import app.color.primaryShade as textColor
import helpers.ellipsize as formatProductName
import app.route.compose.LocalColors as LocalAppColors
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.SecondaryButton
import qualevex.ScaffoldContentLambda

@Composable
fun showScreen(
    modifier: Modifier = Modifier,
    productName: String,
    onAction: () -> Unit = NoOpAction
) {
    // The context is read once per composition, outside the Scaffold slots, because
    // formatProductName needs it inside the body.
    val context = currentContext()

    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        backgroundColor = LocalAppColors.current.background,
        topBar = {
            ScaffoldContentLambda(onAction, 1).Content()
        },
        bottomBar = {
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                text = stringResource(id = R.string.aida_subscription_acknowledge),
                testTag = "AidaSubscriptionAlreadyExists.action",
                onClick = onAction
            )
        },
    ) {
        // The inner padding passed in as it keeps the centred content clear of the top bar and the
        // bottom button.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.Center
        ) {
            // The name is formatted again on each recomposition and is then filled into the
            // headline's format string.
            val displayName = formatProductName(context, productName, false)
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
            ) {
                // The headline colour is passed through textColor first, while the message below
                // uses the theme text colour directly.
                Text(
                    text = stringResource(
                        id = R.string.aida_subscription_ticket_already_saved,
                        displayName
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    color = textColor(HvvTheme.colors.text),
                    textAlign = TextAlign.Center,
                    style = HvvTheme.typographies.material.h5
                )
                // The 16 dp top padding sets the message apart from the headline, and the 24 dp
                // horizontal padding matches the headline's margins.
                Text(
                    text = stringResource(id = R.string.aida_subscription_error_already_saved_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 24.dp),
                    color = HvvTheme.colors.text,
                    textAlign = TextAlign.Center,
                    style = HvvTheme.typographies.material.body1
                )
            }
        }
    }
}
