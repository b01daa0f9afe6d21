/*
 * Turns a SuccessState, two display flags and a set of callbacks into lazy list items when invoked
 * on a LazyListScope. Items are added in a fixed order: an optional favorites section, then the
 * bookmarked connections row or the suggestion tooltip, then the frequently used entries. The
 * builder only reads the state and flags and hands the callbacks to the composables it emits.
 */
package dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.collections.immutable.toImmutableList
import ui.component.ContactItem
import ui.component.PlaceItem
import app.bookmark.db.ConnectionItem
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

/**
 * All inputs are constructor values, so a changed state or flag needs a new instance. As a
 * Function1<LazyListScope, Unit> it fits where a LazyListScope.() -> Unit content block is
 * expected.
 */
@Suppress("LongParameterList")
class DashboardLazyListBuilder(
    private val state: SuccessState,
    private val showFavorites: Boolean,
    private val showPermissions: Boolean,
    private val favoritesHeader: Function2<Place, Int, Unit>,
    private val onFavoritesHeaderClick: Function1<Place, Unit>,
    private val onFavoritesHeaderAction: Function0<Unit>,
    private val favoritesContent: Function2<ConnectionItem, Int, Unit>,
    private val onFavoriteRowClick: Function1<ConnectionItem, Unit>,
    private val onPermissionTooltipShown: Function1<PermissionTooltip, Unit>,
    private val onReleaseNotesShown: Function1<ReleaseNotesTooltip, Unit>,
    private val onFavoriteTooltipShown: Function1<FavoriteTooltip, Unit>,
    private val onPlaceClick: Function1<ReleaseNotesTooltip, Unit>,
    private val onPlaceLongClick: Function1<PermissionTooltip, Unit>,
    private val onTooltipClick: Function1<FavoriteTooltip, Unit>,
    private val placeContent: Function2<LocationSource, Int, Unit>,
    private val onPlaceItemClick: Function1<LocationSource, Unit>
) : Function1<LazyListScope, Unit> {
    /**
     * The item count follows from the branches. With favorites present, showFavorites true and
     * three entries, it adds header, connections row, title and three entries, six items in all.
     * With no favorites, both flags false and no entries, it adds one.
     */
    override fun invoke(p1: LazyListScope): Unit =
        with(p1) {
            // An empty favorites list skips this section whatever the two flags say.
            if (state.favorites.isNotEmpty()) {
                item {
                    // The section object is built with both flags and the three favorites
                    // callbacks, and its Content runs inside this item's scope.
                    with(DashboardSuccessSectionItem(state, showFavorites, showPermissions, favoritesHeader, onFavoritesHeaderClick, onFavoritesHeaderAction)) { Content() }
                }
            }

            // showFavorites takes precedence: when both flags are true only the connections row
            // appears, and when both are false neither does.
            if (showFavorites) {
                item {
                    // Only ConnectionItem elements of bookmarkedConnections reach the row; others
                    // are dropped before the immutable copy is made. favoritesContent goes in as
                    // callback and onFavoriteRowClick as contents.
                    BookmarkedConnections(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .padding(top = 24.dp),
                        items = state.bookmarkedConnections.filterIsInstance<ConnectionItem>().toImmutableList(),
                        callback = favoritesContent,
                        contents = onFavoriteRowClick
                    )
                }
            } else if (showPermissions) {
                item {
                    // All three tooltips from state are handed over together; onPlaceClick is
                    // wired to the first button and onPlaceLongClick to the second.
                    showSuggestionTooltip(
                        modifier = Modifier.fillParentMaxWidth(),
                        favoriteTooltip = state.favoriteTooltip,
                        permissionTooltip = state.permissionTooltip,
                        releaseNotesTooltip = state.releaseNotesTooltip,
                        onPermissionTooltipShown = onPermissionTooltipShown,
                        onReleaseNotesShown = onReleaseNotesShown,
                        onFavoriteTooltipShown = onFavoriteTooltipShown,
                        onButton1Click = onPlaceClick,
                        onButton2Click = onPlaceLongClick,
                        onTooltipClick = onTooltipClick
                    )
                }
            }

            // The list is read once per build, so the count and the index lookups in the lambdas
            // below use the same list.
            val places = state.frequentlyUsedSmexEntries
            if (places.isEmpty()) {
                // An empty list yields one placeholder item and no title.
                item { with(EmptySmexItem) { invoke() } }
            } else {
                item { with(SmexTitleItem) { invoke() } }

                // contentType is the runtime class of each entry, so composed items are reused
                // only for entries of the same class. Every element must be non-null, because !!
                // throws on a null one.
                items(
                    count = places.size,
                    contentType = { index -> places[index]!!::class },
                ) { index ->
                    val entry = places[index]
                    // Each entry fills the parent width, with 24dp side padding and 5dp vertical
                    // padding.
                    val modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp, vertical = 5.dp)
                    // A click hands the place or contact with its position; the long click hands it
                    // alone. A contact record without its contact shows nothing.
                    when (entry) {
                        is SmexContact -> entry.contact?.let { contact ->
                            ContactItem(modifier, contact, onClick = { placeContent(it, index) }, onLongClick = { onPlaceItemClick(it) })
                        }
                        is SmexPlace -> PlaceItem(modifier, entry.place, false, onTap = { placeContent(it, index) }, onLongTap = { onPlaceItemClick(it) })
                    }
                }
            }
        }
}
