package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.ScheduleSkeleton

/**
 * Stands in for the recommended connection while the result loads, in the recommendation's place
 * and padding (see [RecommendationItemLambda]).
 */
@Composable
internal fun LazyItemScope.RecommendationPlaceholder() {
    ScheduleSkeleton(
        Modifier
            .fillParentMaxWidth()
            .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 22.dp),
    )
}
