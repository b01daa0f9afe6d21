package favorites.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.navigation.argument.FavoritesOverviewArgument
import app.route.compose.HvvTheme
import ui.component.ExtendedFloatingActionButton

/**
 * Favorites Screen
 *
 * @param initialPage Starts screen at the given page index.
 * @param onPlacesClick User action for the add button on the lines page.
 * @param onLinesClick User action for the add button on the places page.
 * @param onAddClick User action forwarded to the top bar.
 * @param onItemClick User action for clicking a fav item.
 * @param onItemLongClick User action for long clicking a fav item.
 * @param onItemMove User action for moving a fav item.
 * @param checkForLocalityAttention Request to display locality attention information.
 */
@Composable
private fun FavoritesScreenContent(
    initialPage: Int = 0,
    onPlacesClick: () -> Unit = {},
    onLinesClick: () -> Unit = {},
    onAddClick: () -> Unit = {},
    onItemClick: (Place) -> Unit = {},
    onItemLongClick: (Place) -> Unit = {},
    onItemMove: (Place) -> Unit = {},
    checkForLocalityAttention: (Place, (Place) -> Unit) -> Unit
) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    // The page count always equals the number of Tab entries, so adding a tab adds a page.
    val pagerState = rememberPagerState(initialPage = initialPage) { Tab.entries.size }
    // derivedStateOf lets readers recompose only when the settled page index changes, not on every
    // scroll offset while swiping.
    val currentPageState = remember { derivedStateOf { pagerState.currentPage } }
    val currentPage by currentPageState
    var forceLoadPlaces by remember { mutableStateOf(false) }
    var forceLoadLines by remember { mutableStateOf(false) }
    // This is recomputed when the page or either flag changes. Page 1 follows the lines flag, and
    // every other page follows the places flag, which drives the button's background gradient.
    val isForcedLoadActive by remember(forceLoadPlaces, forceLoadLines) {
        derivedStateOf { if (currentPage == 1) forceLoadLines else forceLoadPlaces }
    }

    // Runs once for the initial page and again on every page change, so each visible page is
    // tracked as a screen view.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        currentPage,
        block = ScreenTrackingEffect(analyticsViewModel, currentPageState, null) as suspend CoroutineScope.() -> Unit,
    )

    Box {
        // The Scaffold sits inside a Box so the floating button can overlay its bottom end corner
        // instead of being placed by the Scaffold.
        Scaffold(
            modifier =
                Modifier
                    .background(HvvTheme.colors.background)
                    .statusBarsPadding(),
            topBar = {
                TopBar(
                    pagerState = pagerState,
                    onBackClick = onAddClick,
                    onTabSelected = { page -> analyticsViewModel.trackTabSelected(page) },
                )
            },
            content = {
                FavoritesContent(
                    paddings = it,
                    pagerState = pagerState,
                    onItemClick = onItemClick,
                    onItemLongClick = onItemLongClick,
                    onItemMove = onItemMove,
                    currentPage = currentPage,
                    setForceLoadPlaces = { forceLoadPlaces = it },
                    setForceLoadLines = { forceLoadLines = it },
                    checkForLocalityAttention = checkForLocalityAttention
                )
            },
        )

        // Page 0 shows places, any other page shows lines.
        val text = if (currentPage == 0) R.string.favorites_add_places else R.string.favorites_add_line
        ExtendedFloatingActionButton(
            modifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 24.dp),
            text = stringResource(text),
            contentDescription = "FavoritesScreen.Add",
            icon = painterResource(R.drawable.ic_plus),
            showBackgroundGradient = isForcedLoadActive,
            onClick =
                when (currentPage) {
                    // On page 0 this invokes the content's onLinesClick, which FavoritesScreen
                    // wires to trackAddPlaceClick followed by its own onAddClick. Other pages
                    // invoke onPlacesClick, which tracks an add-line click and then calls
                    // onLinesClick. Renaming or swapping any of these lambdas changes which outer
                    // callback each button reaches, so both sides must be kept in step.
                    0 -> onLinesClick
                    else -> onPlacesClick
                },
        )
    }
}

/**
 * Favorites Screen
 *
 * @param argument Start arguments for this screen [FavoritesOverviewArgument]
 * @param onPlacesClick User action forwarded to the top bar.
 * @param onLinesClick User action for the add button on the lines page.
 * @param onAddClick User action for the add button on the places page.
 * @param onItemClick User action for clicking a fav item.
 * @param onItemLongClick User action for long clicking a fav item.
 * @param onItemMove User action for moving a fav item.
 * @param checkForLocalityAttention Request to display locality attention information.
 */
@Composable
fun FavoritesScreen(
    argument: FavoritesOverviewArgument? = null,
    onPlacesClick: () -> Unit = {},
    onLinesClick: () -> Unit = {},
    onAddClick: () -> Unit = {},
    onItemClick: (Place) -> Unit = {},
    onItemLongClick: (Place) -> Unit = {},
    onItemMove: (Place) -> Unit = {},
    checkForLocalityAttention: (Place, (Place) -> Unit) -> Unit
) {
    // Each wrapper below records its analytics event before calling the outer callback. The top
    // bar's back click records a back event and then calls onPlacesClick.
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()

    // The initial page is 1 only when an argument is given and its showFavoriteLines is true; a
    // null argument opens page 0.
    FavoritesScreenContent(
        initialPage = if (argument?.showFavoriteLines == true) 1 else 0,
        onPlacesClick = {
            analyticsViewModel.trackAddLineClick()
            onLinesClick()
        },
        onLinesClick = {
            analyticsViewModel.trackAddPlaceClick()
            onAddClick()
        },
        onAddClick = {
            analyticsViewModel.trackBackClick()
            onPlacesClick()
        },
        onItemClick = onItemClick,
        onItemLongClick = onItemLongClick,
        onItemMove = onItemMove,
        checkForLocalityAttention = checkForLocalityAttention
    )
}

@Composable
private fun TopBar(
    pagerState: PagerState,
    onBackClick: () -> Unit = {},
    onTabSelected: (Int) -> Unit,
) {
    // This scope belongs to the TopBar composition, so coroutines launched from it are cancelled
    // when the top bar leaves composition.
    val scope = rememberCoroutineScope()
    Surface(
        elevation = 8.dp,
    ) {
        FavoritesTopBarContent(
            pagerState = pagerState,
            onBackClick = onBackClick,
            scope = scope,
            onTabSelected = onTabSelected,
        )
    }
}
