/*
 * Lays out an error screen as a Scaffold with three parts: a top bar whose close icon calls
 * onAction, a bottom bar holding a full-width secondary button that calls onRequestClick, and
 * InvalidLinkContentLambda as the body. Both callbacks default to shared no-op objects, so taps do
 * nothing unless the caller passes handlers.
 */
package aida.screen.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.route.compose.AppTheme

import de.eos.uptrade.android.fahrinfo.hamburg.R

import ui.component.SecondaryButton

/**
 * The caller's modifier comes first and fillMaxSize is chained after it, so the screen always
 * fills its parent whatever modifier is supplied.
 */
@Composable
fun InvalidAidaSubscriptionLinkScreen(
    modifier: Modifier = Modifier,
    onAction: () -> Unit = NoOpAction2,
    onRequestClick: () -> Unit = NoOpSecondaryAction,
) {
    // Scaffold hands its content the padding taken up by the top and bottom bars, and the content
    // lambda must apply it to keep the text clear of the button.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onAction) {
                        // With a null contentDescription, accessibility services get no spoken
                        // label for the close button.
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = {
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                text = stringResource(id = R.string.aida_subscription_button_request_link),
                onClick = onRequestClick,
                testTag = "InvalidAidaSubscriptionLink.request",
            )
        },
        backgroundColor = AppTheme.colors.background,
        content = InvalidLinkContentLambda,
    )
}
