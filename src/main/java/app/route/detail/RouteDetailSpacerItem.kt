/*
 * Inserts a lazy-list spacer whose height is read from a State<Dp> during composition, so a change
 * to that state recomposes the item at the new height.
 */
package app.route.detail

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class RouteDetailSpacerItem(private val heightState: State<Dp>) {
    @Composable
    fun LazyItemScope.Item() {
        Spacer(Modifier.height(height = heightState.value))
    }
}
