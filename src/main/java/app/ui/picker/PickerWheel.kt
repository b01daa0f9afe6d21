/*
 * Draws a vertical scroll wheel of single-line entry labels and reports the value of the entry it
 * settles on. PickerWheel keeps a committed centre index plus an animated pixel offset. While
 * dragging, computeCenterIndex turns that offset into the entry now in the centre slot, and the
 * remainder of the offset shifts the five drawn rows. On release, the offset animates to the
 * nearest whole step, the index is committed, the offset returns to zero and both callbacks fire.
 * A cyclic wheel wraps through entryAt; a non-cyclic one stops at its ends.
 */
package app.ui.picker

import android.view.HapticFeedbackConstants
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.spToDp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.route.compose.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * A one-line label whose minimum width is 42sp converted to dp, so it grows with the font scale;
 * longer text is ellipsized.
 */
@Composable
fun PickerEntryLabel(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.pickerText,
    textAlign: TextAlign,
    text: String
) {
    Text(text = text, modifier = modifier.widthIn(min = spToDp(42.sp)), color = color, textAlign = textAlign, overflow = TextOverflow.Ellipsis, maxLines = 1, style = AppTheme.typographies.pickerLabel)
}

@Composable
fun PickerWheel(
    modifier: Modifier = Modifier, color1: Color = AppTheme.colors.pickerText, color2: Color = AppTheme.colors.pickerHighlight,
    index: Int, entries: ImmutableList<PickerWheelEntry>, textAlign: TextAlign = TextAlign.Center, enabled: Boolean = true, isCyclic: Boolean = true, highlightSelected: Boolean = false, onSelected: (Int) -> Unit = {}, onClick: (Int) -> Unit = {}
) {
    val density = LocalDensity.current
    val view = LocalView.current
    val coroutineScope = rememberCoroutineScope()
    // Pixel distance the wheel has been dragged since the last settle; positive values move the
    // rows down and bring lower indices into the centre.
    val animatedOffset = remember { Animatable(0f) }

    // A negative index (the caller's value is not among the entries) starts at the first entry,
    // which is reported as a settled drag's entry is, so the caller holds what the wheel shows.
    val centerIndex = remember(index) { mutableIntStateOf(index.takeIf { it >= 0 } ?: 0) }
    LaunchedEffect(index) { if (index < 0) onSelected(entries[0].value) }
    val maxIndex = entries.lastIndex

    // Rows are drawn half this height apart, so one scroll step is 31dp.
    val itemHeightDp = (31+31).dp
    val halfItemHeight = itemHeightDp / 2

    // Despite its name, this holds half the item height in pixels: the distance between adjacent
    // rows and the size of one scroll step.
    val itemHeightPx = with(density) {
        halfItemHeight.toPx()
    }

    // The sign of % follows the offset, so this lies strictly between minus and plus one step. For
    // example, with a 93px step, an offset of 200 gives 14 and an offset of -200 gives -14.
    val drawOffsetCorrection = animatedOffset.value % itemHeightPx

    val centerIndexContent = computeCenterIndex(itemHeightPx, isCyclic, entries, centerIndex, animatedOffset.value)

    // This is remembered without a key, so only the very first run is skipped; later centre
    // changes caused by a new caller index also tick.
    val flag = remember { mutableStateOf(true) }
    LaunchedEffect(centerIndexContent) {
        // Skip the first run; afterwards tick on every change of the centred entry.
        if (flag.value) {
            flag.value = false
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }
    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeightDp)
                .draggable(
                    state = rememberDraggableState { delta ->
                        coroutineScope.launch {
                            val newOffset = animatedOffset.value + delta
                            val newIndex = computeCenterIndex(itemHeightPx, isCyclic, entries, centerIndex, newOffset)
                            // A non-cyclic wheel refuses any delta that would centre an
                            // out-of-range index. Because steps are truncated, it can still be
                            // pulled almost one full step past an end. With the centre at 0, an
                            // offset of 0.9 steps is accepted, and on release it rounds to one
                            // step and is clamped back to 0.
                            if (isCyclic || newIndex in 0..maxIndex) {
                                animatedOffset.snapTo(newOffset)
                            }
                        }
                    },
                    orientation = Orientation.Vertical,
                    enabled = enabled,
                    onDragStopped = {
                        coroutineScope.launch {
                            // Rounding picks the nearest slot. With a 93px step, an offset of 140
                            // gives 1.5, which rounds to 2, so the offset animates to 186.
                            val steps = (animatedOffset.value / itemHeightPx).roundToInt()
                            animatedOffset.animateTo(steps * itemHeightPx)
                            val rawIndex = centerIndex.intValue - steps
                            val newIndex = if (isCyclic) {
                                rawIndex.mod(entries.size)
                            } else {
                                rawIndex.coerceAtMost(maxIndex).coerceAtLeast(0)
                            }
                            // The index is committed before the offset resets, so the centred
                            // entry stays the same across the two updates.
                            centerIndex.intValue = newIndex
                            animatedOffset.snapTo(0f)
                            // Both callbacks get the value of the entry the wheel settles on.
                            onSelected(entries[newIndex].value)
                            onClick(entries[newIndex].value)
                        }
                    },
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .offset {
                        IntOffset(0, drawOffsetCorrection.roundToInt())
                    }
            ) {
                val centeredModifier = Modifier.align(Alignment.Center)

                for (j in -2..2) {
                    // Entries fade and shrink with their distance from the centre slot.
                    val visibility = max(
                        0.3f,
                        when (j) {
                            -1 -> drawOffsetCorrection / itemHeightPx
                            // Worked example: at a remainder of 0.4 steps, row -1 gets 0.4, row 0
                            // gets 0.6 and row 1 is floored to 0.3; all three scale to 0.7.
                            0 -> 1 - abs(drawOffsetCorrection) / itemHeightPx
                            1 -> -drawOffsetCorrection / itemHeightPx
                            else -> 0.3f
                        }
                    )
                    val scaleFactor = max(0.7f, visibility)

                    // On a non-cyclic wheel, rows past either end are null and are drawn with an
                    // empty label.
                    val item = if (isCyclic) entryAt(centerIndexContent + j, entries) else entries.getOrNull(centerIndexContent + j)

                    val targetColor = if (highlightSelected) {
                        val full = 1f
                        // This maps visibility from 0.3 to 1 onto alpha from 0 to 1: a visibility
                        // of 0.65 blends color2 at half strength over color1, and a fully centred
                        // row shows pure color2.
                        val alphaScale = full / (full - 0.3f)
                        var highlight = visibility - 0.3f

                        if (highlight > 1f) highlight = 1f

                        color2.copy(alpha = alphaScale * highlight).compositeOver(color1)
                    } else {
                        color1
                    }

                    // Colour changes animate instead of jumping as rows move through the centre.
                    val textColor = animateColorAsState(targetColor)

                    val label = item?.label ?: ""

                    PickerEntryLabel(
                        modifier = centeredModifier
                            .offset {
                                // Row j sits j half-heights from the centre, so the rows span two
                                // steps above and two below it.
                                IntOffset(0, (halfItemHeight * j).roundToPx())
                            }
                            .scale(scaleFactor)
                            .alpha(
                                if (AppTheme.isHighContrastMode) 1f else visibility),
                        color = textColor.value,
                        textAlign = textAlign,
                        text = label)
                }
            }
        }
    }
}

/**
 * The number of steps is truncated toward zero, so the centre changes only once the offset passes
 * a full step. With a 93px step, an offset of 200 is 2 steps, so centre 5 becomes 3.
 */
fun computeCenterIndex(
    itemHeightPx: Float,
    isCyclic: Boolean,
    entries: ImmutableList<PickerWheelEntry>,
    centerIndex: MutableIntState,
    animatedYOffset: Float
) : Int {
    val scrollSteps = (animatedYOffset / itemHeightPx).toInt()
    val targetIndex = centerIndex.intValue - scrollSteps

    val finalIndex = if (isCyclic) {
        // Kotlin's % keeps the dividend's sign, so a cyclic result can be negative. Callers that
        // draw rows pass it through entryAt, which wraps it into range.
        targetIndex % entries.size
    } else {
        targetIndex
    }

    return finalIndex
}

/** The entry at [index] counted round a cyclic wheel: past either end it goes on from the other. */
fun entryAt(index: Int, entries: ImmutableList<PickerWheelEntry>): PickerWheelEntry =
    entries[index.mod(entries.size)]
