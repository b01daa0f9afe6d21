/*
 * Draws a vertical slider with two thumbs bounding a range, with the range's end at the top, and
 * turns touch and accessibility input into new ranges for the caller. VerticalRangeSlider
 * remembers the interaction sources, the latest callbacks and the tick fractions, then hands them
 * to VerticalRangeSliderBoxContent. That function reads the box's height, maps y positions to
 * values and back, and installs tap and drag detection. VerticalRangeSliderImpl draws the track
 * and places both thumbs with calculateThumbHeight, while slideSliderSemantics gives each thumb a
 * progress action. The slider holds no range of its own: each gesture reports a new range through
 * the callbacks, and the thumbs move only when the caller passes it back as value.
 */
package rangeslider

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitVerticalTouchSlopOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.R
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import app.compose.util.spToDp
import kotlin.math.abs

/**
 * Thumbs are drawn, placed and subtracted from the travel at twice this size, and the slider's
 * minimum size is two and four times it (34 by 68 dp).
 */
private val thumbSize = 17.dp
internal val trackStrokeWidth = 0.125f .dp / 18.dp

/**
 * Entry point for the slider. The thumbs sit on value only if it lies in valueRange, since
 * fractions are clamped to 0..1. steps adds that many evenly spaced ticks between the range ends.
 * onValueChange receives each dragged or accessibility-set range, onValueClick a tapped one-point
 * range, and onDrag each raw vertical drag delta in pixels.
 */
@Composable
fun VerticalRangeSlider(
    modifier: Modifier = Modifier,
    value: ClosedFloatingPointRange<Float>,

    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,

    onValueClick: (ClosedFloatingPointRange<Float>) -> Unit,
    onDrag: suspend (delta: Float) -> Float = { 0f }
) {
    // Negative steps throws IllegalArgumentException here, before any state is remembered.
    require(steps >= 0) { "steps should be >= 0" }

    // One source per thumb, kept across recompositions so the focus interactions each thumb emits
    // stay on the same source.
    val startInteractionSource = remember { MutableInteractionSource() }
    val endInteractionSource = remember { MutableInteractionSource() }
    // Wrapped in State so the long-running gesture coroutines, which restart only when their keys
    // change, still call the newest lambdas after recomposition.
    val onValueChangeState = rememberUpdatedState(onValueChange)
    val onValueClickState = rememberUpdatedState(onValueClick)
    // Both range ends plus steps inner ticks, as fractions: steps = 3 gives 0, 0.25, 0.5, 0.75, 1,
    // while steps = 0 gives an empty list, which leaves drag snapping without effect. Recomputed
    // only when steps changes.
    val tickFractions = remember(steps) {
        if (steps == 0) emptyList() else List(steps + 2) { it.toFloat() / (steps + 1) }
    }

    var width: Float? = remember { null }
    var scrollEnabledTime = remember { Offset.Unspecified }
    var height = remember { 0f }

    val density = LocalDensity.current

    // BoxWithConstraints exposes the incoming constraints so the content can use maxHeight as the
    // slider's height in pixels.
    BoxWithConstraints(
        modifier = modifier
            .requiredSizeIn(minWidth = thumbSize * 2, minHeight = thumbSize * 4)
            .onGloballyPositioned { coordinates ->
            width = coordinates.size.width.toFloat()
            height = coordinates.size.height.toFloat()
            scrollEnabledTime = coordinates.positionInWindow()
        }
    ) {
        VerticalRangeSliderBoxContent(
            density = density,
            valueRange = valueRange,
            value = value,
            onValueClickState = onValueClickState,
            startInteractionSource = startInteractionSource,
            endInteractionSource = endInteractionSource,
            enabled = enabled,
            steps = steps,
            onValueChangeState = onValueChangeState,
            onValueChangeFinished = onValueChangeFinished,
            tickFractions = tickFractions,
            onDrag = onDrag
        )
    }
}

/**
 * Draws the track and both thumbs from fractions already clamped to 0..1. It reads no input
 * itself, so taps and drags arrive only through modifier, and accessibility actions only through
 * the thumb modifiers.
 */
@Composable
internal fun VerticalRangeSliderImpl(
    modifier: Modifier = Modifier,
    startFraction: Float,
    endFraction: Float,
    tickFractions: List<Float>,
    sliderHeight: Float,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    startThumbModifier: Modifier = Modifier,
    endThumbModifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val startActionDescription = stringResource(R.string.range_start)
    val endActionDescription = stringResource(R.string.range_end)

    val trackStrokeWidth=spToDp(4.sp)

    // TopCenter alignment makes each thumb's y offset count from the top of the box, matching
    // calculateThumbHeight, which places fraction 1 at y = 0.
    Box(
        modifier
            .defaultMinSize(minWidth = 48.dp, minHeight = 144.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // The active part between the two fractions is drawn at twice the stroke width of the
        // rest.
        drawTrack(
            Modifier.fillMaxHeight(),
            minValue = startFraction,
            maxValue = endFraction,
            tickFractions = tickFractions,
            trackHeight = trackStrokeWidth.value,
            activeTrackHeight = trackStrokeWidth.value * 2,
            inactiveTrackHeight = trackStrokeWidth.value,
        )

        //开始
        VerticalRangeSliderThumb(
            Modifier
                .offset {
                    // Computed at placement with the Density receiver that calculateThumbHeight
                    // needs to turn the thumb size into pixels.
                    val offset =
                        calculateThumbHeight(
                            sliderHeight, startFraction
                        )
                    IntOffset(
                        x = offset.x,
                        y = offset.y
                    )
                }
                .semantics(mergeDescendants = true) {
                    // Merged descendants make each thumb one accessibility node that announces
                    // this label; startThumbModifier follows focusable and adds the progress
                    // action.
                    contentDescription = startActionDescription
                }
                .focusable(true, startInteractionSource)
                .then(startThumbModifier),

            interactionSource = startInteractionSource,
            thumbSize = thumbSize*2
        )

        //结束
        VerticalRangeSliderThumb(
            Modifier
                .offset {
                    //偏移量
                    val offset =
                        calculateThumbHeight(
                            sliderHeight, endFraction
                        )
                    IntOffset(
                        x = offset.x,
                        y = offset.y
                    )
                }
                .semantics(mergeDescendants = true) {
                    contentDescription = endActionDescription
                }
                .focusable(true, endInteractionSource)
                .then(endThumbModifier),

            interactionSource = endInteractionSource,
            thumbSize = thumbSize*2
        )
    }
}

/**
 * Waits until pointer id has moved past the vertical touch slop, consuming the change that crosses
 * it and keeping the distance beyond the slop. Returns that change with the overshoot, or null if
 * the gesture is cancelled or the pointer lifts first.
 */
internal suspend fun AwaitPointerEventScope.awaitTouchSlop(
    id: PointerId
): Pair<PointerInputChange, Float>? {
    var touchSlop = 0f
    val change =
        awaitVerticalTouchSlopOrCancellation(id) { change: PointerInputChange, over: Float ->
            change.consume()
            touchSlop = over
        }
    return change?.let { it to touchSlop }
}

private fun snapToStep(
    value: Float,
    velocity: Boolean,
    tickFractions: List<Float>,
    valueStart: Float,
    valueEnd: Float
): Float {
    return tickFractions
        .minByOrNull { abs(lerp(valueStart, valueEnd, it) - value) }
        ?.let { closestTick ->
            tickFractions.getOrNull(tickFractions.indexOf(closestTick) + if (velocity) 1 else -1)
                ?.let { lerp(valueStart, valueEnd, it) }
                ?: lerp(valueStart, valueEnd, closestTick)
        } ?: value
}

/**
 * Gives a thumb its accessibility progress. setProgress coerces the requested value into
 * valueRange, snaps it to the nearest of steps + 2 evenly spaced values when steps > 0, and
 * reports it. progressSemantics publishes current, the range and steps.
 */
private fun Modifier.Companion.slideSliderSemantics(
    current: Float,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)?,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int
): Modifier {
    val coerced = current.coerceIn(valueRange.start, valueRange.endInclusive)
    return semantics {
            if (!enabled) disabled()
            setProgress(
                action = { targetValue ->
                    var newValue = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
                    val originalVal = newValue
                    val resolvedValue = if (steps > 0) {
                        var distance: Float = Float.MAX_VALUE
                        // Example: range 0..10 with steps = 1 checks 0, 5 and 10, so a target of 7
                        // lands on 5. The <= lets a later step win ties, so 2.5 becomes 5, not 0.
                        for (i in 0..steps + 1) {
                            val stepValue =
                                lerp(valueRange.start, valueRange.endInclusive, i.toFloat() / (steps + 1))
                            if (abs(stepValue - originalVal) <= distance) {
                                distance = abs(stepValue - originalVal)
                                newValue = stepValue
                            }
                        }
                        newValue
                    } else {
                        newValue
                    }

                    // No change is reported when the snapped value equals the current one.
                    if (resolvedValue == coerced) {
                        // False tells the accessibility service that the action changed nothing,
                        // and neither callback runs.
                        false
                    } else {
                        // Both callbacks run for each accepted accessibility request, since it is
                        // a single complete step rather than a drag.
                        onValueChange(resolvedValue)
                        onValueChangeFinished?.invoke()
                        true
                    }
                }
            )
        }.progressSemantics(
            current,
            valueRange,
            steps
        )
}

/**
 * Where pos sits between a and b, clamped to 0..1. With a = 0 and b = 10, pos = 2.5 gives 0.25 and
 * pos = 12 gives 1; a zero-width range gives 0 instead of dividing by zero.
 */
internal fun fractionOf(
        a: Float,
        b: Float,
        pos: Float
    ): Float {
        val range = b - a
        return (if (range == 0f) 0f else (pos - a) / range).coerceIn(0f, 1f)
    }

internal val animationSpec =
    TweenSpec<Float>(
        durationMillis = 100
    )

/**
 * The top-left offset of a thumb (twice [thumbSize] tall) at [fraction] of a slider [sliderHeight]
 * px tall: fraction 1 puts it at the top, 0 at the bottom, as the track draws the range's end on top.
 */
internal fun Density.calculateThumbHeight(sliderHeight: Float, fraction: Float): IntOffset {
    // Example at density 1 with sliderHeight 300: travel is 300 - 34 = 266, and fraction 0.25
    // gives y = round(0.75 * 266) = 200. A slider shorter than the thumb gets zero travel, so both
    // thumbs sit at the top.
    val travel = (sliderHeight - (thumbSize * 2).toPx()).coerceAtLeast(0f)
    return IntOffset(0, ((1f - fraction.coerceIn(0f, 1f)) * travel).roundToInt())
}

/**
 * The slider's body inside its box: the thumbs at the value's fractions of the range, a tap
 * reporting the tapped value through onValueClick (as a one-point range), a
 * vertical drag moving the nearer end (each move handed to onDrag and reported through
 * onValueChange, the end snapped to the closest tick when the drag ends, then
 * onValueChangeFinished), and each thumb's accessibility progress.
 */
@Composable
internal fun BoxWithConstraintsScope.VerticalRangeSliderBoxContent(
    density: Density,
    valueRange: ClosedFloatingPointRange<Float>,
    value: ClosedFloatingPointRange<Float>,
    onValueClickState: State<(ClosedFloatingPointRange<Float>) -> Unit>,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    enabled: Boolean,
    steps: Int,
    onValueChangeState: State<(ClosedFloatingPointRange<Float>) -> Unit>,
    onValueChangeFinished: (() -> Unit)?,
    tickFractions: List<Float>,
    onDrag: suspend (delta: Float) -> Float,
) {
    // The box's largest allowed height is taken as the slider height, the same value Impl passes
    // to calculateThumbHeight, so touch positions and drawn thumbs share one scale.
    val sliderHeight = constraints.maxHeight.toFloat()
    val thumbPx = with(density) { (thumbSize * 2).toPx() }
    // Travel matches calculateThumbHeight, except it never drops below 1 px, since valueAt and the
    // drag step divide by it. With a 300 px height and 34 px thumbs, travel is 266, and for range
    // 0..1 valueAt(17) = 1, valueAt(150) = 0.5 and valueAt(283) = 0.
    val travel = (sliderHeight - thumbPx).coerceAtLeast(1f)
    val start = valueRange.start
    val end = valueRange.endInclusive
    // Gesture lambdas read the range through this State, so a drag keeps working from the range
    // the caller last passed in.
    val current = rememberUpdatedState(value)
    val onValueChangeFinishedState = rememberUpdatedState(onValueChangeFinished)
    val onDragState = rememberUpdatedState(onDrag)
    // The value under a y position of the slider: the top is the range's end.
    fun valueAt(y: Float) = lerp(start, end, 1f - ((y - thumbPx / 2) / travel).coerceIn(0f, 1f))
    // The range with its end nearer to v moved to v, never past the other end.
    fun moveNearer(range: ClosedFloatingPointRange<Float>, v: Float, startEnd: Boolean) =
        if (startEnd) v.coerceAtMost(range.endInclusive)..range.endInclusive
        else range.start..v.coerceAtLeast(range.start)
    // Ties go to the start end, so on a collapsed range every drag moves the start.
    fun isStartNearer(range: ClosedFloatingPointRange<Float>, v: Float) =
        abs(v - range.start) <= abs(v - range.endInclusive)
    // Moves v to the value of the nearest tick, or returns v unchanged when there are no ticks.
    fun snapped(v: Float) =
        tickFractions.minByOrNull { abs(lerp(start, end, it) - v) }?.let { lerp(start, end, it) } ?: v

    // A disabled slider gets no tap or drag detection. Each pointerInput block restarts when its
    // keys change, because valueAt and the drag step capture start, end and travel; the drag block
    // also keys on tickFractions for snapping.
    val gestures =
        if (!enabled) Modifier
        else Modifier
            .pointerInput(start, end, travel) {
                // A tap reports a one-point range through onValueClick only; onValueChange is not
                // called and no thumb is chosen.
                detectTapGestures { offset ->
                    val v = valueAt(offset.y)
                    onValueClickState.value(v..v)
                }
            }
            .pointerInput(start, end, travel, tickFractions) {
                // Gives the drag callbacks a scope to launch onDrag in, so a suspending onDrag
                // never delays position updates. Those coroutines are children of the pointerInput
                // block and are cancelled when it restarts.
                coroutineScope {
                    var draggingStart = true
                    // position tracks the dragged value in range units, not pixels, and is reset
                    // from the touch point at each drag start.
                    var position = 0f
                    // At drag start, the end nearer the touched value is chosen. Each move turns
                    // pixels into value units, with downward drags positive: with travel 266 and
                    // range 0..1, a 26.6 px upward drag adds 0.1, clamped to the range, and the
                    // chosen end is reported through onValueChange. At drag end, that end snaps to
                    // its nearest tick and onValueChangeFinished follows. No onDragCancel is
                    // given, so a cancelled drag gets neither.
                    detectVerticalDragGestures(
                        onDragStart = { offset ->
                            position = valueAt(offset.y)
                            draggingStart = isStartNearer(current.value, position)
                        },
                        onDragEnd = {
                            val range = current.value
                            val v = snapped(if (draggingStart) range.start else range.endInclusive)
                            onValueChangeState.value(moveNearer(range, v, draggingStart))
                            onValueChangeFinishedState.value?.invoke()
                        },
                        onVerticalDrag = { change, dragAmount ->
                            change.consume()
                            launch { onDragState.value(dragAmount) }
                            position = (position - dragAmount / travel * (end - start)).coerceIn(start, end)
                            onValueChangeState.value(moveNearer(current.value, position, draggingStart))
                        },
                    )
                }
            }

    // Each thumb's accessibility action moves only its own end, via moveNearer against the latest
    // range, so a start request above the end is held at the end. The fractions come from the
    // passed value, not from gesture state.
    VerticalRangeSliderImpl(
        modifier = gestures,
        startFraction = fractionOf(start, end, value.start),
        endFraction = fractionOf(start, end, value.endInclusive),
        tickFractions = tickFractions,
        sliderHeight = sliderHeight,
        startInteractionSource = startInteractionSource,
        endInteractionSource = endInteractionSource,
        startThumbModifier = Modifier.slideSliderSemantics(
            value.start, enabled, { onValueChangeState.value(moveNearer(current.value, it, true)) },
            onValueChangeFinished, start..end, steps,
        ),
        endThumbModifier = Modifier.slideSliderSemantics(
            value.endInclusive, enabled, { onValueChangeState.value(moveNearer(current.value, it, false)) },
            onValueChangeFinished, start..end, steps,
        ),
    )
}
