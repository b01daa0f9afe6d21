/*
 * Draws one of several composable bodies, chosen by the ScreenLambda's selector, from its three
 * captured values first, second and third, each cast to the type that kind expects. invokeOther is
 * the untyped entry point. It casts its arguments and forwards selectors 0, 4, 6 and any selector
 * it does not list to invokeAnimated, and 1 and 2 to invokePadding. It draws kinds 5 and 7 itself.
 * Every body opens traceEventStart and closes traceEventEnd only while a trace is in progress.
 * Each remembered value sits inside a replaceable group, so the composer finds its slot at the
 * same position between recompositions.
 */
package app.screen.lambdas

// Kinds of the ScreenLambda bag that no built code creates, kept out of it so that kind 3 (the
// add-favourite-line screen's line click) builds: 0, 4, 6 and above 7 the AnimatedVisibilityScope
// bodies, 1 and 2 the PaddingValues bodies, 5 a dropdown menu column and 7 the excluded transport
// type icon that ui/component/TransportationTypeButtonKt.java (a compiled form) creates.

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import favorites.setplace.ScreenActionLambda
import settings.appinfo.SelectOptionAction
import station.detail.DetailData
import station.detail.RefreshDoneState
import station.detail.RefreshIdleState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.TooltipViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel
import app.ui.event.SearchClick
import app.util.withBlock
import app.flow2.ComposeUtils
import app.routeoptions.IconPairRouteOption
import app.route.compose.LocalOpacities
import app.route.compose.ThemeOpacities
import app.route.detail.DividerComposable
import app.parcel.Line
import app.tracking.LoadState
import app.tracking.SuccessState
import aida.AidaSubscription
import bravitor.ModifierConfig
import announcements.overview.AnnouncementsLambda
import analytics.AddLineErrorHandler
import analytics.ToggleFavoriteCoroutine
import tooltip.TooltipState
import tooltip.ui.TooltipPopup
import ui.component.ExpandableSheetState
import ui.component.ExtendedFloatingActionButton
import ui.component.RefreshOverlay
import ui.component.ReloadRefreshValue
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * Picks the body by selector: 0 is a selection dialog's content, 4 the ticket button and 6 the
 * refresh overlay. Every other value draws the tooltip popup, so an unexpected selector lands
 * there instead of failing.
 */
internal fun ScreenLambda.invokeAnimated(
    animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int
) {
    when (this.selector) {
        0 -> {
            if (isTraceInProgress()) {
                traceEventStart(
                    1036992892,
                    changed,
                    -1,
                    "de.zenbetro.info.common.compose.host.selection.SelectionDialogHost.<anonymous> (SelectionDialogHost.kt:128)"
                )
            }
            // A null options value draws nothing, but the trace opened above is still closed at
            // the end of this branch.
            val options = first as OptionsState?
            if (options != null) {
                @Suppress("UNCHECKED_CAST")
                val content = second as (OptionsState, () -> Unit, Composer, Int) -> Unit
                // The group wraps the remember lookup, so the slot that rememberedValue reads
                // keeps its position on every pass.
                composer.startReplaceableGroup(-148363352)
                val state = third as MutableState<*>
                // The dismiss callback is rebuilt from the state holder when the state object
                // differs from the last composition or the slot is still empty. Otherwise the
                // value already in the slot is used.
                val invalid = composer.changed(state)
                val remembered = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val onDismiss = (if (invalid || remembered === Composer.Empty)
                    ComposeUtils.rememberStateHolder(state, 0, composer) else remembered) as () -> Unit
                composer.endReplaceableGroup()
                content.invoke(options, onDismiss, composer, 0)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        4 -> {
            if (isTraceInProgress()) {
                traceEventStart(
                    2097007060,
                    changed,
                    -1,
                    "de.zenbetro.info.feature.route.screen.detail.RouteDetailScreen.<anonymous>.<anonymous>.<anonymous> (RouteDetailScreen.kt:591)"
                )
            }
            val text = stringResource(R.string.route_detail_ticket, composer, 0)
            val icon = painterResource(R.drawable.ic_ticket, composer, 0)
            // Only a SuccessState carries a count, so any other load state, or null, gives no
            // badge. For example, a count of 3 becomes a DividerComposable(3) badge, while 0 or a
            // null count gives null.
            val success = (first as LoadState?) as? SuccessState
            // Badge only for a positive count.
            val badge: ComposableLambda? = success?.count
                ?.takeIf { it.toInt() > 0 }
                ?.let { composableLambda(composer, -853741553, true, DividerComposable(it.toInt())) }
            // The fifth argument is the negation of the sheet's isVisible, so it is true while the
            // expandable sheet is hidden. The click callback comes from third.
            @Suppress("UNCHECKED_CAST")
            ExtendedFloatingActionButton(
                null,
                text,
                "RouteDetailScreen.Ticket",
                icon,
                !(second as ExpandableSheetState).isVisible(),
                null,
                null,
                0L,
                0L,
                null,
                third as () -> Unit,
                badge,
                composer,
                4480,
                0,
                993
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        6 -> {
            if (isTraceInProgress()) {
                traceEventStart(
                    754900981,
                    changed,
                    -1,
                    "de.zenbetro.info.feature.station.screen.detail.StationDetailBottomSheetContent.<anonymous>.<anonymous> (StationDetailBottomSheetContent.kt:177)"
                )
            }
            // The overlay's flag is true only for a RefreshIdleState. Its value is taken from a
            // RefreshDoneState and otherwise defaults to ReloadRefreshValue, so a null detail
            // gives false with ReloadRefreshValue.
            val detail = first as DetailData?
            val visible = detail is RefreshIdleState
            val refreshValue = (detail as? RefreshDoneState)?.refreshOverlayValue
                ?: ReloadRefreshValue
            // Reading the State of Dp in third during composition means a change to it recomposes
            // this body. Only the raw float inside the Dp is passed on.
            @Suppress("UNCHECKED_CAST")
            RefreshOverlay(
                null,
                refreshValue,
                visible,
                0L,
                (third as State<Dp>).value.value,
                second as () -> Unit,
                composer,
                64,
                9
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        else -> {
            if (isTraceInProgress()) {
                traceEventStart(
                    2012154307,
                    changed,
                    -1,
                    "de.zenbetro.info.ui.host.AppTooltipHost.<anonymous> (AppTooltipHost.kt:46)"
                )
            }
            // The tooltip comes from first when present and otherwise falls back to the current
            // value of the MutableState in third.
            var tooltip = first as TooltipState?
            if (tooltip == null) {
                @Suppress("UNCHECKED_CAST")
                tooltip = (third as MutableState<TooltipState?>).value
                // When neither source holds a tooltip, the trace is closed before the early
                // return, so the traceEventStart above stays paired with an end.
                if (tooltip == null) {
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    return
                }
            }
            // The popup's content is a composable lambda built around the TooltipViewModel taken
            // from second.
            TooltipPopup(
                tooltip,
                composableLambda(
                    composer,
                    281843609,
                    true,
                    AnnouncementsLambda(second as TooltipViewModel, 4)
                ),
                composer,
                56
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/**
 * Selector 1 draws qualevex.Content, and every other selector, 2 included, draws
 * aida.preview.Content. Both branches use the same change-bit and skip rule.
 */
internal fun ScreenLambda.invokePadding(paddingValues: PaddingValues, composer: Composer, changed: Int) {
    var dirty = changed
    when (this.selector) {
        1 -> {
            // When the caller left the padding's change bits (mask 0xe) unset, they are filled in
            // from composer.changed: 4 if the padding differs from the last pass, 2 if it is the
            // same.
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (!composer.changed(paddingValues)) 2 else 4
            }
            // The body is skipped only when the bits under mask 0x5b equal 18 and the composer
            // allows skipping. For example, a changed value of 16 with an unchanged padding gives
            // dirty 18, which masks to 18 and skips. A changed padding gives 20, which masks to 16
            // and runs the body.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        578838462,
                        dirty,
                        -1,
                        "de.zenbetro.info.feature.aida.screen.added.QualeVexScreen.<anonymous> (QualeVexScreen.kt:104)"
                    )
                }
                // Padding is the fourth argument here, so its change bits (dirty and 0xe) are
                // shifted left by nine into the 0x1c00 range before the fixed 0x48 bits are or-ed
                // in.
                qualevex.Content(
                    first as AidaSubscription,
                    second as OffsetDateTime,
                    third as String,
                    paddingValues,
                    composer,
                    ((dirty shl 9) and 0x1c00) or 0x48
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        else -> {
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (!composer.changed(paddingValues)) 2 else 4
            }
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        815182936,
                        dirty,
                        -1,
                        "de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionScreen.<anonymous> (PreviewAidaSubscriptionScreen.kt:148)"
                    )
                }
                // Padding is the first argument here, so its change bits pass through unshifted as
                // dirty and 0xe.
                aida.preview.Content(
                    paddingValues,
                    first as ModifierConfig,
                    second as String,
                    third as String,
                    composer,
                    dirty and 0xe
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}

/**
 * Casts p1 and p2 to the scope and Composer each kind expects and converts p3 from any Number to
 * Int. A wrong argument type throws ClassCastException. Whatever the selector, the result is Unit.
 */
internal fun ScreenLambda.invokeOther(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (this.selector) {
        0 -> invokeAnimated(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())

        1 -> invokePadding(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())

        // Selector 2 reaches the else branch of invokePadding, the preview content.
        2 -> invokePadding(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())

        4 -> invokeAnimated(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())

        // Draws one dropdown menu item for each pair in first. An empty list draws no items but
        // still opens and closes the trace.
        5 -> {
            val columnScope = p1 as ColumnScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Under mask 0x51 the changed bits must be exactly 16 for a skipping composer to jump
            // to the group end. Any other pattern redraws every item.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -434418117,
                        changed,
                        -1,
                        "de.zenbetro.info.feature.settings.screen.appinfo.SendDisturbanceNotificationDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SendDisturbanceNotificationDialog.kt:103)"
                    )
                }
                @Suppress("UNCHECKED_CAST")
                val list = first as List<Pair<String, String>>
                val selectedState = third as MutableState<*>
                val expandedState = second as MutableState<*>
                for (option in list) {
                    val title = option.first
                    val location = option.second
                    // Each item gets its own replaceable group, so the remembered click action for
                    // one pair keeps its own slot across recompositions.
                    composer.startReplaceableGroup(1654200991)
                    // The SelectOptionAction is recreated and stored only when the pair's second
                    // value differs from the last pass or the slot is empty. It captures both the
                    // selected and the expanded state holders.
                    val invalid = composer.changed(location)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = SelectOptionAction(location, selectedState, expandedState, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    // The item's content lambda receives both strings of the pair, and the
                    // remembered action serves as its click handler.
                    DropdownMenuItem(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        composableLambda(
                            composer,
                            1040547447,
                            true,
                            ScreenActionLambda(3, title, location)
                        ),
                        composer,
                        196608,
                        30
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        // Selector 6 and every selector not listed in this when go to invokeAnimated.
        6 -> invokeAnimated(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())

        // Draws the transport type icon. first supplies the icon pair, second the content
        // description and third the base modifier, which is passed through ComposeUtils.withSpSize
        // with 20.
        7 -> {
            val isExcluded = p1 as Boolean
            val composer = p2 as Composer
            var dirty = (p3 as Number).toInt()
            // Uses the same fill rule as invokePadding, applied to the Boolean: 4 when it changed,
            // 2 when it did not.
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (composer.changed(isExcluded)) 4 else 2
            }
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -325427993,
                        dirty,
                        -1,
                        "de.zenbetro.info.ui.component.VehicleIcon.<anonymous> (ExcludeTransportationTypeButton.kt:135)"
                    )
                }
                // The two branches use distinct group keys, so the composer can tell which branch
                // ran. An excluded type shows selectedIconRes at the high-emphasis opacity; any
                // other shows iconRes at the medium one.
                if (isExcluded) {
                    composer.startReplaceableGroup(-1871709666)
                    val painter = painterResource((first as IconPairRouteOption).selectedIconRes(), composer, 0)
                    val contentDescription = second as String?
                    val modifier = ComposeUtils.withSpSize(20, composer, 6, third as Modifier)
                    // This inner trace brackets the read of the opacities from the LocalOpacities
                    // composition local.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1932040525,
                            0,
                            -1,
                            "de.zenbetro.info.common.compose.theme.HvvTheme.<get-opacities> (HvvTheme.kt:27)"
                        )
                    }
                    val opacities: ThemeOpacities = composer.consume(LocalOpacities)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    Image(
                        painter,
                        contentDescription,
                        modifier.alpha(opacities.emphasisHigh),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        8,
                        120
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1871709349)
                    val painter = painterResource((first as IconPairRouteOption).iconRes, composer, 0)
                    val contentDescription = second as String?
                    val modifier = ComposeUtils.withSpSize(20, composer, 6, third as Modifier)
                    // Same opacity read as in the excluded branch; only the emphasis level chosen
                    // below differs.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1932040525,
                            0,
                            -1,
                            "de.zenbetro.info.common.compose.theme.HvvTheme.<get-opacities> (HvvTheme.kt:27)"
                        )
                    }
                    val opacities: ThemeOpacities = composer.consume(LocalOpacities)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    Image(
                        painter,
                        contentDescription,
                        modifier.alpha(opacities.emphasisMedium),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        8,
                        120
                    )
                    composer.endReplaceableGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        else -> invokeAnimated(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
    }
    // Every kind draws or forwards as a side effect, so the call's value is always Unit.
    return Unit
}
