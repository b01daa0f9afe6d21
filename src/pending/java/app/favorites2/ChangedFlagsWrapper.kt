/*
 * Composable that renders Header with the stored title and description resource ids.
 */
package app.favorites2

import androidx.compose.runtime.Composable

class ChangedFlagsWrapper(private val titleRes: Int, private val descriptionRes: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        Header(titleRes, descriptionRes)
    }

}
