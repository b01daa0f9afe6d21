/*
 * Shows a loading view with the given modifier and padding: type 0 uses the local Loading, other
 * values analytics.Loading.
 */
package app.disturbance2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LineListWrapper(
    val modifier: Modifier,
    val content2: PaddingValues,
    val loadingType: Int
) {

    @Composable
    operator fun invoke() {
        when (loadingType) {
            0 -> Loading(modifier, content2)
            else -> analytics.Loading(modifier, content2)
        }
    }
}
