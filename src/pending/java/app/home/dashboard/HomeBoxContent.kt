/*
 * Lays out the home screen inside a box as a half-expandable bottom sheet scaffold.
 * HomeSheetLayout supplies the sheet and HomeScreenContent supplies the body. invoke first
 * remembers shared state: a composition coroutine scope, a lazy list state, a saved float offset
 * and a sheet height. It then starts two effects and a back handler that share that scope.
 * HomeScreenContent builds a setter for the sheet height, and a fraction derived from that height
 * is animated into the scaffold, while the sheet's corner radius animates with expansion.
 */
package app.home.dashboard

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.departure.DepartureResult
import app.departure.BookmarkedConnectionBodyContent as DetailData
import app.linecolor.MoinTheme
import app.layout.HeightFractionProvider
import app.saveable.SaveableInitializers
import dashboard.DashboardTooltipState as DashboardState
import kotlinx.coroutines.CoroutineScope
import ui.component.ExpandableSheetState as BottomSheetState2
import ui.component.SheetValue as BottomSheetValue2
import ui.component.HalfExpandableBottomSheetScaffold
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext

/**
 * None of the callbacks is called here. Those from onItemClick to onExpandClick go to
 * HomeSheetLayout, and those from onDismiss on go to HomeScreenContent, while sheetValue,
 * sheetState and anchoredState drive the effects.
 */
class HomeBoxContent(
    val sheetValue: BottomSheetValue2,
    val sheetState: BottomSheetState2,
    val context: Context,
    val anchoredState: AnchoredDraggableState<*>,
    val repository: MoinTheme,
    val viewModel: DashboardState,
    val onItemClick: Function1<*, *>,
    val onSearchClick: () -> Unit,
    val onOpenDetails: Function1<*, *>,
    val onLocalityChange: Function2<*, *, *>,
    val onDepartureClick: Function1<*, *>,
    val onRouteRequest: Function2<*, *, *>,
    val onStationClick: Function1<*, *>,
    val onCloseClick: () -> Unit,
    val onLineClick: Function1<*, *>,
    val onFavoriteClick: Function1<*, *>,
    val onTabChange: Function1<*, *>,
    val onFilterChange: Function1<*, *>,
    val onLocalitySelect: Function2<*, *, *>,
    val onMessageClick: Function1<*, *>,
    val onRetryClick: Function1<*, *>,
    val onScrollChange: Function1<*, *>,
    val onExpandClick: () -> Unit,
    val departure: DepartureResult,
    val detail: DetailData,
    val localTime: LocalDateTime,
    val onDismiss: Function3<*, *, *, *>,
    val onSelectPlace: Function4<*, *, *, *, *>,
    val onSearch: Function2<*, *, *>,
    val onOpenMap: Function2<*, *, *>,
    val onNavigate: () -> Unit,
    val onBack: () -> Unit,
    val onRefresh: Function1<*, *>,
    val onLocalitySet: () -> Unit,
    val onCollapse: () -> Unit,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    /**
     * Runs as the content of a BoxWithConstraintsScope, whose maxHeight feeds the height fraction
     * below.
     */
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the low bits of changed say nothing about boxScope, the composer is asked, and 4
        // (changed) or 2 (unchanged) is ORed in; changed 0 with an unchanged scope gives dirty 2.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(boxScope)) 4 else 2
        }
        // The body is skipped only if dirty masked with 0x5b equals 18 and the composer is
        // skipping. Dirty 2 from the example masks to 2 and recomposes, so the extra 16 bit must
        // come from the caller's changed.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing brackets the body only while a trace is in progress, and the end call at the
            // bottom uses the same check so start and end stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1863709762,
                    dirty,
                    -1,
                    "de.zenbetro.info.feature.home.screen.home.HomeScreen.<anonymous> (HomeScreen.kt:616)"
                )
            }
            val remembered = androidx.compose.animation.b_2.s(composer, 773894976, -492369756)
            // An Empty slot means first composition, so a new composition coroutine scope is
            // created with this composer; otherwise the stored holder is reused and every
            // recomposition gets the same scope.
            val scopeHolder = if (remembered === Composer.Empty) {
                androidx.compose.animation.b_2.k(
                    createCompositionCoroutineScope(EmptyCoroutineContext, composer),
                    composer
                )
            } else {
                remembered
            }
            composer.endReplaceableGroup()
            // renderScope is the single scope shared by the back handler and both launched
            // effects.
            val renderScope: CoroutineScope =
                (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
            composer.endReplaceableGroup()

            // One list state, starting at item 0 with offset 0, is shared by the scroll effect and
            // HomeSheetLayout, so both see the same scroll position.
            val listState = rememberLazyListState(0, 0, composer, 0, 3)

            // Keyed on sheetValue, so the effect restarts with a fresh SheetListScrollEffect each
            // time the sheet value changes.
            LaunchedEffect(sheetValue, SheetListScrollEffect(sheetState, renderScope, listState, null), composer, 64)

            // The offset float is created by FloatStateFactory with no inputs and kept through
            // saved instance state; it is handed only to SheetAnchorEffect.
            val offsetState = rememberSaveable(
                arrayOf<Any>(),
                null,
                null,
                SaveableInitializers.FloatStateFactory,
                composer,
                3080,
                6
            ) as MutableFloatState

            // sheetHeight is remembered once, starting as Dp.Unspecified. HomeScreenContent
            // receives it and builds from it the height setter passed to Content, which is how the
            // height reaches the fraction below.
            composer.startReplaceableGroup(144832288)
            var rememberedHeight = composer.rememberedValue()
            if (rememberedHeight === Composer.Empty) {
                rememberedHeight = mutableStateOf(Dp.Unspecified)
                composer.updateRememberedValue(rememberedHeight)
            }
            val sheetHeight = rememberedHeight as MutableState<Dp>
            composer.endReplaceableGroup()

            // Animates the corner toward 0 dp when the sheet is expanded and 20 dp otherwise.
            val cornerRadius = animateDpAsState(
                (if (sheetState.isExpanded) 0 else 20).dp, null, null, null, composer, 0, 14
            )

            // Reading sheetHeight.value during composition makes this body recompose when the
            // height changes; heightValue and maxHeight then serve as keys for the derived state.
            val heightValue = sheetHeight.value.value
            val maxHeight = boxScope.maxHeight.value
            composer.startReplaceableGroup(144832482)
            // The derived fraction is rebuilt on first composition or when the sheet height or the
            // box's max height changes; otherwise the stored derived state is reused.
            val invalid = composer.changed(heightValue) or composer.changed(maxHeight)
            var rememberedFraction = composer.rememberedValue()
            if (invalid || rememberedFraction === Composer.Empty) {
                rememberedFraction = derivedStateOf(HeightFractionProvider(8, boxScope, sheetHeight))
                composer.updateRememberedValue(rememberedFraction)
            }
            val fraction = rememberedFraction as State<Float>
            composer.endReplaceableGroup()

            // A fraction of 0 falls back to 0.2.
            var targetFraction: Float? = fraction.value
            // For example, a derived 0f becomes null and the sheet animates toward 0.2, while 0.35
            // is used as is.
            if (targetFraction == 0f) {
                targetFraction = null
            }
            // The scaffold receives the animated value rather than the raw fraction, so height
            // changes glide instead of jumping.
            val animatedFraction = animateFloatAsState(
                targetFraction ?: 0.2f, null, 0f, null, null, composer, 0, 30
            )

            // Back presses are intercepted only while the sheet is visible; when it is hidden they
            // go to other handlers.
            BackHandler(sheetState.isVisible, CollapseSheetAction(renderScope, sheetState, 0), composer, 0, 0)

            // Keyed on the sheetState instance rather than its value, so this effect keeps running
            // as the sheet moves and restarts only if a different state object is passed.
            LaunchedEffect(
                sheetState,
                SheetAnchorEffect(sheetState, renderScope, context, offsetState, anchoredState, null),
                composer,
                72
            )

            // Only the top-start corner is rounded; the other corners stay square.
            val shape = RoundedCornerShape(topStart = cornerRadius.value)

            // The first lambda builds the sheet from HomeSheetLayout with the shared listState,
            // and the second builds the screen body from HomeScreenContent with sheetHeight. Each
            // lambda is registered under a fixed key with tracking enabled.
            HalfExpandableBottomSheetScaffold(
                Modifier.fillMaxSize(),
                animatedFraction.value,
                null,
                sheetState,
                2.0f,
                composableLambda(
                    composer,
                    1421413215,
                    true,
                    HomeSheetLayout(
                        repository,
                        sheetState,
                        anchoredState,
                        viewModel,
                        listState,
                        onItemClick,
                        onSearchClick,
                        onOpenDetails,
                        onLocalityChange,
                        onDepartureClick,
                        onRouteRequest,
                        onStationClick,
                        onCloseClick,
                        onLineClick,
                        onFavoriteClick,
                        onTabChange,
                        onFilterChange,
                        onLocalitySelect,
                        onMessageClick,
                        onRetryClick,
                        onScrollChange,
                        onExpandClick,
                    )
                ),
                false,
                shape,
                0.dp,
                0L,
                0L,
                40.dp,
                0f,
                composableLambda(
                    composer,
                    2017435565,
                    true,
                    HomeScreenContent(
                        sheetState,
                        departure,
                        detail,
                        localTime,
                        onDismiss,
                        onSelectPlace,
                        onSearch,
                        onOpenMap,
                        onNavigate,
                        onBack,
                        onRefresh,
                        onLocalitySet,
                        onCollapse,
                        sheetHeight,
                    )
                ),
                composer,
                100888582,
                3120,
                5700,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
