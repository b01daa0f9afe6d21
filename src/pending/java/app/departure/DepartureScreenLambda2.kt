/*
 * Renders a preview of the departure screen in its no-internet state, filling all available space
 * with input enabled.
 */
package app.departure

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object DepartureScreenLambda2 {
    @Composable
    operator fun invoke() {
        DepartureScreen(
            modifier = Modifier
                .fillMaxSize(),
            departureState = NoInternetState.INSTANCE,
            enabled = true
        )
    }
}
