/*
 * Builds the ticket overview screen in Jetpack Compose. The entry composable gets the Hilt view
 * models, collects the overview state and the active subscriptions, starts loading once, and
 * connects clicks to analytics, the ticket repository and the fare flow. The scaffold, the content
 * column and the bubble drawn behind it share one LazyListState. Scrolling the vertical list
 * therefore drives the top bar's colours and elevation, the ScrollHandler call and the shrinking
 * header bubble together. List items come from ticketOverview. The remaining composables render a
 * headline and horizontal, start-snapping rows of purchasable and purchased tickets.
 */
package app.ticket.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import effects.ScrollHandler
import app.color.primaryShade as contrastAdjusted
import app.util.isScrolledToStart
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.argument.TicketOverviewArgument
import de.zenbetro.info.ticket.TicketOverviewViewModel
import app.tracking.TicketManager
import app.ticket.purchase.PurchasedTicket
import app.ui.event.TicketOverviewScreen as TicketOverviewScreenView
import android.app.Activity
import effects.StatusBarEffect
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import app.route.compose.HvvTheme
import app.clock.TimestampSource.toZonedDateTime as readTimestamp
import aida.AidaSubscription as AidaSubscriptionEntry
import ticketoverview.ClickBase as AidaSubscriptionDetailState
import app.ticket.purchase.Ticket as AidaTicketUiModel
import java.time.OffsetDateTime

/**
 * All layout lives in TicketOverviewScaffold, which takes plain values and callbacks; this
 * function only supplies them from the view models and the navigation argument.
 */
@Composable
fun TicketOverviewScreen(
    argument: TicketOverviewArgument,
    onNavigationClick: () -> Unit,
    onAidaSubscriptionClick: (AidaSubscriptionEntry) -> Unit,
) {
    val vm: TicketOverviewViewModel = hiltViewModel()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, and the last value is kept for
    // display.
    val state by vm.overviewState.collectAsStateWithLifecycle()
    // Starts as an empty list until the repository flow first emits, so the first frames show no
    // subscriptions.
    val list: List<AidaSubscriptionEntry> by vm.aidaSubscriptionRepository.observeActiveAidaSubscriptions()
        .collectAsStateWithLifecycle(initialValue = emptyList())

    // Keyed on Unit, so load runs once when the screen enters composition and not on
    // recomposition; a different argument passed later does not trigger a reload.
    LaunchedEffect(Unit) {
        vm.load(argument)
    }

    StatusBarEffect()

    // The time is read through readTimestamp from the view model's ntpTimeRepository while this
    // function composes. Each click lambda sends its analytics event first and then performs the
    // action.
    TicketOverviewScaffold(
        state = state,
        list = list,
        currentSystemTime = readTimestamp(vm.ntpTimeRepository)
            .toOffsetDateTime(),
        onNavigationClick = {
            analyticsViewModel.sendNavigationClick()
            onNavigationClick()
        },
        onTicketDetailsClick = { fahrberechtigung ->
            (vm.ticketRepository as TicketManager).showTicket(context, fahrberechtigung)
        },
        onAidaSubscriptionClick = onAidaSubscriptionClick,
        onTicketFareClick = { offer ->
            analyticsViewModel.trackScreenView(TicketOverviewScreenView.INSTANCE)
            vm.showFare(context as Activity, offer)
        },
    )
}

/**
 * lazyListState defaults to a state remembered here. It is the single state shared with the
 * content list and the bubble, so a caller that hoists it must pass the same instance everywhere.
 */
@Composable
fun TicketOverviewScaffold(
    state: AidaSubscriptionDetailState,
    list: List<AidaSubscriptionEntry>,
    currentSystemTime: OffsetDateTime,
    lazyListState: LazyListState = rememberLazyListState(),
    onNavigationClick: () -> Unit = {},
    onTicketDetailsClick: (PurchasedTicket) -> Unit = {},
    onAidaSubscriptionClick: (AidaSubscriptionEntry) -> Unit = {},
    onTicketFareClick: (AidaTicketUiModel) -> Unit = {},
) {
    val ctx = LocalContext.current
    val highContrast = HvvTheme.isHighContrastMode

    // showTopBar is delegated from a State, so this composable recomposes whenever it flips.
    val showTopBar by lazyListState.isScrolledToStart()
    // Runs again on every change of showTopBar, handing the new value and the current
    // high-contrast flag to ScrollHandler.
    LaunchedEffect(showTopBar) {
        ScrollHandler.handle(ctx, highContrast, showTopBar)
    }

    // Elevation animates to 0dp while showTopBar is true and to 8dp otherwise.
    val scrollShadow by animateDpAsState(
        targetValue = if (showTopBar) 0.dp else 8.dp,
    )
    // Background and tint animate together: header colours while showTopBar is true, which matches
    // the bubble's headerBackground, and the plain screen colours otherwise.
    val topBarBackgroundColor by animateColorAsState(
        targetValue = if (showTopBar) {
            HvvTheme.colors.headerBackground
        } else {
            HvvTheme.colors.background
        },
    )
    val topBarTextColor by animateColorAsState(
        targetValue = if (showTopBar) {
            HvvTheme.colors.onHeaderBackground
        } else {
            HvvTheme.colors.onBackground
        },
    )

    // background comes before statusBarsPadding, so the animated colour also fills the status bar
    // inset while the bar itself sits below it.
    Scaffold(
        modifier = Modifier
            .background(topBarBackgroundColor)
            .statusBarsPadding(),
        topBar = {
            TopAppBar(
                title = {},
                backgroundColor = topBarBackgroundColor,
                contentColor = topBarTextColor,
                elevation = scrollShadow,
                navigationIcon = {
                    IconButton(onClick = onNavigationClick) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                            tint = topBarTextColor,
                        )
                    }
                },
            )
        },
    ) { contentPadding ->
        TicketOverviewContent(
            modifier = Modifier.padding(contentPadding),
            state = state,
            list = list,
            lazyListState = lazyListState,
            currentSystemTime = currentSystemTime,
            onTicketDetailsClick = onTicketDetailsClick,
            onAidaSubscriptionClick = onAidaSubscriptionClick,
            onTicketFareClick = onTicketFareClick,
        )
    }
}

@Composable
fun TicketOverviewContent(
    modifier: Modifier = Modifier,
    state: AidaSubscriptionDetailState,
    list: List<AidaSubscriptionEntry>,
    lazyListState: LazyListState = rememberLazyListState(),
    currentSystemTime: OffsetDateTime,
    onTicketDetailsClick: (PurchasedTicket) -> Unit = {},
    onAidaSubscriptionClick: (AidaSubscriptionEntry) -> Unit = {},
    onTicketFareClick: (AidaTicketUiModel) -> Unit = {},
) {
    // Box children draw in order, so the bubble is painted first and the list scrolls over it.
    // matchParentSize gives the bubble the Box's size without affecting how the Box is measured.
    Box(modifier = modifier.fillMaxSize()) {
        BubbleView(
            lazyListState = lazyListState,
        )
        // Shares lazyListState with BubbleView and, through the scaffold, with the top bar; the
        // 24dp bottom padding leaves space after the last item.
        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(bottom = 24.dp),
        ) {
            ticketOverview(
                state = state,
                list = list,
                currentSystemTime = currentSystemTime,
                onTicketDetailsClick = onTicketDetailsClick,
                onClick = onAidaSubscriptionClick,
                onTicketFareClick = onTicketFareClick,
            )
        }
    }
}

@Composable
fun BoxScope.BubbleView(
    lazyListState: LazyListState,
) {
    val density = LocalDensity.current
    val bubbleColor = HvvTheme.colors.headerBackground
    // d is both the bubble's unscrolled height and the depth of its curved bottom edge.
    val d = 72.dp
    // The bubble shrinks by the distance the list has been scrolled.
    val bubbleHeightOffset = remember(lazyListState) {
        // derivedStateOf recomputes when the list layout changes, and readers are notified only
        // when the resulting Dp differs.
        derivedStateOf {
            val firstVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()
            // An empty list has no visible item, so the offset stays 0 and the bubble is drawn at
            // full size.
            val scrollOffset = if (firstVisibleItem == null) {
                0
            } else {
                // Estimates the total scroll as index times the first visible item's size, plus
                // how far that item is pushed past the top (its offset is then negative). Example:
                // index 1, size 50px, offset -10px gives 60px.
                firstVisibleItem.index * firstVisibleItem.size + -firstVisibleItem.offset
            }
            val heightInDp = with(density) { scrollOffset.toDp() }
            // With 30dp scrolled, the straight edges end at 42dp. The value goes negative once
            // more than 72dp is scrolled.
            d - heightInDp
        }
    }
    // The lambda reads bubbleHeightOffset.value only while drawing, so scrolling invalidates
    // drawing and not recomposition. The lambda is recreated only when the state object or the
    // colour changes.
    val canvasLambda: DrawScope.() -> Unit = remember(bubbleHeightOffset, bubbleColor) {
        {
            val bottomY = bubbleHeightOffset.value.toPx()
            val curveDepth = d.toPx()
            val canvasWidth = size.width
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(canvasWidth, 0f)
                lineTo(canvasWidth, bottomY)
                // The control point sits curveDepth below bottomY, so the curve's lowest point, at
                // mid-width, is bottomY plus half of curveDepth. Unscrolled that is 72dp + 36dp =
                // 108dp, and the bubble vanishes entirely after 108dp of scroll.
                quadraticBezierTo(canvasWidth / 2f, bottomY + curveDepth, 0f, bottomY)
                close()
            }
            drawPath(path, bubbleColor)
        }
    }

    Canvas(Modifier.matchParentSize(), canvasLambda)
}

/**
 * Default text comes from a string resource, and long text is cut to two lines with an ellipsis.
 * The padding is appended to the caller's modifier, so it applies inside any size or background
 * the caller set.
 */
@Composable
fun Headline(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.ticket_overview_headline),
) {
    val style = HvvTheme.typographies.headline
    val color = contrastAdjusted(HvvTheme.colors.onHeaderBackground)
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = style,
    )
}

/**
 * lazyListState can be hoisted by the caller to keep or control the row's scroll position; the
 * same state also drives snapping.
 */
@Composable
fun PurchasableTickets(
    tickets: List<AidaTicketUiModel>,
    title: String,
    backgroundColor: Color,
    contentColor: Color,
    lazyListState: LazyListState = rememberLazyListState(),
    onTicketClick: (AidaTicketUiModel) -> Unit = {},
    titleColor: Color = HvvTheme.colors.onHeaderBackground,
) {
    Column(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)) {
        val style = HvvTheme.typographies.title
        // the header's text colour on the header's bubble, the screen's text colour below it
        val color = contrastAdjusted(titleColor)
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = color,
            style = style,
        )
        // The snap fling shares the row's state, so after a fling an item comes to rest aligned to
        // the row's start.
        LazyRow(
            modifier = Modifier.padding(vertical = 12.dp),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            flingBehavior = rememberSnapFlingBehavior(lazyListState, SnapPosition.Start),
        ) {
            // TicketRowBuilder's result is invoked with this row's LazyListScope, which is how its
            // items are emitted into the row.
            TicketRowBuilder(
                tickets = tickets,
                rowColor = backgroundColor,
                labelColor = contentColor,
                onTicketClick = onTicketClick,
            )(this)
        }
    }
}

/**
 * Unlike PurchasableTickets, the scroll state is remembered here and not exposed. The row's
 * position survives recomposition, but a caller cannot read or reset it.
 */
@Composable
fun PurchasedTickets(
    tickets: List<PurchasedTicket>,
    subscriptions: List<AidaSubscriptionEntry>,
    currentSystemTime: OffsetDateTime,
    onTicketClick: (PurchasedTicket) -> Unit = {},
    onSubscriptionClick: (AidaSubscriptionEntry) -> Unit = {},
) {
    val lazyListState = rememberLazyListState()
    LazyRow(
        modifier = Modifier.padding(vertical = 16.dp),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = rememberSnapFlingBehavior(lazyListState, SnapPosition.Start),
    ) {
        // Emits subscriptions and tickets into this single row, passing currentSystemTime and both
        // click callbacks through unchanged.
        purchasedTicketItems(
            subscriptions = subscriptions,
            tickets = tickets,
            currentSystemTime = currentSystemTime,
            onSubscriptionClick = onSubscriptionClick,
            onTicketClick = onTicketClick,
        )
    }
}
