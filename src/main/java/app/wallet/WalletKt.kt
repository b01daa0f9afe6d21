/*
 * Renders the wallet as a half-expandable bottom sheet that lists announcement subscriptions and
 * purchased tickets, with an outlined button and a fading edge laid over its bottom. Wallet owns
 * the sheet state, the list state, the measured button height and the sheet offset. It hands the
 * sheet body to SheetContent, which builds its LazyColumn through WalletListContent. The button's
 * measured height flows back as the sheet's bottom padding and as the fading edge's offset, so the
 * first frame lays out with 0.dp until measurement happens. SyncButton combines a UiState, its own
 * flags and a running animation into a SyncButtonState icon.
 */
package app.wallet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import ui.component.DensityPxProvider
import ui.component.ExpandableSheetState
import ui.component.FadingEdge
import ui.component.HalfExpandableBottomSheetScaffold
import ui.component.SecondaryOutlinedButton
import ui.component.SheetValue
import ui.component.ModifierSemanticsLambda
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import ui.component.rememberHalfExpandableBottomSheetAnchoredDraggableState

import de.eos.uptrade.android.fahrinfo.hamburg.R

import java.time.OffsetDateTime


import app.modifier.clickable as testTagClickable

import kotlinx.coroutines.launch

import app.util.isScrolledToEnd

import app.home.dashboard.SheetStateLambda

import lantatro.stationselection.StateLambda

import app.ui.state.ContentState
import app.ui.state.IdleState
import app.ui.state.LoadingState
import app.ui.state.UiState

import app.route.compose.AppTheme

import aida.AidaSubscription as AnnouncementSubscription
import app.ticket.purchase.PurchasedTicket as PurchaseMapping
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Stacks the scaffold, the bottom button and the fading edge in one full-size Box whose alpha
 * follows the sheet. Most callbacks are passed straight to SheetContent, onBuyMoreTicketsClick
 * goes to the button, and onWalletHidden reaches only the collapse effect at the end.
 */
@Composable
fun Wallet(
    modifier: Modifier = Modifier,
    syncState: UiState,
    subscriptions: ImmutableList<AnnouncementSubscription>,
    purchasedTickets: ImmutableList<PurchaseMapping>,
    hasDeutschlandTicket: Boolean,
    now: OffsetDateTime,
    onSubscriptionClick: (AnnouncementSubscription) -> Unit,
    onPurchasedTicketClick: (PurchaseMapping) -> Unit,
    onWalletHidden: () -> Unit,
    onWalletReload: () -> Unit,
    onBuyMoreTicketsClick: () -> Unit,
    onInfoClick: () -> Unit,
    onDeutschlandTicketClick: () -> Unit,
    onDeutschlandTicketAdClick: () -> Unit,
    onDeutschlandTicketHideAdClick: () -> Unit
) {
    val density = LocalDensity.current
    // Starts false and is set to true by the SideEffect below whenever the current sheet value is
    // not Collapsed. It is also a key of the LaunchedEffect, so that effect restarts when this
    // flips.
    val walletHidden = remember { mutableStateOf(false) }
    // Remembered per density, so the threshold object is rebuilt only when density changes; it is
    // passed to the sheet state as its velocityThreshold.
    val positionalThreshold = remember(density) { DensityPxProvider(density, 2) }
    // One sheet state is shared by the scaffold, SheetContent and the button offset, so they all
    // see the same anchors and position.
    val sheetState = rememberHalfExpandableBottomSheetAnchoredDraggableState(velocityThreshold = positionalThreshold)
    // Wrapped in derivedStateOf so that readers recompose only when the derived value changes, not
    // on every drag frame; read sites cast its value to Boolean.
    val isSheetExpanded = remember(sheetState) { derivedStateOf(SheetStateLambda(sheetState, 15)) }
    // Animates the sheet's top-start corner between 20.dp and 0.dp as the expanded flag changes.
    val cornerRadius = animateDpAsState(if (isSheetExpanded.value as Boolean) 0.dp else 20.dp)
    val headerColor = animateColorAsState(
        if (isSheetExpanded.value as Boolean) {
            AppTheme.colors.sheetBackground
        } else {
            AppTheme.colors.screenBackground
        }
    )
    // Read below as a Number and converted to Float to become the whole Box's alpha.
    val sheetAlpha = remember(sheetState) { derivedStateOf(SheetStateLambda(sheetState, 14)) }
    // Height of the bottom button area, measured after layout
    val buttonAreaHeight = remember { mutableStateOf(0.dp) }
    Box(modifier = modifier.fillMaxSize().alpha((sheetAlpha.value as Number).toFloat())) {
        // Hoisted here so that SheetContent's LazyColumn and the scrolled-to-end check read the
        // same list state.
        val listState = rememberLazyListState()
        // Written by onSheetOffsetChanged from the scaffold and read inside the buttonOffset
        // derivation, so drag updates reach the button without recomposing this function.
        val sheetOffset = remember { mutableFloatStateOf(0f) }
        val isScrolledToEnd = listState.isScrolledToEnd()
        val shape = RoundedCornerShape(topStart = cornerRadius.value)
        val sheetElevation = 0.dp
        val sheetBackground = AppTheme.colors.sheetBackground
        // The bottom padding equals the measured button area, which keeps the last list items
        // clear of the overlaid button; it is 0.dp before the first layout pass.
        val sheetModifier = Modifier
            .background(headerColor.value)
            .statusBarsPadding()
            .padding(bottom = buttonAreaHeight.value)
        // Remembered without keys, so the scaffold gets the same lambda instance on every
        // recomposition; it only writes the float state.
        val onSheetOffsetChanged: (Float) -> Unit = remember { { offset -> sheetOffset.floatValue = offset } }
        // sheetModifier is the sheet's (the scaffold's modifier is its whole area, over which home shows dimmed)
        HalfExpandableBottomSheetScaffold(
            Modifier,
            0.06f,
            onSheetOffsetChanged,
            sheetState,
            sheetContent = {
                SheetContent(
                    sheetModifier,
                    syncState = syncState,
                    sheetState = sheetState,
                    listState = listState,
                    subscriptions = subscriptions,
                    purchasedTickets = purchasedTickets,
                    hasDeutschlandTicket = hasDeutschlandTicket,
                    now = now,
                    onSubscriptionClick = onSubscriptionClick,
                    onPurchasedTicketClick = onPurchasedTicketClick,
                    onWalletReload = onWalletReload,
                    onInfoClick = onInfoClick,
                    onDeutschlandTicketClick = onDeutschlandTicketClick,
                    onDeutschlandTicketAdClick = onDeutschlandTicketAdClick,
                    onDeutschlandTicketHideAdClick = onDeutschlandTicketHideAdClick
                )
            },
            shape = shape,
            containerColor = sheetBackground,
            tonalElevation = sheetElevation
        )
        // The button follows the sheet down once the sheet is dragged below its half-expanded stop.
        val buttonOffset = remember(sheetState) {
            derivedStateOf {
                // positionOf gives NaN when the HalfExpanded anchor is not set yet, which maps to
                // no offset. For example, with the anchor at 800px and the sheet at 950px, the
                // button moves down 150px. At 600px the value is clamped to 0.
                val halfExpanded = sheetState.anchoredDraggableState.anchors.positionOf(SheetValue.HalfExpanded)
                if (halfExpanded.isNaN()) 0f else (sheetOffset.floatValue - halfExpanded).coerceAtLeast(0f)
            }
        }
        // This is the same empty-wallet condition that SheetContent uses for the ad. In that case
        // the button shows the not-interested text but still calls onBuyMoreTicketsClick.
        val buttonText = if (!hasDeutschlandTicket && purchasedTickets.isEmpty() && subscriptions.isEmpty()) {
            stringResource(R.string.wallet_dticket_ad_not_interested_action)
        } else {
            stringResource(R.string.aida_wallet_button_other_tickets)
        }
        val buttonColors = AppTheme.colors.secondaryButtonColors
        // onGloballyPositioned sits before the background and the paddings in the chain, so the
        // reported height includes the 24.dp bottom padding. That height is what the sheet pads by
        // and what the fading edge is lifted by.
        SecondaryOutlinedButton(
            Modifier
                .align(Alignment.BottomCenter)
                .offset(remember(buttonOffset) { StateLambda(11, buttonOffset) })
                .fillMaxWidth()
                .onGloballyPositioned { buttonAreaHeight.value = with(density) { it.size.height.toDp() } }
                .background(AppTheme.colors.sheetBackground)
                .padding(horizontal = 32.dp)
                .padding(bottom = 24.dp),
            buttonText,
            testTag = "Wallet.tickets",
            colors = buttonColors,
            onClick = onBuyMoreTicketsClick
        )
        // The fading edge is shown while the list can still scroll further down.
        val showFadingEdge = !(isScrolledToEnd.value as Boolean)
        FadingEdge(
            Modifier
                .align(Alignment.BottomCenter)
                .offset { IntOffset(0, (buttonOffset.value as Number).toFloat().roundToInt() - buttonAreaHeight.value.roundToPx()) },
            showFadingEdge
        )
    }
    // Read during composition so that both effects below act on the settled value, not on the
    // in-flight drag position.
    val sheetValue = sheetState.anchoredDraggableState.currentValue as SheetValue
    val hidden = walletHidden.value
    // Restarts whenever hidden or sheetValue changes. The block is rebuilt only when sheetValue or
    // onWalletHidden changes, and it receives walletHidden so it can read or write the flag.
    LaunchedEffect(
        hidden,
        sheetValue,
        remember(sheetValue, onWalletHidden) { CollapseWhenHiddenEffect(sheetValue, onWalletHidden, walletHidden, null) as suspend CoroutineScope.() -> Unit }
    )
    // SideEffect runs after every successful recomposition, not only when sheetValue changes: a
    // settled sheet that is not collapsed marks the wallet as shown.
    SideEffect { if (sheetValue != SheetValue.Collapsed) walletHidden.value = true }
}

/**
 * A right-aligned "hide" label with a close icon. The clip comes before the clickable so the click
 * feedback stays inside the clickArea shape. The outer 8/2 dp padding lies outside the touch area
 * and the inner 8.dp lies inside it.
 */
@Composable
fun DeutschlandTicketHideAd(
    modifier: Modifier = Modifier,
    onAdHideClicked: () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .clip(AppTheme.shapes.clickArea)
                .testTagClickable("Wallet.DeutschlandTicketHideAd", onClick = onAdHideClicked)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = stringResource(R.string.wallet_dticket_ad_hide)
            val textStyle = AppTheme.typography.smallLabel
            val textColor = AppTheme.colors.secondaryText
            Text(text, color = textColor, style = textStyle)
            val painter = painterResource(R.drawable.ic_close_big)
            val tint = ColorFilter.tint(AppTheme.colors.secondaryText)
            // The icon has no content description; the Text beside it carries the label for the
            // whole clickable row.
            Image(
                painter,
                null,
                Modifier.padding(start = 4.dp).size(16.dp),
                colorFilter = tint
            )
        }
    }
}

/**
 * Wraps a single LazyColumn whose items all come from WalletListContent, which receives every
 * list, flag and callback. When no listState is passed, the list keeps its own remembered state.
 */
@Composable
fun SheetContent(
    modifier: Modifier = Modifier,
    syncState: UiState,
    sheetState: ExpandableSheetState,
    listState: LazyListState = rememberLazyListState(),
    subscriptions: ImmutableList<AnnouncementSubscription>,
    purchasedTickets: ImmutableList<PurchaseMapping>,
    hasDeutschlandTicket: Boolean,
    now: OffsetDateTime,
    onSubscriptionClick: (AnnouncementSubscription) -> Unit,
    onPurchasedTicketClick: (PurchaseMapping) -> Unit,
    onWalletReload: () -> Unit,
    onInfoClick: () -> Unit,
    onDeutschlandTicketClick: () -> Unit,
    onDeutschlandTicketAdClick: () -> Unit,
    onDeutschlandTicketHideAdClick: () -> Unit
) {
    // The Deutschland-Ticket ad is shown only when the wallet holds nothing at all
    val showDeutschlandTicketAd = !hasDeutschlandTicket && purchasedTickets.isEmpty() && subscriptions.isEmpty()
    Column(modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(bottom = if (showDeutschlandTicketAd) 0.dp else 40.dp),
            content = WalletListContent(
                hasDeutschlandTicket,
                purchasedTickets,
                showDeutschlandTicketAd,
                sheetState,
                onDeutschlandTicketHideAdClick,
                syncState,
                onWalletReload,
                onDeutschlandTicketClick,
                onDeutschlandTicketAdClick,
                subscriptions,
                now,
                onInfoClick,
                onSubscriptionClick,
                onPurchasedTicketClick
            )
        )
    }
}

/**
 * A reload row whose click launches flagResetEffect in a scope tied to this composable, passing
 * isReloading and reloadRequested. The icon state is derived from syncState, those flags and the
 * progress of a one-second animation.
 */
@Composable
fun SyncButton(
    modifier: Modifier = Modifier,
    syncState: UiState,
    onSyncButtonClick: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    Box(modifier) {
        // isReloading forces LOADING regardless of syncState; reloadRequested is shared between
        // the click handler and the sync-state effect.
        val isReloading = remember { mutableStateOf(false) }
        val reloadRequested = remember { mutableStateOf(false) }
        val animationTarget = remember { mutableFloatStateOf(0f) }
        // While animatedValue still lags animationTarget, the result branch below is chosen. For
        // example, if the target jumps from 0 to 1, the outcome icon shows for about 1000ms, then
        // RELOADABLE returns.
        val animatedValue = animateFloatAsState(animationTarget.floatValue, tween(1000))
        // Keyed on syncState, so each new sync state restarts ResetOffsetEffect, which can move
        // animationTarget.
        LaunchedEffect(syncState, ResetOffsetEffect(syncState, reloadRequested, animationTarget, null) as suspend CoroutineScope.() -> Unit)
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 10.dp, bottom = 4.dp)
                .clip(AppTheme.shapes.clickArea)
                .testTagClickable(
                    "Wallet.reload",
                    onClick = { coroutineScope.launch { flagResetEffect(isReloading, onSyncButtonClick, reloadRequested) } }
                )
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = stringResource(R.string.common_reload)
            val textStyle = AppTheme.typography.label
            Text(
                text,
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.End,
                style = textStyle
            )
            // While the result animation is still running the outcome is shown, afterwards the reload icon
            val buttonState = if (isReloading.value) {
                SyncButtonState.LOADING
            } else if (animationTarget.floatValue - animatedValue.value != 0f) {
                // IdleState counts as ERROR and LoadingState as LOADING; any other UiState shows
                // SUCCESS.
                when (syncState) {
                    is IdleState -> SyncButtonState.ERROR
                    is LoadingState -> SyncButtonState.LOADING
                    else -> SyncButtonState.SUCCESS
                }
            } else {
                // Without a running animation, IdleState and any finished state both offer a
                // reload; only LoadingState shows LOADING.
                when (syncState) {
                    is IdleState -> SyncButtonState.RELOADABLE
                    is LoadingState -> SyncButtonState.LOADING
                    else -> SyncButtonState.RELOADABLE
                }
            }
            // Swaps the icon with the shared fade transition whenever buttonState changes, so each
            // change of state animates instead of jumping.
            AnimatedContent(
                targetState = buttonState,
                modifier = Modifier.padding(end = 2.dp),
                transitionSpec = ModifierSemanticsLambda.fadeTransition as AnimatedContentTransitionScope<SyncButtonState>.() -> ContentTransform,
                content = { WalletStatusIconContent(it) }
            )
        }
    }
}
