/*
 * Renders the detail of one line run. The public LineDetailScreen gets view models through Hilt,
 * starts loading the course and collects its state, then hands that state to a private overload
 * that picks a loading, course or error layout by the state's type. A successful state goes to
 * Course, which finds the boarding stop among the course's stops, picks colours and an initial
 * scroll position, and fills a collapsible header scaffold. The first load, retry events and
 * pull-to-refresh all go through loadLineDetail, which calls the view model's loadCourse. The
 * private overload keeps a loading flag and a first-frame flag that steer the refresh indicator
 * and the one-time scroll.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package linedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import color.ensureReadable
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.linedetail.LineDetailViewModel
import de.zenbetro.info.navigation.argument.LineDetailArgument
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import departure.DepartureCourse
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.CoroutineScope
import ui.component.CollapsableHeaderScaffold
import app.common.util.getContext

@Composable
internal fun Course(
    course: DepartureCourse,
    sectionStart: Place,
    sectionStartDepartureTime: LocalDateTime?,
    sectionDestination: Place?,
    sectionDestinationArrivalTime: LocalDateTime?,
    highlightedPoint: LocalDateTime? = null,
    isRefreshing: Boolean = false,
    pullRefreshState: PullRefreshState,
    onNavigationClick: () -> Unit = {},
    accentColor: Color,
    now: LocalDateTime,
    initialScrollEnabled: Boolean,
) {
    // Index of the boarding stop: the first element whose planned departure equals the section
    // start time and whose station applies to the start place. It is -1 when no element matches.
    val sectionStartIndex = course.elements.indexOfFirst {
        it.plannedDepartureTime.isEqual(sectionStartDepartureTime) && it.station.appliesTo(sectionStart)
    }

    // The course counts as complete when no destination time is given or the last stop's planned
    // arrival equals it. An empty list or a null last arrival makes it partial, and this choice
    // sets the background colour.
    val isCompleteCourse = sectionDestinationArrivalTime == null || course.elements.lastOrNull()?.plannedArrivalTime?.isEqual(sectionDestinationArrivalTime) == true
    // True only when the first stop is the boarding stop, so there are no earlier stops to show
    // above it. An empty course yields false.
    val courseStartsAtBoarding = course.elements.firstOrNull()?.plannedDepartureTime?.isEqual(sectionStartDepartureTime) == true

    val backgroundColor = if (isCompleteCourse) {
        HvvTheme.colors.primary
    } else {
        HvvTheme.colors.secondary
    }

    // Re-created whenever a new now arrives, so the correction below always starts from the fresh
    // time.
    val nowState: MutableState<LocalDateTime> = remember(now) { mutableStateOf(now) }
    LaunchedEffect(now, course.isCancelled) {
        // Waits one frame before correcting, so the first frame is drawn with the passed-in time.
        awaitFrame()
        // Seconds from the current time to the first stop's planned departure. When there are no
        // stops, the effect ends here.
        val delta = ChronoUnit.SECONDS.between(nowState.value, course.elements.firstOrNull()?.plannedDepartureTime ?: return@LaunchedEffect)

        // When the first departure is already past, the time is moved back onto it. For example,
        // now 10:05:00 and departure 10:00:00 give delta -300, so nowState becomes 10:00:00. A
        // future departure leaves it unchanged, and the effect reruns when now or the cancellation
        // flag changes.
        if (delta < 0) {
            nowState.value = nowState.value.plusSeconds(delta)
        }
    }

    // Scrolls so that the section start is near the top, only on the first composition
    val initialScrollIndex = if (sectionStartIndex < 2) {
        // An index below 2, including -1 when the boarding stop is missing, keeps the list at the
        // top.
        0
    } else {
        // Leaves two stops above the boarding stop, so index 5 scrolls to item 3. Once
        // initialScrollEnabled is false, the index is 0.
        if (initialScrollEnabled) sectionStartIndex - 2 else 0
    }

    // scrollable is false while a pull-to-refresh gesture is under way, so the list and header
    // stay put during the pull.
    CollapsableHeaderScaffold(
        background = backgroundColor,
        itemIndex = initialScrollIndex,
        scrollable = pullRefreshState.progress == 0f,
        header = {
            CourseHeaderContent(
                course = course,
                courseStartsAtBoarding = courseStartsAtBoarding,
                onNavigationClick = onNavigationClick,
            )
        },
        content = { contentModifier, listState, contentPadding, headerValues ->
            CourseScaffold(
                contentModifier,
                listState,
                contentPadding,
                headerValues,
                pullRefreshState = pullRefreshState,
                course = course,
                accentColor = accentColor,
                isRefreshing = isRefreshing,
                highlightedPoint = highlightedPoint,
                courseStartsAtBoarding = courseStartsAtBoarding,
                sectionDestinationArrivalTime = sectionDestinationArrivalTime,
                sectionDestination = sectionDestination,
                sectionStartIndex = sectionStartIndex,
                nowState = nowState,
                backgroundColor = backgroundColor,
            )
        },
    )
}

@Composable
private fun Loading(
    service: Service,
    highlightedPoint: LocalDateTime? = null,
    isRefreshing: Boolean = false,
    pullRefreshState: PullRefreshState,
    onNavigationClick: () -> Unit = {},
) {
    // Loading layout: status content in view state 0, whose retry action is the navigation
    // callback, above the pull-to-refresh loading content.
    Scaffold(
        topBar = {
            StatusContent(
                viewState = 0,
                service = service,
                onRetry = onNavigationClick,
            )
        },
        content = LoadingContent(
                refreshState = pullRefreshState,
                refreshing = isRefreshing,
                time = highlightedPoint,
            ),
    )
}

@Composable
private fun Error(
    data: RouteState,
    service: Service,
    highlightedPoint: LocalDateTime? = null,
    isRefreshing: Boolean = false,
    pullRefreshState: PullRefreshState,
    onNavigationClick: () -> Unit = {},
    onEvent: (Any) -> Unit = {},
) {
    // Same frame as Loading but with view state 1. The scaffold's inner padding goes to
    // ErrorContent, which also gets the onEvent callback used for retries.
    Scaffold(
        topBar = {
            StatusContent(
                viewState = 1,
                service = service,
                onRetry = onNavigationClick,
            )
        },
        content = {
            ErrorContent(
                contentPadding = it,
                data = data,
                pullRefreshState = pullRefreshState,
                onEvent = onEvent,
                isRefreshing = isRefreshing,
                highlightedPoint = highlightedPoint,
            )
        },
    )
}

@Composable
fun LineDetailScreen(
    argument: LineDetailArgument,
    onNavigationClick: () -> Unit,
) {
    // Both view models come from Hilt, scoped to the current ViewModelStoreOwner.
    val viewModel: LineDetailViewModel = hiltViewModel()
    val analytics = hiltViewModel<AnalyticsViewModel>()
    val context = getContext()

    // Keyed on Unit, so the status bar is styled for the line and the analytics events are sent
    // once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit, block = StatusBarEffect(context, analytics, argument, null) as suspend CoroutineScope.() -> Unit)

    val service = argument.service
    // Both flows stop being collected while the lifecycle is below STARTED. The value of the view
    // model's error flow is used as the highlighted point.
    val course by viewModel.course.collectAsStateWithLifecycle()
    val highlightedPoint by viewModel.error.collectAsStateWithLifecycle()
    val sectionStartStation = argument.sectionStartStation
    val sectionStartDepartureTime = argument.sectionStartDepartureTime
    val sectionDestinationStation = argument.sectionDestinationStation
    val sectionDestinationArrivalTime = argument.sectionDestinationArrivalTime

    // Loads the course on the first composition and again whenever the service changes.
    LaunchedEffect(service) {
        loadLineDetail(viewModel, service, argument, sectionStartStation, sectionStartDepartureTime)
    }

    // Retry events and pull-to-refresh reload exactly as the initial load does. The navigation
    // click is reported to analytics before the caller's handler runs, and now is read from the
    // view model's NTP time repository on every recomposition.
    LineDetailScreen(
        service = service,
        course = course,
        highlightedPoint = highlightedPoint,
        sectionStartStation = sectionStartStation,
        sectionStartDepartureTime = sectionStartDepartureTime,
        sectionDestinationStation = sectionDestinationStation,
        sectionDestinationArrivalTime = sectionDestinationArrivalTime,
        onEvent = { loadLineDetail(viewModel, service, argument, sectionStartStation, sectionStartDepartureTime) },
        onNavigationClick = {
            analytics.sendNavigationClick()
            onNavigationClick()
        },
        now = viewModel.ntpTimeRepository.toLocalDateTime(),
        onRefresh = { loadLineDetail(viewModel, service, argument, sectionStartStation, sectionStartDepartureTime) },
    )
}

@Composable
private fun LineDetailScreen(
    service: Service,
    course: UiState,
    highlightedPoint: LocalDateTime? = null,
    sectionStartStation: Place,
    sectionStartDepartureTime: LocalDateTime,
    sectionDestinationStation: Place? = null,
    sectionDestinationArrivalTime: LocalDateTime? = null,
    onEvent: (Any) -> Unit = {},
    onNavigationClick: () -> Unit = {},
    now: LocalDateTime,
    onRefresh: () -> Unit = {},
) {
    // Re-created for each new course state, so a true set locally by a pull resets to the state's
    // own answer once the view model emits.
    val isLoading = remember(course) {
        mutableStateOf(
            course is InitialState || course is Refreshing,
        )
    }

    // Create the pull refresh state with our loading state
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading.value,
        onRefresh = remember(isLoading, onRefresh) {
            {
                // Set before onRefresh so the indicator shows at once, without waiting for the
                // view model to emit Refreshing.
                isLoading.value = true
                onRefresh()
            }
        },
    )

    // True until the first successful course has been composed. With no key it stays false
    // afterwards, so later refreshes don't scroll the list again.
    val nextFrame = remember { mutableStateOf(true) }

    when (course) {
        is InitialState, is Refreshing -> Loading(
            service = service,
            highlightedPoint = highlightedPoint,
            isRefreshing = isLoading.value,
            pullRefreshState = pullRefreshState,
            onNavigationClick = onNavigationClick,
        )

        is SuccessState -> {
            // The service colour is adjusted by ensureReadable and then composited over the
            // primary theme colour, so any transparency is blended onto that background.
            val accentColor = ensureReadable(Color(service.color)).compositeOver(
                HvvTheme.colors.primary
            )

            Course(
                course = course.departureCourse,
                sectionStart = sectionStartStation,
                sectionStartDepartureTime = sectionStartDepartureTime,
                sectionDestination = sectionDestinationStation,
                sectionDestinationArrivalTime = sectionDestinationArrivalTime,
                highlightedPoint = highlightedPoint,
                isRefreshing = isLoading.value,
                pullRefreshState = pullRefreshState,
                onNavigationClick = onNavigationClick,
                accentColor = accentColor,
                now = now,
                initialScrollEnabled = nextFrame.value,
            )
            // Runs after this composition is applied, so this Course call still sees true and only
            // later calls see false.
            SideEffect {
                nextFrame.value = false
            }
        }

        is RouteState -> Error(
            data = course,
            service = service,
            highlightedPoint = highlightedPoint,
            isRefreshing = isLoading.value,
            pullRefreshState = pullRefreshState,
            onNavigationClick = onNavigationClick,
            onEvent = onEvent,
        )
    }
}

/**
 * Passes the service, the serviceId from the argument, the start place and its departure time to
 * the view model. The screen reads the outcome through the course state it collects.
 */
internal fun loadLineDetail(
    viewModel: LineDetailViewModel,
    service: Service,
    args: LineDetailArgument,
    station: Place,
    departureTime: LocalDateTime,
) {
    viewModel.loadCourse(service, args.serviceId, station, departureTime)
}

@Composable
internal fun Spacer(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // A full-width 24 dp bar filled with the given colour, with the caller's modifier applied
    // before the size and background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp)
            .background(color),
    )
}
