/*
 * Draws the filled Cancel icon from the Material icons with a null content description, so it
 * carries no spoken label.
 */
package app.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable

object CancelIconLambda {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Default.Cancel, contentDescription = null)
    }
}
