/*
 * Wraps a full-width primary button as a composable function object, so it can be passed where a
 * composable no-argument slot is expected. The label switches between the save and proceed strings
 * on saveMode, and a click goes unchanged to onClick.
 */
package lantatro.stationselection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.PrimaryButton

internal class ProceedButtonContent(
    private val saveMode: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Padding comes after fillMaxWidth, so the button spans the width minus 32dp on each side
        // and has 24dp above and below.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 24.dp),
            text = stringResource(
                if (saveMode) {
                    R.string.common_save
                } else {
                    R.string.common_proceed
                },
            ),
            testTag = "LantaTroStationSelection.proceed",
            onClick = onClick,
        )
    }
}
