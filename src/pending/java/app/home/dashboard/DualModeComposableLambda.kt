package app.home.dashboard

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.linecolor.MoinTheme
import rangeslider.VerticalRangeSliderImpl
import ui.component.ExpandableSheetState
import ui.component.HeaderState

// Mode 0 renders the sheet header, any other mode the vertical range slider.
internal class DualModeComposableLambda(
    private val mode: Int,
    private val modifier: Modifier,
    private val width: Float,
    private val height: Float,
    private val spacing: Float,
    private val items: Any,
    private val source: Any,
    private val source1: Any,
    private val modifier1: Any,
    private val modifier2: Any,
) {
    /**
     * The untyped fields are cast per mode: mode 0 needs a MoinTheme, sheet state,
     * draggable state and two actions; other modes need the tick fractions, two interaction sources and
     * two modifiers. A mismatch throws ClassCastException at composition.
     */
    @Composable @Suppress("UNCHECKED_CAST") operator fun invoke() = when (mode) {
        // Width, height and spacing are the header's expansion and its least and greatest heights.
        0 -> HomeSheetHeader(
            modifier = modifier,
            moinTheme = items as MoinTheme, partialBottomCutoutFraction = width, sheetHeaderMinHeight = height, sheetHeaderMaxHeight = spacing, bottomSheetState = source as ExpandableSheetState, headerScaffoldState = source1 as AnchoredDraggableState<HeaderState>, onSearchConnectionClick = modifier1 as () -> Unit, onHeaderClick = modifier2 as () -> Unit,
        )
        // Width, height and spacing are the slider's start and end fractions and its height here.
        else -> VerticalRangeSliderImpl(modifier = modifier,
            startFraction = width,
            endFraction = height,
            tickFractions = items as List<Float>,
            sliderHeight = spacing,
            startInteractionSource = source as MutableInteractionSource,
            endInteractionSource = source1 as MutableInteractionSource,
            startThumbModifier = modifier1 as Modifier,
            endThumbModifier = modifier2 as Modifier,
        )
    }
}
