/*
 * Shows a full-width strip holding a horizontally scrolling row of favourite places, sorted, plus
 * a trailing add tile. Layout callbacks write the container's and the row's sizes, in dp, into
 * remembered states. Composition reads those states, so the first frame uses zeros and the next
 * one uses real sizes. The row's width caps each tile, its height sets the add tile's minimum
 * height, and the container room it leaves free feeds the add tile's width.
 */
package dashboard

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.route.compose.LocalColors
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import ui.component.SmallFavoritePlaceContent

/**
 * Silences the unchecked warning raised by casting PlaceComparator.INSTANCE to Comparator<Place>
 * in the sort below.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FavoriteRow(
    modifier: Modifier = Modifier,
    favorites: List<Place>,
    selected: Boolean,
    onItemClick: (Place, Int) -> Unit = ConnectionCallback,
    onSelect: (Place) -> Unit = PlaceClickIgnore,
    onAdd: () -> Unit = EmptyAction
) {
    val colors = LocalColors.current
    val contentPadding = 16.dp

    // Fades between the two theme colours when selected flips, rather than switching at once.
    val animatedColor by animateColorAsState(targetValue = if (selected) colors.selectedBackground else colors.background)

    val density = LocalDensity.current
    // Layout callbacks fill these states after measuring, and each write triggers another
    // recomposition.
    val containerWidth = remember { mutableStateOf(0.dp) }
    val contentWidth = remember { mutableStateOf(0.dp) }
    val contentHeight = remember { mutableStateOf(0.dp) }
    val buttonWidth = remember { mutableStateOf(0.dp) }
    // The initial value is taken on first composition, when both widths are still zero, and again
    // when the number of favourites changes (the room the row leaves is measured anew).
    val maxScrollOffset = remember(favorites.size) { mutableStateOf(containerWidth.value - contentWidth.value) }
    // Recomputed on every recomposition: the room the row leaves in the container, e.g. 360.dp
    // container minus a 200.dp row minus 16.dp padding gives 144.dp.
    val maxManualVerticalScroll = containerWidth.value - contentWidth.value - contentPadding

    // The offset only ever grows, it is never reduced again.
    if (maxManualVerticalScroll > maxScrollOffset.value) {
        // For example, a 360.dp container and a 200.dp row give 144.dp, which beats the initial
        // 0.dp and is stored. If the row widens to 250.dp, 94.dp is smaller and 144.dp stays. When
        // the favourites count changes in that same pass, remember restarts from 360 - 250 =
        // 110.dp, which still beats 94.dp.
        maxScrollOffset.value = maxManualVerticalScroll
    }

    // CenterEnd pins the row to the right edge. The remembered lambda stays the same instance
    // until density changes, and it reports the container width in dp.
    Box(
        contentAlignment = Alignment.CenterEnd,
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned(
                remember(density) {
                    { coordinates: LayoutCoordinates ->
                        containerWidth.value = with(density) { coordinates.size.width.toDp() }
                    }
                }
            )
            .background(color = animatedColor)
    ) {
        if (selected) {
            // The Canvas is drawn before the LazyRow, so the row paints on top. The circle is
            // centred with half the Box height as its radius, so a box 120px tall gets a 60px
            // radius.
            Canvas(
                modifier = Modifier.matchParentSize(),
                onDraw = {
                    val radius = size.height.times(other = 0.5f)
                    drawCircle(color = colors.background, radius = radius)
                }
            )
        }

        // Reports the row's width and height, and its x offset inside the Box, all in dp.
        val scrollMeasureCallback = remember(density) {
            { coordinates: LayoutCoordinates ->
                with(density) {
                    contentWidth.value = coordinates.size.width.toDp()
                    contentHeight.value = coordinates.size.height.toDp()
                    buttonWidth.value = coordinates.positionInParent().x.toDp()
                }
            }
        }

        // The start padding matches the contentPadding that the leftover-room sum subtracts. End
        // alignment packs items to the right while they fit.
        LazyRow(
            contentPadding = PaddingValues(start = contentPadding),
            horizontalArrangement = Arrangement.spacedBy(
                space = 10.dp,
                alignment = Alignment.End
            ),
            modifier = Modifier
                .padding(
                    top = contentPadding,
                    bottom = if (selected) 32.dp else 0.dp
                )
                .onGloballyPositioned(
                    onGloballyPositioned = scrollMeasureCallback
                )
        ) {
            // The sort reruns whenever the list content is rebuilt. The index passed to
            // onItemClick is therefore the position in this sorted list, not in favorites.
            val sortedFavorites = favorites.sortedWith(PlaceComparator.INSTANCE as Comparator<Place>)

            itemsIndexed(sortedFavorites) { index, favorite ->
                FavoriteItem(
                    favorite = favorite,
                    onClick = { onItemClick(favorite, index) },
                    onSelect = { onSelect(favorite) },
                    buttonWidth = contentWidth
                )
            }

            item {
                // This tile is always last, even for an empty list. It receives the unsorted list
                // and the state objects themselves, so it sees later measurements.
                FavoriteRowItem(
                    smex = favorites,
                    onClick = onAdd,
                    itemWidth = maxScrollOffset,
                    itemMinHeight = contentHeight
                )
            }
        }
    }
}

/** The favourites' default click: nothing. */
internal object ConnectionCallback : (Place, Int) -> Unit {
    override fun invoke(place: Place, index: Int) {}
}

/**
 * One favourite's tile: a tap opens it, a long press selects it. Once the row is measured
 * ([buttonWidth]), a tile is never wider than the row.
 */
@Composable
private fun FavoriteItem(favorite: Place, onClick: () -> Unit, onSelect: () -> Unit, buttonWidth: MutableState<Dp>) {
    // Zero means the row is not laid out yet, and an infinite maximum leaves the tile
    // unconstrained. Once measured, a 300.dp row caps each tile at 300.dp.
    val maxWidth = if (buttonWidth.value > 0.dp) buttonWidth.value else Dp.Infinity
    Box(Modifier.widthIn(max = maxWidth)) {
        SmallFavoritePlaceContent(onPrimaryAction = { onClick() }, place = favorite, onSecondaryAction = { onSelect() })
    }
}
