package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.PlaceSkeleton

// Placeholder item for the search result list.
internal val SearchPaddedItem: @Composable LazyItemScope.(Int) -> Unit = {
    PlaceSkeleton(
        modifier = Modifier.fillParentMaxWidth()
            .padding(horizontal = 24.dp)
    )
}
