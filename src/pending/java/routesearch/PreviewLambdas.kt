/*
 * Holds ready-made composable lambdas, each of which renders one screen, layout or label with
 * fixed sample data so that each UI state can be shown on its own. The lambdas share no state.
 * Each call builds its own arguments, using sample places from AppUtils.createPlace, contacts from
 * ContactHolder.contact and departures from ComposableHelpers. Each lambda is typed @Composable,
 * so it can only be invoked from within a composition.
 */
package routesearch

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.hvv.common.AppUtils
import app.common.PreviewFactory
import app.ticket.availability.AvailableState
import app.ticket.availability.ErrorState
import app.screen.tracking.HelpAndFeedbackScreen
import app.compose.AppInfoScreen
import app.settings.SystemAppearance
import contacts.ContactHolder
import location.Searching
import previewdata.ComposableHelpers
import settings.screen.AppearanceSettingsScreen
import settings.screen.LanguageSettingsScreen
import settings.screen.PrivacySettingsScreen
import settings.screen.SettingsScreen
import station.detail.DeparturesEmptyState
import station.detail.DeparturesSuccessState
import station.detail.GeneralEmptyState
import station.detail.RefreshDoneState
import station.detail.StationDetailBottomSheetContent
import smex.LoadingState
import smex.ResultsState
import smex.SmexFavorites
import smex.GeneralFailure
import smex.StationSearchScreen
import search.state.GeneralError
import search.state.NoInput
import search.state.SearchIdle
import search.state.SearchLoading
import search.state.SearchResults
import search.state.SuggestionResults
import app.ui.routeplanner.IdleState
import app.ui.routeplanner.LoadingState as RouteLoadingState
import app.ui.routeplanner.RouteSuccessState
import app.ui.routeplanner.SearchingState
import app.ui.routeplanner.RouteViaSearchLayout
import departures.AnnouncementGroup
import ui.component.rememberHalfExpandableBottomSheetAnchoredDraggableState
import ui.component.RefreshFinished
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * Every member is a val of function type, so nothing here is mutable, and each invocation creates
 * a new set of sample lists rather than reusing earlier ones.
 */
@Suppress("UndocumentedPublicFunction")
object PreviewLambdas {

    /**
     * This is the fullest search-results case, with every list non-empty: 2 recent, 1 favorite, 1
     * smex, 1 destination and 5 places. It also has GPS available, an AvailableState place and the
     * current position shown. The suppressions apply only to this property.
     */
    @Suppress("MagicNumber", "LongMethod")
    val routeSearchContent1: @Composable () -> Unit = {
        RouteSearchScreenContent(
            input = SearchResults(
                recentDestinations = listOf(
                    ContactHolder.contact(),
                    ContactHolder.contact()
                ),
                favoriteDestinations = listOf(
                    AppUtils.createPlace(name = "Favorite")
                ),
                smexDestinations = listOf(
                    ContactHolder.contact()
                ),
                destinations = listOf(
                    AppUtils.createPlace()
                ),
                places = listOf(
                    AppUtils.createPlace(),
                    AppUtils.createPlace(),
                    AppUtils.createPlace(),
                    AppUtils.createPlace(),
                    AppUtils.createPlace()
                ),
                gpsAvailable = true
            ),
            available = AvailableState(
                place = AppUtils.createPlace()
            ),
            showCurrentPosition = true
        )
    }

    /**
     * Shows suggestions rather than search results. This is the only preview here that passes
     * false for both gpsAvailable and showCurrentPosition, and it pairs them with ErrorState.
     */
    val routeSearchContent2: @Composable () -> Unit = {
        RouteSearchScreenContent(
            input = SuggestionResults(
                recentDestinations = listOf(
                    AppUtils.createPlace(),
                    AppUtils.createPlace()
                ),
                favoriteDestinations = listOf(
                    ContactHolder.contact()
                ),
                smexDestinations = listOf(
                    AppUtils.createPlace(),
                    AppUtils.createPlace(),
                    AppUtils.createPlace()
                ),
                gpsAvailable = false
            ),
            available = ErrorState.INSTANCE,
            showCurrentPosition = false
        )
    }

    /**
     * Search results with a single recent contact and four empty lists. gpsAvailable is not
     * passed, so the constructor's default applies.
     */
    val routeSearchContent3: @Composable () -> Unit = {
        RouteSearchScreenContent(
            input = SearchResults(
                recentDestinations = listOf(
                    ContactHolder.contact()
                ),
                favoriteDestinations = emptyList(),
                smexDestinations = emptyList(),
                destinations = emptyList(),
                places = emptyList()
            ),
            available = ErrorState.INSTANCE,
            showCurrentPosition = true
        )
    }

    /**
     * Loading input combined with an ErrorState availability. Both are the shared singleton
     * instances.
     */
    val routeSearchContent4: @Composable () -> Unit = {
        RouteSearchScreenContent(
            input = SearchLoading.INSTANCE,
            available = ErrorState.INSTANCE,
            showCurrentPosition = true
        )
    }

    /**
     * Idle input, but with an available place. This covers the opposite availability from the
     * loading and no-input cases.
     */
    val routeSearchContent5: @Composable () -> Unit = {
        RouteSearchScreenContent(
            input = SearchIdle.INSTANCE,
            available = AvailableState(
                place = AppUtils.createPlace()
            ),
            showCurrentPosition = true
        )
    }

    /**
     * The no-input case, shown with an error availability and the current position enabled.
     */
    val routeSearchNoInput: @Composable () -> Unit = {
        RouteSearchScreenContent(
            input = NoInput.INSTANCE,
            available = ErrorState.INSTANCE,
            showCurrentPosition = true
        )
    }

    /**
     * The error input wraps an IllegalStateException whose message is only sample text.
     */
    val routeSearchContent6: @Composable () -> Unit = {
        RouteSearchScreenContent(
            input = GeneralError(IllegalStateException("some error")),
            available = ErrorState.INSTANCE,
            showCurrentPosition = true
        )
    }

    /**
     * Unlike the routeSearchContent entries above it, this one renders RouteViaSearchLayout. Its
     * success state holds 1 recent place named "Favorite 1", 1 smex place and 3 destinations.
     */
    val routeSearchContent7: @Composable () -> Unit = {
        RouteViaSearchLayout(
            origin = AppUtils.createPlace(),
            targetState = RouteSuccessState(
                recentDestinations = listOf(
                    AppUtils.createPlace(name = "Favorite 1")
                ),
                smexDestinations = listOf(
                    AppUtils.createPlace()
                ),
                destinations = listOf(
                    AppUtils.createPlace(),
                    AppUtils.createPlace(),
                    AppUtils.createPlace()
                )
            )
        )
    }

    /**
     * RouteLoadingState is the import alias for app.ui.routeplanner.LoadingState. The alias keeps
     * it apart from smex.LoadingState, which the station search previews use. The smex entry here
     * is the place taken from a station built by PreviewFactory.
     */
    val routeViaSearch1: @Composable () -> Unit = {
        RouteViaSearchLayout(
            origin = AppUtils.createPlace(),
            targetState = RouteLoadingState(
                recentDestinations = listOf(
                    AppUtils.createPlace(name = "Favorite 1")
                ),
                smexDestinations = listOf(
                    PreviewFactory.createStation().place
                )
            )
        )
    }

    /**
     * The same loading state with both lists empty, for the layout's empty loading case.
     */
    val routeViaSearch2: @Composable () -> Unit = {
        RouteViaSearchLayout(
            origin = AppUtils.createPlace(),
            targetState = RouteLoadingState(
                recentDestinations = emptyList(),
                smexDestinations = emptyList()
            )
        )
    }

    /**
     * Searching state, with only an origin place given.
     */
    val routeViaSearch3: @Composable () -> Unit = {
        RouteViaSearchLayout(
            origin = AppUtils.createPlace(),
            targetState = SearchingState.INSTANCE
        )
    }

    /**
     * Idle state, with only an origin place given.
     */
    val routeViaSearch4: @Composable () -> Unit = {
        RouteViaSearchLayout(
            origin = AppUtils.createPlace(),
            targetState = IdleState.INSTANCE
        )
    }

    /**
     * The version and date are fixed sample strings passed through as they are. Searching.INSTANCE
     * fills the privacyScreen parameter, and the empty disturbances list covers the case with no
     * entries.
     */
    val appInfo1: @Composable () -> Unit = {
        AppInfoScreen(
            appVersion = "n1278903-123980n7-12309n7-123n0789-12398n7",
            appDate = "81n7293-1298bn736-1239n87-981b263",
            privacyScreen = Searching.INSTANCE,
            disturbances = emptyList()
        )
    }

    /**
     * A plain Text label with no screen logic behind it.
     */
    val disturbanceSubscriberReference: @Composable () -> Unit = {
        Text("Subscriber Reference")
    }

    /**
     * A plain Text label, in the same form as the subscriber reference label above.
     */
    val disturbanceAnnouncementId: @Composable () -> Unit = {
        Text("Announcement Id")
    }

    /**
     * Renders the screen with no arguments, so it relies entirely on its own defaults.
     */
    val helpAndFeedback1: @Composable () -> Unit = {
        HelpAndFeedbackScreen()
    }

    /**
     * System appearance with dynamic colors turned off.
     */
    val appearanceSettings1: @Composable () -> Unit = {
        AppearanceSettingsScreen(
            theme = SystemAppearance.INSTANCE,
            useDynamicColors = false
        )
    }

    /**
     * Renders the screen with no arguments, so its defaults apply.
     */
    val languageSettings1: @Composable () -> Unit = {
        LanguageSettingsScreen()
    }

    /**
     * Notifications are on and tracking is off, so the two toggles show opposite values.
     */
    val privacySettings1: @Composable () -> Unit = {
        PrivacySettingsScreen(
            notificationsEnabled = true,
            trackingEnabled = false
        )
    }

    /**
     * Renders the screen with no arguments, so its defaults apply.
     */
    val settingsScreen1: @Composable () -> Unit = {
        SettingsScreen()
    }

    /**
     * The sheet state comes from a remember-prefixed call made inside this lambda, so every
     * composition of the lambda keeps its own state. Of the 4 departure groups, only the second
     * carries a non-empty list, holding one sample place. All the other collections are empty and
     * both flags are false.
     */
    val stationDetail1: @Composable () -> Unit = {
        StationDetailBottomSheetContent(
            sheetState = rememberHalfExpandableBottomSheetAnchoredDraggableState(),
            state = DeparturesSuccessState(
                departures = listOf(
                    AnnouncementGroup(ComposableHelpers.departure(), emptyList()),
                    AnnouncementGroup(ComposableHelpers.departure(), listOf(ComposableHelpers.place())),
                    AnnouncementGroup(ComposableHelpers.departure(), emptyList()),
                    AnnouncementGroup(ComposableHelpers.departure(), emptyList())
                ),
                favorites = emptyList(),
                disturbances = emptySet(),
                expandedDepartures = emptySet(),
                isFavorite = false,
                showAllDepartures = false
            ),
            departureRefresh = RefreshDoneState(RefreshFinished)
        )
    }
    /**
     * The departures-empty state, using the same sheet and refresh arguments as the success case.
     */
    val stationDetail2: @Composable () -> Unit = {
        StationDetailBottomSheetContent(
            sheetState = rememberHalfExpandableBottomSheetAnchoredDraggableState(),
            state = DeparturesEmptyState.INSTANCE,
            departureRefresh = RefreshDoneState(RefreshFinished)
        )
    }

    /**
     * The general empty state, again with a finished refresh.
     */
    val stationDetail3: @Composable () -> Unit = {
        StationDetailBottomSheetContent(
            sheetState = rememberHalfExpandableBottomSheetAnchoredDraggableState(),
            state = GeneralEmptyState.INSTANCE,
            departureRefresh = RefreshDoneState(RefreshFinished)
        )
    }

    /**
     * Five result places. Compare stationSearch5, which passes an empty list to the same state
     * type.
     */
    val stationSearch1: @Composable () -> Unit = {
        StationSearchScreen(
            state = ResultsState(
                listOf(
                    AppUtils.createPlace(),
                    AppUtils.createPlace(),
                    AppUtils.createPlace(),
                    AppUtils.createPlace(),
                    AppUtils.createPlace()
                )
            )
        )
    }

    /**
     * Loading with the constructor's default arguments only.
     */
    val stationSearch2: @Composable () -> Unit = {
        StationSearchScreen(
            state = LoadingState()
        )
    }

    /**
     * Loading while already holding 1 favorite named "Favorite 1" and 1 smex place.
     */
    val stationSearch3: @Composable () -> Unit = {
        StationSearchScreen(
            state = LoadingState(
                favorites = listOf(
                    AppUtils.createPlace(name = "Favorite 1")
                ),
                smexDestinations = listOf(
                    AppUtils.createPlace()
                )
            )
        )
    }

    /**
     * The failure state wraps a sample IllegalStateException.
     */
    val stationSearch4: @Composable () -> Unit = {
        StationSearchScreen(state = GeneralFailure(IllegalStateException("some error")))
    }

    /**
     * The empty-results case for the station search.
     */
    val stationSearch5: @Composable () -> Unit = {
        StationSearchScreen(state = ResultsState(emptyList()))
    }

    /**
     * SmexFavorites with both lists empty, so neither group has entries to show.
     */
    val stationSearch6: @Composable () -> Unit = {
        StationSearchScreen(state = SmexFavorites(
            smexDestinations = emptyList(),
            favorites = emptyList()
        ))
    }

    // Returns the announcement unchanged; the index is ignored.
    val announcementSelector: (Int, AnnouncementInfo) -> AnnouncementInfo = { index: Int, announcement: AnnouncementInfo ->
        announcement
    }
}
