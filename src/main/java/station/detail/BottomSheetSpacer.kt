/*
 * A lazy-list item body that draws an empty spacer whose height follows a Dp state held elsewhere.
 */
package station.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class BottomSheetSpacer(
    private val spacerHeight: State<Dp>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // Reading the state's value during composition makes this item recompose whenever the
        // height changes; the item scope argument goes unused.
        Spacer(Modifier.height(spacerHeight.value))
    }
}
