/*
 * Lays out the settings list inside the padding it is given and forwards the three callbacks to
 * SettingsLazyList unchanged.
 */
package settings.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class SettingsScreenBody(
    private val topBarAction: () -> Unit,
    private val cancelAction: () -> Unit,
    private val settingsAction: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(p1: PaddingValues) {
        // The incoming padding is applied as a modifier, so the list content stays inside the
        // insets the caller passes in.
        return SettingsLazyList(
            modifier = Modifier.padding(p1),
            topBarAction = topBarAction,
            cancelAction = cancelAction,
            settingsAction = settingsAction
        )
    }

}
