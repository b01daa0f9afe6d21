/*
 * Composable lambda that shows a toolbar titled "Title", with no elevation, padded by 8 dp on
 * every side.
 */
package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.Toolbar

val TitleBoxLambda: @Composable () -> Unit = {
    Box(Modifier.padding(8.dp)) {
        Toolbar(title = "Title", elevation = 0.dp)
    }
}
