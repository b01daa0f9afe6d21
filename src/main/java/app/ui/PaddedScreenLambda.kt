package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.GeneralError
import ui.fullscreen.FullscreenError

/** Error content: a general full-screen error laid out inside the content padding. */
internal object PaddedScreenLambda {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // The padding keeps the error clear of the scaffold's bars; the error shown never depends
        // on the cause, always GeneralError.
        FullscreenError(
            modifier = Modifier.padding(contentPadding),
            error = GeneralError,
        )
    }
}
