package app.home.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.departure.DepartureResult
import app.departure.BookmarkedConnectionBodyContent as DetailData
import ui.component.ExpandableSheetState as BottomSheetState2
import java.time.LocalDateTime

/**
 * Content lambda for the home screen that runs with the scaffold's padding and forwards the
 * captured values and callbacks to HomeContentKt.Content.
 */
class HomeScreenContent(
    val sheetState: BottomSheetState2,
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
    val loadingState: MutableState<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // When the changed flags show nothing new and the composer allows skipping, the whole
        // group is skipped and the previous output is kept.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2017435565,
                    changed,
                    -1,
                    "de.zenbetro.info.feature.home.screen.home.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:695)"
                )
            }
            // The group key must stay stable across recompositions, or the remembered updater
            // would be rebuilt and lose its identity.
            composer.startReplaceableGroup(823972372)
            var onLocalityChanged = composer.rememberedValue()
            // The height setter is created only on the first composition and then reused, so
            // Content receives the same callback instance every time.
            if (onLocalityChanged === Composer.Empty) {
                onLocalityChanged = { height: Dp -> (loadingState as MutableState<Dp>).value = height }
                composer.updateRememberedValue(onLocalityChanged)
            }
            composer.endReplaceableGroup()

            // The argument order must match Content's parameter list exactly, because every
            // callback has an erased type and a swap would not be caught at compile time.
            // Content is an ordinary composable: it runs as a composable lambda under this
            // body's composer.
            val content: @Composable () -> Unit = { Content(
                sheetState,
                onLocalityChanged as (Dp) -> Unit,
                departure,
                detail,
                localTime,
                onDismiss as (Any?, Any?, Any?) -> Unit,
                onSelectPlace as (Any?, Any?, Any?, Any?) -> Unit,
                onSearch as (Any?, Any?) -> Unit,
                onOpenMap as (Any?, Any?) -> Unit,
                onNavigate,
                onBack,
                onRefresh as (Any?) -> Unit,
                onLocalitySet,
                onCollapse,
            ) }
            (content as (Composer, Int) -> Unit)(composer, 0)
            // This closes the trace section opened above and only runs when tracing is active, so
            // start and end stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
