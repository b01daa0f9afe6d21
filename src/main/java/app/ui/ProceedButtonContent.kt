/*
 * Keeps the proceed handler in a class whose composable invoke draws a full-width primary button,
 * so the caller builds it with the handler and calls it like a function.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.eos.uptrade.android.fahrinfo.hamburg.R

import ui.component.PrimaryButton

internal class ProceedButtonContent(private val onProceedClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        // The 32 dp side padding and 24 dp top and bottom padding come after fillMaxWidth, so they
        // sit inside the full width.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 24.dp),
            text = stringResource(R.string.common_proceed),
            testTag = "LantaTroStationSequenceIndistinguishable.proceed",
            onClick = onProceedClick,
        )
    }
}
