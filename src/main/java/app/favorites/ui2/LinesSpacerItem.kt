package app.favorites.ui2

import app.compose.util.spToDp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * Function to render a spacer item.
 *
 * @receiver The scope of the list item.
 */
internal val linesSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(spToDp(72.sp))
    )
}
