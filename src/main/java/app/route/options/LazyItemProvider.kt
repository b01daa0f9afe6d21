package app.route.options

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** One item of the route options list, drawn in the list's item scope. */
interface LazyItemProvider {
    @Composable
    fun LazyItemScope.renderItem()

    /** Draws this item in [scope]. */
    @Composable
    fun render(scope: LazyItemScope) = with(scope) { renderItem() }
}
