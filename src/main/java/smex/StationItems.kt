package smex

import androidx.compose.foundation.lazy.LazyListScope
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * The station search list (written from its caller, the screen's Content): the results, then the
 * pinned and extra places, and loading skeletons while [showFooter] is set, as
 * [LazyColumnContentLambda] builds them.
 */
fun LazyListScope.stationItems(
    items: List<Place>,
    pinnedItems: List<Place>,
    extraItems: List<Place>,
    showFooter: Boolean,
    onItemClick: (Place, Int, Boolean) -> Unit,
) = LazyColumnContentLambda(items, pinnedItems, extraItems, showFooter, onItemClick)(this)
