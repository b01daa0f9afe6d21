/*
 * Renders a full-screen general error, padded by the content padding the caller passes in.
 */
package lantatro.stationselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.GeneralError
import ui.fullscreen.FullscreenError

internal object StationSelectionContentLambda {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        FullscreenError(modifier = Modifier.padding(contentPadding), error = GeneralError)
    }
}
