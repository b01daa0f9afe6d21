/*
 * Renders a full-width error panel from an ErrorState: an optional image, a title, a message, a
 * connectivity-settings link where supported, and an action button. Each text and the image come
 * from nullable resource ids on the state, so any of them can be missing, and the matching element
 * is then skipped. The button, the column's accessibility click and the return from the settings
 * panel all hand the same ErrorState to onAction, so the caller alone decides what happens next.
 */
package ui.component

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.util.buttonSemantics
import app.compose.util.semanticsIf
import app.error.ErrorIllustrationOne
import app.error.ErrorState
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun Button(
    modifier: Modifier = Modifier,
    error: ErrorState,
    color: Color = HvvTheme.colors.errorContent,
    onAction: (ErrorState) -> Unit = {},
) {
    // Without error.d there is no label, so nothing is composed and the passed modifier goes
    // unused.
    if (error.d != null) {
        TextButton(
            onClick = { onAction(error) },
            modifier = modifier.buttonSemantics(),
            shape = HvvTheme.shapes.buttonShape,
            colors = HvvTheme.colors.textButtonColors,
            contentPadding = PaddingValues(8.dp),
        ) {
            Text(
                text = stringResource(error.d),
                color = color
            )
        }
    }
}

@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier,
    error: ErrorState,
    color: Color = HvvTheme.colors.errorContent,
    onAction: (ErrorState) -> Unit = {},
) {
    // The strings are resolved before the Column because they feed both the semantics description
    // and the visible text rows.
    val title = error.b?.let { stringResource(id = it) }
    val message = error.c?.let { stringResource(id = it) }
    val buttonText = error.d?.let { stringResource(id = it) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .semanticsIf(buttonText != null) {
                this.contentDescription = listOfNotNull(buttonText, title, message).joinToString(separator = " ")
                onClick {
                    onAction(error)
                    // Returning true reports that the semantic click was handled.
                    true
                }
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Texts are centred only when an image is shown above them, and start-aligned otherwise.
        val textAlign = if (error.a != null) {
            TextAlign.Center
        } else {
            TextAlign.Start
        }
        // The image is decorative, with no content description, drawn 152dp square with 16dp below
        // it.
        error.a?.let { iconRes ->
            Image(
                painter = painterResource(id = iconRes),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .size(152.dp),
                contentDescription = null,
            )
        }

        title?.let { title ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                text = title,
                textAlign = textAlign,
                color = color,
                style = HvvTheme.typographies.headline4,
            )
        }

        message?.let { message ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = message,
                textAlign = textAlign,
                color = color,
                style = HvvTheme.typographies.copy1,
            )
        }

        // Settings.Panel exists only from API 29 (Q), so older systems never show this link, and
        // it appears only for ErrorIllustrationOne states.
        if (error is ErrorIllustrationOne && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The launcher has to be remembered in composition. Whatever the panel returns,
            // onAction receives the error again once the user comes back.
            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                onResult = { onAction(error) },
            )
            ActionLinkText(
                text = stringResource(R.string.error_no_internet_connection_action_full),
                actionText = stringResource(R.string.error_no_internet_connection_action),
                style = HvvTheme.typographies.copy1.copy(textAlign = TextAlign.Center),
                color = color,
                onClick = { launcher.launch(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)) },
            )
        }

        // The button comes last with 28dp above it, and composes nothing when error.d is null.
        Button(
            modifier = Modifier.padding(top = 28.dp),
            error = error,
            color = color,
            onAction = onAction,
        )
    }
}
