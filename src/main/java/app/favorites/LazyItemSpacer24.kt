/*
 * Draws an empty 24dp vertical gap as a lazy-list item, invoked as a LazyItemScope extension.
 */
package app.favorites

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 24dp vertical spacer item. */
object LazyItemSpacer24 {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The height is in dp, so it does not follow the user's font scale.
        Spacer(Modifier.height(24.dp))
    }
}
