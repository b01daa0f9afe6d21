/*
 * Wraps caller-supplied drawer content in a Column that fills the available space and stacks
 * children from the top, so the content lambda runs with a ColumnScope receiver.
 */
package drawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DrawerContent(private val content: @Composable (ColumnScope.() -> Unit)) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxSize()
        Column(modifier, Arrangement.Top) {
            content()
        }
    }
}
