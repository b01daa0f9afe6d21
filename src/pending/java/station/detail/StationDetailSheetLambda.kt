/*
 * Builds the bottom sheet body from remembered flags. These are isDragging, prematureScroll, the
 * touch start, a derived "scrolled past content" state and a content height flag. From them it
 * animates the bottom padding and passes header and list content to CollapsableHeaderScaffold. A
 * SheetMotionSpy, attached with motionEventSpy, receives the touch start, the dragging flag and
 * the height flag. SheetCollapseObserver, launched once, receives the sheet controller and
 * prematureScroll. Each remembered value is rebuilt when its keys change, so the derived states
 * follow the flags they read.
 */
package station.detail

import android.view.MotionEvent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.database.entity.locality.Place
import gestures.SheetMotionSpy
import kotlin.jvm.internal.Lambda
import support.rememberIsScrolledToEnd
import support.rememberIsScrolledToStart
import ui.component.BottomSheetState
import ui.component.CollapsableHeaderScaffold

/**
 * Content of the station detail bottom sheet's BoxWithConstraints.
 */
class StationDetailSheetLambda(
    val listState: LazyListState,
    val detailState: DetailState,
    val dragState: AnchoredDraggableState<*>,
    val sheetController: BottomSheetState,
    val place: Place,
    val peekHeight: Float,
    val onAnnouncementClick: Function2<*, *, *>,
    val onRouteClick: Function2<*, *, *>,
    val onStopClick: Function2<*, *, *>,
    val detailData: DetailData?,
    val onDismiss: Function1<*, *>,
    val itemContent: Function3<*, *, *, *>,
    val onRetry: Function1<*, *>,
    val onBack: Function0<*>
) : Lambda<Unit>(3), (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        // If the 0xe bits are empty, the scope's change is looked up: 4 when it changed, 2 when
        // not.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // With the masked flags at 18 and the composer skipping, the whole body is skipped and the
        // remembered values stay.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1162308069, dirty, -1, "de.zenbetro.info.feature.station.screen.detail.StationDetailBottomSheet.<anonymous> (StationDetailBottomSheet.kt:176)")
            }
            val density = composer.consume(LocalDensity)
            // Each remembered value sits in its own replaceable group with a fixed key, so the
            // next composition finds it in the same slot.
            composer.startReplaceableGroup(-545020388)
            var isDraggingValue = composer.rememberedValue()
            // Composer.Empty appears only on the first composition, so the flag starts false and
            // then persists.
            if (isDraggingValue === Composer.Empty) {
                isDraggingValue = mutableStateOf(false)
                composer.updateRememberedValue(isDraggingValue)
            }
            @Suppress("UNCHECKED_CAST")
            val isDragging = isDraggingValue as MutableState<Boolean>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-545020320)
            // prematureScroll starts false; the derived states below read it, and
            // SheetCollapseObserver receives it.
            var prematureScrollValue = composer.rememberedValue()
            if (prematureScrollValue === Composer.Empty) {
                prematureScrollValue = mutableStateOf(false)
                composer.updateRememberedValue(prematureScrollValue)
            }
            @Suppress("UNCHECKED_CAST")
            val prematureScroll = prematureScrollValue as MutableState<Boolean>
            composer.endReplaceableGroup()

            // The touch start position is reset whenever the dragging flag changes
            val dragging = isDragging.value
            composer.startReplaceableGroup(-545020261)
            val draggingChanged = composer.changed(dragging)
            var touchStartValue = composer.rememberedValue()
            // Offset.Unspecified means no touch start is stored; each flip of dragging, true or
            // false, starts over from it.
            if (draggingChanged || touchStartValue === Composer.Empty) {
                touchStartValue = mutableStateOf(Offset.Unspecified)
                composer.updateRememberedValue(touchStartValue)
            }
            @Suppress("UNCHECKED_CAST")
            val touchStart = touchStartValue as MutableState<Offset>
            composer.endReplaceableGroup()

            val listState = this.listState
            val isScrolledToStart: State<Boolean> = rememberIsScrolledToStart(listState, composer, 0)
            val isScrolledToEnd: State<Boolean> = rememberIsScrolledToEnd(listState, composer)

            // Reading the flag here makes its value a key, so the derived state below is rebuilt
            // when it flips.
            val premature = readBoolean(prematureScroll)
            composer.startReplaceableGroup(-545020034)
            val prematureChanged = composer.changed(premature)
            var pastContentValue = composer.rememberedValue()
            if (prematureChanged || pastContentValue === Composer.Empty) {
                // True only while prematureScroll is set and the list rests at either end; for
                // example, premature true at the start gives true, and premature false gives false
                // anywhere.
                pastContentValue = derivedStateOf { prematureScroll.value && (isScrolledToEnd.value || isScrolledToStart.value) }
                composer.updateRememberedValue(pastContentValue)
            }
            @Suppress("UNCHECKED_CAST")
            val hasScrollablePastContent = pastContentValue as State<Boolean>
            composer.endReplaceableGroup()

            val draggingNow = isDragging.value
            val pastContent = hasScrollablePastContent.value
            val prematureNow = readBoolean(prematureScroll)
            composer.startReplaceableGroup(-545019865)
            // A flip in dragging, past content or premature rebuilds the height flag.
            val heightKeysChanged = composer.changed(draggingNow) or composer.changed(pastContent) or composer.changed(prematureNow)
            var contentHeightValue = composer.rememberedValue()
            if (heightKeysChanged || contentHeightValue === Composer.Empty) {
                // For example, premature true with dragging true gives true even when not past
                // content, while premature false always gives false.
                contentHeightValue = mutableStateOf(
                    readBoolean(prematureScroll) && (hasScrollablePastContent.value || isDragging.value)
                )
                composer.updateRememberedValue(contentHeightValue)
            }
            @Suppress("UNCHECKED_CAST")
            val contentHeight = contentHeightValue as MutableState<Boolean>
            composer.endReplaceableGroup()

            // The padding animates to 8 dp only when the list has left its start and the height
            // flag is false; otherwise it is 0 dp.
            val containerBottomPadding: State<Dp> = animateDpAsState(
                if (!isScrolledToStart.value && !contentHeight.value) 8.dp else 0.dp,
                null, null, null, composer, 0, 14
            )
            // Keyed on Unit, the effect starts once when this enters composition and is not
            // restarted by recomposition.
            LaunchedEffect(Unit, SheetCollapseObserver(sheetController, prematureScroll), composer, 70)

            composer.startReplaceableGroup(-545017512)
            // The spy is rebuilt when the scope changed (masked bits equal 4) or when the touch
            // start, density, height flag or past content state differ.
            val spyKeysChanged = ((dirty and 0xe) == 4) or
                (composer.changed(touchStart) or composer.changed(density)) or
                composer.changed(contentHeight) or
                composer.changed(hasScrollablePastContent)
            var spyValue = composer.rememberedValue()
            if (spyKeysChanged || spyValue === Composer.Empty) {
                val spy = SheetMotionSpy(density, touchStart, scope, hasScrollablePastContent, isDragging, contentHeight, 3)
                composer.updateRememberedValue(spy)
                spyValue = spy
            }
            @Suppress("UNCHECKED_CAST")
            val detectVerticalDrag = spyValue as Function1<MotionEvent, Unit>
            composer.endReplaceableGroup()

            val modifier = Modifier.motionEventSpy(detectVerticalDrag)
            // The header gets isDragging and the animated padding, and the list content gets
            // contentHeight, so both follow the same flags.
            CollapsableHeaderScaffold(
                modifier, 0L, listState, false, detailState, 0, dragState, false, false,
                composableLambda(
                    composer, 115086867, true,
                    StationDetailHeaderContent(place, detailState, sheetController, peekHeight, onAnnouncementClick, onRouteClick, onStopClick, isDragging, containerBottomPadding)
                ),
                null,
                composableLambda(
                    composer, 2143923614, true,
                    StationDetailListContent(sheetController, detailState, detailData, onDismiss, itemContent, onRetry, onBack, contentHeight)
                ),
                composer, 805306368, 48, 1450
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /**
         * Returns the state's value; read inside composition, this still counts as a read of that
         * state.
         */
        @JvmStatic
        fun readBoolean(state: MutableState<Boolean>): Boolean = state.value
    }
}
