/*
 * Renders Toolbar with a very long title inside 8dp padding, exposed as a @Composable () -> Unit
 * object that can be passed where a composable lambda is expected.
 */
package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ToolbarLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier.padding(8.dp)) { Toolbar(title = "Some really long title that should wrap into a second line and after that it shows ellipsis") }
    }
}
