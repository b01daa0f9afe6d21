/*
 * Draws the filled Cancel icon with no content description, passing both arguments by position.
 */
package app.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable

object DismissIconLambda {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Cancel, null)
    }
}
