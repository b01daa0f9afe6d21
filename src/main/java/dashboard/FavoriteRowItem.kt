/*
 * Shows a SmallFavoriteAdd tile in a lazy list item, sized from two shared Dp states.
 */
package dashboard

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.component.SmallFavoriteAdd

/**
 * Both states are read during composition, so a change to either redraws the tile.
 */
@Composable
fun LazyItemScope.FavoriteRowItem(
    smex: List<Place>,
    onClick: Function0<Unit>,
    itemWidth: MutableState<Dp>,
    itemMinHeight: MutableState<Dp>
) {
    // Three or more places give width 0.dp; two or fewer use itemWidth.
    SmallFavoriteAdd(
        modifier = Modifier.defaultMinSize(minHeight = itemMinHeight.value),
        width = if (smex.size > 2) 0.dp else itemWidth.value,
        onClick = onClick
    )
}
