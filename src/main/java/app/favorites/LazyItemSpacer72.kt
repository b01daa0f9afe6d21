package app.favorites

import app.compose.util.spToDp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/** Vertical spacer item whose height is 72sp converted to dp. */
object LazyItemSpacer72 {
    /**
     * Callable only from a lazy item scope, like the 24dp spacer.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Height starts in sp, so it grows with the user's font scale, unlike the fixed 24dp
        // spacer.
        Spacer(Modifier.height(spToDp(72.sp)))
    }
}
