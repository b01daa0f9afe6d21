package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import tooltip.AnchorSide
import ui.component.Tooltip

internal class TooltipItemContent(private val content: () -> Unit) {
    @Composable
    fun LazyItemScope.Invoke() {
        // Always shows the use-address tooltip, pointing down at the results; content is passed as
        // its dismiss callback, spanning the item width inset 56dp per side.
        Tooltip(
            Modifier.fillParentMaxWidth().padding(horizontal = 56.dp),
            contentRes = R.string.tooltip_use_address_description,
            focusLocation = AnchorSide.BOTTOM_CENTER,
            onDismissTooltip = content,
        )
    }
}
