/*
 * Holds ready-made composable lambdas that each render one screen or widget from the favorites,
 * dashboard, line detail, reminder, disturbance, onboarding and route features with a fixed,
 * hand-built state, so each state can be shown on its own. Each lambda builds its data inside its
 * own body through the imported create helpers, so the lambdas share no data and can be invoked in
 * any order. Several read LocalDateTime.now() while composing, which makes their output depend on
 * when they run; others pin times to LocalDateTime.MIN or to fixed dates. Two members are not UI:
 * a key function for course stop lists and a save function that flattens an ActionBarState into a
 * list.
 */
package favorites.setplace

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.actionbar.ActionBarState
import app.places.HomeFavorite
import app.places.WorkFavorite
import app.favorites2.SetSpecialFavoritesScaffold
import app.favorites2.SpecialFavoritesErrorState
import app.favorites2.IdleState as SpecialFavoritesLoadingState
import app.favorites2.SpecialFavoritesSuccessState
import app.tooltip.PermissionTooltipType
import app.bookmark.db.PastConnection as FutureConnection
import app.route.result.RouteResultScreenContent
import app.route.result.Success
import app.route.result.Loading
import app.route.result.Initial
import app.route.result.Refreshing
import app.route.options.RouteResultOptions
import app.routeoptions.Handicap
import app.routeoptions.ServiceType
import app.route.detail.NoDetailAction
import app.route.detail.RouteDetailBottomSheet
import app.route.detail.RouteDetailBottomSheetContent
import app.route.detail.RouteTreeNode
import app.route.detail.SectionElement
import app.route.detail.RetryState
import app.notification.BookmarkedConnectionsReminderTab
import app.notification.SuccessState2
import notifications.disturbance.DisturbanceList
import notifications.disturbance.IdleState
import notifications.disturbance.InitialState
import notifications.disturbance.ErrorWithThrowable
import onboarding.host.OnboardingHostLayout
import dashboard.DashboardSuccessContent
import dashboard.SuccessState
import app.ticket.availability.ErrorState
import favorites.setplace.ErrorMessage as SearchError
import favorites.setplace.Loading as SearchLoading
import linedetail.LineDetailError
import linedetail.LineDetailLoading
import linedetail.LineDetailScreen
import linedetail.LineDetailSuccess
import departure.DepartureCourse as Course
import departure.CourseStop
import bottomsheet.SheetDefaults
import bottomsheet.rememberDetailSheetState
import app.penalty.createCourseStop
import app.penalty.createReleaseNotesTooltip
import placedata.createCoordinate
import app.hvv.common.createPlace
import placedata.createSmexContact
import routedata.SmexContactType
import app.helpers.createReminderState as createReminderConnection
import app.helpers.createDefaultSection as createSection
import routedata.createService
import app.helpers.createSectionState as createUpcomingConnection
import scheduledata.createScheduleInfo
import smexdata.createSmexLocation
import tripdata.createJourney
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap

import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * The object keeps no mutable state; each property is assigned once when the object is initialised
 * and holds only a function value.
 */
object ComposableSingletons {
    /**
     * Shows the set-place layout in its loading search state; the second argument is the same
     * ErrorState singleton in all three set-place lambdas, so only the search state differs
     * between them.
     */
    val Lambda0: @Composable () -> Unit = {
        SetFavoritePlaceLayout(SearchLoading.INSTANCE, ErrorState.INSTANCE, "Some Title")
    }
    /**
     * The error variant wraps a newly created IllegalStateException with a fixed message, so the
     * layout receives the exception object without any search having run.
     */
    val Lambda1: @Composable () -> Unit = {
        SetFavoritePlaceLayout(SearchError(IllegalStateException("some error")), ErrorState.INSTANCE, "Some Title")
    }
    /**
     * A results state in which all four lists are empty and the flag is false, which exercises how
     * the layout renders a search that returned nothing.
     */
    val Lambda2: @Composable () -> Unit = {
        SetFavoritePlaceLayout(
            SearchResults(emptyList(), emptyList(), emptyList(), emptyList(), false),
            ErrorState.INSTANCE,
            "Some Title"
        )
    }
    /**
     * A success state with exactly two places, one Home and one Work favorite, so both special
     * slots are filled.
     */
    val Lambda3: @Composable () -> Unit = {
        SetSpecialFavoritesScaffold(
            state = SpecialFavoritesSuccessState(
                listOf(
                    createPlace(favoriteType = HomeFavorite),
                    createPlace(favoriteType = WorkFavorite))))
    }
    /**
     * Builds the same two-favorite success state as Lambda3.
     */
    val Lambda4: @Composable () -> Unit = {
        SetSpecialFavoritesScaffold(
            state = SpecialFavoritesSuccessState(
                listOf(
                    createPlace(favoriteType = HomeFavorite),
                    createPlace(favoriteType = WorkFavorite))))
    }
    /**
     * IdleState is imported under the alias SpecialFavoritesLoadingState and passed directly as
     * the state, with no data attached.
     */
    val Lambda5: @Composable () -> Unit = {
        SetSpecialFavoritesScaffold(state = SpecialFavoritesLoadingState)
    }
    /**
     * An error state carrying a new IllegalStateException; the scaffold receives the exception
     * object itself.
     */
    val Lambda6: @Composable () -> Unit = {
        SetSpecialFavoritesScaffold(
            state = SpecialFavoritesErrorState(IllegalStateException("some error")))
    }
    /**
     * A dashboard with three favorites, one without a favoriteType and one each of Home and Work,
     * and the release notes tooltip in the fourth SuccessState slot. The single now value is
     * passed into the one upcoming connection, so its timing is computed against one instant.
     */
    val Lambda7: @Composable () -> Unit = {
        val favorites = listOf(
            createPlace(),
            createPlace(favoriteType = HomeFavorite),
            createPlace(favoriteType = WorkFavorite))
        val releaseNotesTooltip = createReleaseNotesTooltip()
        val scheduleInfo = createScheduleInfo()
        val section = createSection()
        val now = LocalDateTime.now()
        val upcomings = listOf(createUpcomingConnection(scheduleInfo, now, section))
        DashboardSuccessContent(
            state = SuccessState(favorites, null, null, releaseNotesTooltip, emptyList(), upcomings))
    }
    /**
     * The fullest dashboard state: the favorite tooltip in the second slot, three SMEX contacts
     * and a connection list that mixes a bookmarked future connection, an upcoming connection and
     * a reminder whose delta is one minute. The first SMEX contact is built by hand with id 0, the
     * DEFAULT contact type and a coordinate, while the other two come from createSmexContact.
     * Because listOf infers the common supertype of the three connection kinds, SuccessState must
     * accept that supertype for its last argument.
     */
    val Lambda8: @Composable () -> Unit = {
        val favorites = listOf(
            createPlace(favoriteType = HomeFavorite),
            createPlace(favoriteType = WorkFavorite))
        val favoriteTooltip = FavoriteTooltip(0, createPlace(), 1L, false)
        val smexContacts = listOf(
            SmexContact(
                0,
                0L,
                createSmexLocation().id,
                SmexContactType.DEFAULT,
                createCoordinate(),
                createSmexLocation()),
            createSmexContact(),
            createSmexContact())
        val futureConnection = FutureConnection(
            9231987, createScheduleInfo(), createPlace(), true, emptySet(), null, LocalDateTime.MIN)
        val upcomingInfo = createScheduleInfo()
        val upcomingSection = createSection()
        val upcomingConnection = createUpcomingConnection(upcomingInfo, LocalDateTime.now(), upcomingSection)
        val reminderTime = LocalDateTime.now()
        val reminderConnection = createReminderConnection(
            scheduleInfo = createScheduleInfo(),
            currentTime = reminderTime,
            reminderDelta = Duration.ofMinutes(1))
        DashboardSuccessContent(
            state = SuccessState(
                favorites,
                favoriteTooltip,
                null,
                null,
                smexContacts,
                listOf(futureConnection, upcomingConnection, reminderConnection)))
    }
    /**
     * Only the permission tooltip, of type LOCATION, is set; the other two tooltip slots are null
     * and the contact and connection lists are empty, so the location permission prompt is shown
     * without anything else around it.
     */
    val Lambda9: @Composable () -> Unit = {
        val favorites = listOf(
            createPlace(),
            createPlace(favoriteType = HomeFavorite),
            createPlace(favoriteType = WorkFavorite))
        val permissionTooltip = PermissionTooltip(0, false, PermissionTooltipType.LOCATION)
        DashboardSuccessContent(
            state = SuccessState(favorites, null, permissionTooltip, null, emptyList(), emptyList()))
    }
    /**
     * Line detail in its error state; both times are LocalDateTime.MIN and no toStop or
     * arrivalTime is passed, so the screen's default values for those parameters apply.
     */
    val Lambda10: @Composable () -> Unit = {
        LineDetailScreen(
            createService(),
            LineDetailError(),
            fromStop = createPlace(),
            departureTime = LocalDateTime.MIN,
            dateTime = LocalDateTime.MIN)
    }
    /**
     * Same inputs as Lambda10, but with the LineDetailLoading object as the state.
     */
    val Lambda11: @Composable () -> Unit = {
        LineDetailScreen(
            createService(),
            LineDetailLoading,
            fromStop = createPlace(),
            departureTime = LocalDateTime.MIN,
            dateTime = LocalDateTime.MIN)
    }
    /**
     * A success state with an eight-stop course whose first and last stops also serve as the
     * course's start and end. Stops five to seven are cancelled, and the selected leg runs from
     * Reumannplatz, departing 12:04:23, to Keplerplatz, arriving 12:10:23, both of them cancelled
     * stops. The reference dateTime of 12:05 lies between these two times.
     */
    val Lambda12: @Composable () -> Unit = {
        val service = createService()
        val courseStops = listOf(
            createCourseStop(12, 0,
                platform = createPlace(name = "Oberlaa"),
                isCancelled = false),
            createCourseStop(12, 2,
                platform = createPlace(name = "Neulaa"),
                isCancelled = false),
            createCourseStop(12, 4,
                platform = createPlace(name = "Alaudagasse"),
                isCancelled = false),
            createCourseStop(12, 7,
                platform = createPlace(name = "Altes Landgut"),
                isCancelled = false),
            createCourseStop(12, 8,
                platform = createPlace(name = "Troststraße"),
                isCancelled = true),
            createCourseStop(12, 12, 12, 10,
                createPlace(name = "Reumannplatz"),
                isCancelled = true),
            createCourseStop(13, 13,
                platform = createPlace(name = "Keplerplatz"),
                isCancelled = true),
            createCourseStop(13, 16,
                platform = createPlace(name = "Hauptbahnhof"),
                isCancelled = false))
        val course = Course(createService(), courseStops, courseStops.first(), courseStops.last(), false)
        LineDetailScreen(
            service,
            LineDetailSuccess(course),
            fromStop = createPlace(name = "Reumannplatz"),
            departureTime = LocalDateTime.of(2021, 11, 3, 12, 4, 23, 45),
            toStop = createPlace(name = "Keplerplatz"),
            arrivalTime = LocalDateTime.of(2021, 11, 3, 12, 10, 23, 45),
            dateTime = LocalDateTime.of(2021, 11, 3, 12, 5, 0, 0))
    }

    // Keys course stops by their index
    val Lambda13: (Int, CourseStop) -> Int = { index, _ -> index }

    /**
     * Builds reminders keyed by date: indices 0 to 10 map to today plus index mod 3 days, giving
     * three keys. associateBy keeps the last value for each key, so the map holds index 9 for
     * today, 10 for tomorrow and 8 for the day after, each as a one-item list. Of these, only
     * index 9 gets a true final flag in its BookmarkedConnectionReminder, because 9 mod 3 is 0.
     * The tab is shown loading, with the delete dialog hidden.
     */
    val Lambda14: @Composable () -> Unit = {
        val now = LocalDateTime.now()
        val reminders = (0..10).associateBy(
            keySelector = { now.toLocalDate().plusDays(it.toLong() % 3) },
            valueTransform = { index ->
                persistentListOf(
                    createReminderConnection(
                        scheduleInfo = createScheduleInfo(createJourney(start = now)),
                        bookmarkedConnectionReminder = BookmarkedConnectionReminder(index, 1354, 6, 3, index % 3 == 0),
                        currentTime = now,
                        reminderDelta = Duration.ofMinutes(5)))
            }).toImmutableMap()
        BookmarkedConnectionsReminderTab(
            SuccessState2(now, reminders),
            showDeleteDialog = false,
            loading = true)
    }
    /**
     * The reminder tab with an empty map and default values for every other parameter, so it
     * renders with no reminders at all.
     */
    val Lambda15: @Composable () -> Unit = {
        BookmarkedConnectionsReminderTab(SuccessState2(LocalDateTime.now(), persistentMapOf()))
    }
    /**
     * The disturbance list in its idle state.
     */
    val Lambda16: @Composable () -> Unit = {
        DisturbanceList(uiState = IdleState)
    }
    /**
     * The disturbance list in its initial state.
     */
    val Lambda17: @Composable () -> Unit = {
        DisturbanceList(uiState = InitialState)
    }
    /**
     * The error state is built from a throwable with isAppVersionOutdated set to false, so only
     * the exception distinguishes this error.
     */
    val Lambda18: @Composable () -> Unit = {
        val stateError = ErrorWithThrowable(
            isAppVersionOutdated = false,
            throwable = IllegalStateException("blub"))
        DisturbanceList(uiState = stateError)
    }
    /**
     * The onboarding host with every parameter left at its default.
     */
    val Lambda19: @Composable () -> Unit = {
        OnboardingHostLayout()
    }
    /**
     * painterResource and stringResource both need a composition, so the drawable and its
     * accessibility description are resolved inside the lambda rather than up front.
     */
    val Lambda20: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.feature_onboarding_ic_high_contrast),
            contentDescription = stringResource(id = R.string.a11y_high_contrast))
    }

    // Save function for a listSaver of the action bar state
    val action0: SaverScope.(ActionBarState) -> List<Any?> = { s ->
        listOf<Any?>(
            s.visible.value,
            s.primaryActionText.value,
            s.primaryActionLabel.value,
            s.secondaryActionText.value,
            s.secondaryActionLabel.value)
    }

    /**
     * Shows only the route detail sheet content for a tree holding one section element, with
     * RetryState as the selected option. rememberDetailSheetState is called here because
     * remember-based state can only be created during composition.
     */
    val Lambda22: @Composable () -> Unit = {
        val section = createSection()
        val sectionElement = SectionElement(section = section, dateTime = LocalDateTime.MIN)
        val scheduleInfo = createScheduleInfo()
        RouteDetailBottomSheetContent(
            scheduleInfo = scheduleInfo,
            routeTreeRoot = RouteTreeNode(trips = listOf(sectionElement)),
            detailSheetState = rememberDetailSheetState(),
            selectedOption = RetryState,
            sheetDefaults = SheetDefaults)
    }
    /**
     * The full bottom sheet, built on the same single-section tree as Lambda22, adds a title, zero
     * top padding, a hidden bookmark button and NoDetailAction as the detail action.
     */
    val Lambda23: @Composable () -> Unit = {
        val section = createSection()
        val sectionElement = SectionElement(section = section, dateTime = LocalDateTime.MIN)
        val scheduleInfo = createScheduleInfo()
        RouteDetailBottomSheet(
            scheduleInfo = scheduleInfo,
            routeTreeRoot = RouteTreeNode(trips = listOf(sectionElement)),
            detailSheetState = rememberDetailSheetState(),
            selectedOption = RetryState,
            showBookmarkButton = false,
            title = "Title",
            topPadding = 0.0f,
            sheetDefaults = SheetDefaults,
            detailAction = NoDetailAction)
    }

    // Empty slot content
    val Lambda24: @Composable () -> Unit = {
    }

    /**
     * A success state with one schedule info and a list of three, each coming from its own
     * createScheduleInfo call; dateTimeNow is read while composing, as in the next three lambdas.
     */
    val Lambda25: @Composable () -> Unit = {
        RouteResultScreenContent(
            resultState = Success(
                createScheduleInfo(),
                listOf(createScheduleInfo(), createScheduleInfo(), createScheduleInfo())),
            dateTimeNow = LocalDateTime.now())
    }
    /**
     * The route result screen in its Initial state.
     */
    val Lambda26: @Composable () -> Unit = {
        RouteResultScreenContent(
            resultState = Initial,
            dateTimeNow = LocalDateTime.now())
    }
    /**
     * The route result screen in its Refreshing state.
     */
    val Lambda27: @Composable () -> Unit = {
        RouteResultScreenContent(
            resultState = Refreshing,
            dateTimeNow = LocalDateTime.now())
    }
    /**
     * The route result screen in its Loading state.
     */
    val Lambda28: @Composable () -> Unit = {
        RouteResultScreenContent(
            resultState = Loading,
            dateTimeNow = LocalDateTime.now())
    }
    /**
     * Route options with exactly one service type, U_BAHN, and one handicap, WHEELCHAIR, selected.
     */
    val Lambda29: @Composable () -> Unit = {
        RouteResultOptions(
            serviceTypes = setOf(ServiceType.U_BAHN),
            handicaps = setOf(Handicap.WHEELCHAIR))
    }
}
