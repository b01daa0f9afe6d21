package dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.fillParentMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.announcements.list.FavoriteLineLambda
import app.announcements.list.ScreenContentLambda
import app.bookmark.db.ConnectionItem
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

/**
 * Builds the dashboard list content; the order of the item calls below sets the order of rows on
 * screen.
 */
@Suppress("LongParameterList")
class DashboardLazyListBuilder(
    private val state: SuccessState,
    private val showFavorites: Boolean,
    private val showPermissions: Boolean,
    private val favoritesHeader: Function2<LocationSource, Int, Unit>,
    private val onFavoritesHeaderClick: Function1<LocationSource, Unit>,
    private val onFavoritesHeaderAction: Function0<Unit>,
    private val favoritesContent: Function2<ConnectionItem, Int, Unit>,
    private val onFavoriteRowClick: Function1<Place, Unit>,
    private val onPermissionTooltipShown: Function1<PermissionTooltip, Unit>,
    private val onReleaseNotesShown: Function1<ReleaseNotesTooltip, Unit>,
    private val onFavoriteTooltipShown: Function1<FavoriteTooltip, Unit>,
    private val onPlaceClick: Function1<Place, Unit>,
    private val onPlaceLongClick: Function1<Place, Unit>,
    private val onTooltipClick: Function1<FavoriteTooltip, Unit>,
    private val placeContent: Function2<Place, Int, Unit>,
    private val onPlaceItemClick: Function1<Place, Unit>
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope): Unit =
        with(p1) {
            // The section item is only added when there are favorites, so an empty favorites list
            // shows no section.
            if (state.favorites.isNotEmpty()) {
                item(
                    content = DashboardSuccessSectionItem(
                        state = state,
                        showFavorites = showFavorites,
                        showPermissions = showPermissions,
                        favoritesHeader = favoritesHeader,
                        onFavoritesHeaderClick = onFavoritesHeaderClick,
                        onFavoritesHeaderAction = onFavoritesHeaderAction
                    )
                )
            }

            // Bookmarked connections take precedence: the suggestion tooltip is only shown when
            // favorites are off and permissions are on, never both.
            if (showFavorites) {
                item {
                    BookmarkedConnections(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .padding(top = 24.dp),
                        connections = state.bookmarkedConnections.toList(),
                        onContent = favoritesContent,
                        onClick = onFavoriteRowClick
                    )
                }
            } else if (showPermissions) {
                // onPlaceClick and onPlaceLongClick go to the tooltip's two buttons, not to place
                // rows.
                item {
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

            val places = state.frequentlyUsedSmexEntries
            // An empty list gets a single placeholder item; otherwise a header item comes first,
            // followed by one item per entry.
            if (places.isEmpty()) {
                item(content = ComposableSingletons.contentLambda4)
            } else {
                item(content = ComposableSingletons.contentLambda5)

                // count, contentType and itemContent all index the same places list, so all three
                // must see the same list.
                items(
                    count = places.size,
                    contentType = FavoriteLineLambda(places = places),
                    itemContent = ScreenContentLambda(
                        places = places,
                        content = placeContent,
                        onItemClick = onPlaceItemClick
                    )
                )
            }
        }
}
