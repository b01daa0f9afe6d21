package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tooltip.Tooltips
import ui.component.Tooltip

internal class TooltipItemContent(private val content: () -> Unit) {
    @Composable
    fun LazyItemScope.Invoke() {
        // Always shows the useAddress tooltip; content is passed as its callback, spanning the
        // item width inset 56dp per side.
        val tooltip = Tooltips.useAddress
        Tooltip(
            Modifier.fillParentMaxWidth().padding(horizontal = 56.dp),
            tooltip.title,
            tooltip.body,
            tooltip.debugDescription,
            tooltip.imageName,
            content,
        )
    }
}
