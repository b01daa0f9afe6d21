/*
 * Shows the screen for filling in home or work favorites that still lack coordinates.
 * SetSpecialFavoritesScreen gets both view models, starts loading once, collects the favorites
 * state and passes it, with analytics-wrapped callbacks, to SetSpecialFavoritesScaffold. The
 * scaffold owns one scroll state, which the top bar, the scrolling Content and the bottom bar's
 * elevation all share. Content picks what to draw from the state's variant: an error message, a
 * loading indicator, or a header plus one card per favorite missing a coordinate.
 */
package app.favorites2

import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.route.compose.HvvTheme
import app.util.TrackSetSpecialFavoritesScreen
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.places.HomeFavorite
import app.places.WorkFavorite
import app.error.GeneralError
import ui.component.EmptySpecialFavorite
import ui.component.ErrorMessage
import ui.fullscreen.FullscreenLoading

@Composable
fun SetSpecialFavoritesScaffold(
    modifier: Modifier = Modifier,
    state: SpecialFavoritesState,
    onNavigationClick: () -> Unit = {},
    onRemove: (Place) -> Unit = {},
    onSelect: (Place) -> Unit = {},
    onBottomAction: () -> Unit = {}
) {
    // The scroll state is held here so that the top bar, the bottom bar's elevation and Content's
    // verticalScroll all read and drive the same scroll position; separate states would leave the
    // bars out of step with the list.
    val listState = rememberScrollState()

    // The bottom bar is raised by 4dp only while the list can still scroll down, that is, while
    // more content lies below it, and drops to 0dp once the end is reached.
    Scaffold(modifier = modifier
        .background(HvvTheme.colors.screenBackground)
        .statusBarsPadding(), topBar = {
        TopBar(listState, onNavigationClick)
    }, bottomBar = {
        BottomBar(elevation = if (listState.canScrollForward) 4.dp else 0.dp, onClick = onBottomAction)
    }, content = { contentPadding ->
        Content(
            modifier = Modifier.padding(contentPadding), state, listState, onRemove, onSelect
        )
    })
}

@Composable
fun SetSpecialFavoritesScreen(
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
    onSetFavoritePlaceClick: (Place) -> Unit
) {
    val viewModel = hiltViewModel<SetSpecialFavoritesViewModel>()
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()

    // Keyed on Unit, so loading starts once when the screen enters composition and is not repeated
    // on recomposition; the result arrives through specialFavorites below.
    LaunchedEffect(Unit) {
        viewModel.loadSpecialFavorites()
    }

    // Collection pauses while the lifecycle is below STARTED, and the latest value is picked up
    // when the screen is started again.
    val specialFavoritesState by viewModel.specialFavorites.collectAsStateWithLifecycle()

    // Arguments are positional and follow the scaffold's parameter order: navigation, remove,
    // select, bottom action. The bottom action calls the same onNavigationClick as the back button
    // but is tracked through the FavoritesLocationPermissionFailureTracking event factory, while a
    // selected place goes to the caller's onSetFavoritePlaceClick.
    SetSpecialFavoritesScaffold(
        modifier,
        specialFavoritesState,
        onNavigationClick.withAnalytics(
            analytics = analyticsViewModel
        ),
        viewModel::onRemove,
        onSetFavoritePlaceClick.withAnalytics(
            analytics = analyticsViewModel
        ),
        onNavigationClick.withAnalytics(
            eventFactory = { FavoritesLocationPermissionFailureTracking },
            analytics = analyticsViewModel
        )
    )
}

@Composable
fun BottomBar(elevation: Dp = 4.dp, onClick: () -> Unit = {}) {
    Surface(modifier = Modifier.fillMaxWidth(), elevation = elevation) {
        // The value returned by BottomBarButton(onClick = onClick) is itself invoked by the
        // trailing (), inside the full-width Surface.
        BottomBarButton(onClick = onClick)()
    }
}

@Composable
fun Content(
    modifier: Modifier = Modifier,
    state: SpecialFavoritesState,
    listState: ScrollState = rememberScrollState(),
    onRemove: (Place) -> Unit = {},
    onSelect: (Place) -> Unit = {}
) {
    // Scrolling lives on this Column and is driven by the listState passed in, so the header, the
    // cards and the spacer scroll as one.
    Column(
        modifier.verticalScroll(listState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Any state other than the three handled here draws nothing, which leaves the column
        // empty.
        when (state) {
            is SpecialFavoritesErrorState -> {
                // Always shows GeneralError, whatever the error state holds.
                ErrorMessage(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp, bottom = 40.dp),
                    error = GeneralError,
                )
            }

            is IdleState -> {
                // IdleState is drawn as loading, which covers the time before loadSpecialFavorites
                // delivers a result.
                FullscreenLoading(modifier = Modifier.padding(top = 40.dp))
            }

            is SpecialFavoritesSuccessState -> {
                // Only the first place missing a coordinate decides the header. For [Work missing,
                // Home missing] the work header shows, yet both cards are listed below. If no
                // place is missing one, favoriteType is null, so no header or cards appear and
                // only the spacer remains.
                val placeWithoutCoordinate = state.specialFavorites.firstOrNull { it.isMissingCoordinate }
                val favoriteType = placeWithoutCoordinate?.favoriteType
                // Tracked once the success state enters composition, with the favorite type the
                // header shows.
                TrackSetSpecialFavoritesScreen(favoriteType)

                if (favoriteType == HomeFavorite) {
                    Header(
                        title = R.string.favorites_opportunity_to_add_home_title,
                        message = R.string.favorites_opportunity_to_add_home_message
                    )
                } else if (favoriteType == WorkFavorite) {
                    Header(
                        title = R.string.favorites_opportunity_to_add_work_title,
                        message = R.string.favorites_opportunity_to_add_work_message
                    )
                }

                // Places that already have a coordinate are skipped; each one missing a coordinate
                // gets its own card, and a selection on that card is forwarded to onSelect.
                state.specialFavorites.forEach { specialFavorite ->
                    if (specialFavorite.isMissingCoordinate) {
                        EmptySpecialFavorite(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 16.dp),
                            place = specialFavorite,
                            onSelect = onSelect
                        )
                    }
                }

                // Adds 24dp of blank space after the last card.
                Spacer(modifier = Modifier.height(24.dp))
            }
            else -> {}
        }
    }
}

@Composable
fun Header(@StringRes title: Int, @StringRes message: Int) {
    // Outer padding is 24dp at the top, 40dp at the bottom and 24dp on each side; with the title's
    // 8dp bottom padding and the message's 16dp top padding, title and message end up 24dp apart.
    Column(Modifier.padding(top = 24.dp, bottom = 40.dp).padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            text = stringResource(title),
            color = HvvTheme.colors.textPrimary,
            style = HvvTheme.typographies.headline
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(message),
            color = HvvTheme.colors.textPrimary,
            style = HvvTheme.typographies.body
        )
    }
}
