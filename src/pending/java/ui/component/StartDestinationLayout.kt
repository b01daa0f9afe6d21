/*
 * Composes a start, optional via and destination input panel as the body of a ConstraintLayout,
 * with a column of route dots aligned to a guideline 26dp from the start edge. Each run resets the
 * layout scope and creates nineteen references, a guideline and a barrier. It then emits every
 * child with a constraint block that is remembered and rebuilt only when the references or states
 * that block captures change. Whether a via place is set drives several animations (dot size, dot
 * bias, divider offset, fade, icon rotation) and picks the via icon's click handler and
 * accessibility text. When StartDestinationInputs.isSwapped is true for showLabels, the in-place
 * texts go empty and two offset texts show the labels instead. The helpers callback runs as a side
 * effect when the helper set differs from the previous run.
 */
package ui.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import colors.ColorVariants
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.navigation.ComposeHelpers
import kotlin.jvm.internal.Lambda
import layout.HelpersChangedEffect
import modifiers.TextModifiers
import offsets.StateOffset
import positioning.FloatStateRecorder
import app.route.compose.AppTheme
import app.modifier.ClickModifiers

/**
 * Carries every value the layout content reads and is itself that content: as a
 * Function2<Composer, Int, Unit> it is invoked with the composer and change flags, so all inputs
 * arrive through the constructor and stay fixed for the life of this instance.
 */
class StartDestinationLayout(
    val recomposeTrigger: MutableState<Unit>,
    val constraintScope: ConstraintLayoutScope,
    sideEffect: HelpersChangedEffect,
    val place: Place?,
    val startInputText: String,
    val startClickAction: () -> Unit,
    val startLabel: String,
    val labelOffset: State<Dp>,
    val viaLabel: String,
    val viaAction: () -> Unit,
    val destLabel: String,
    val destAction: () -> Unit,
    val addAction: () -> Unit,
    val removeAction: () -> Unit,
    val destOffset: State<Dp>,
    val showLabels: MutableState<Boolean>,
    val startWidth: MutableFloatState,
    val subtitle: String,
    val viaWidth: MutableFloatState,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Keeps the HelpersChangedEffect typed as a plain function so it can be passed to SideEffect
     * at the end of invoke, where it runs only when the set of helpers changed between runs.
     */
    val sideEffect: () -> Unit = sideEffect

    /**
     * Runs the whole layout body in one pass: it resets the scope, creates the references and
     * helpers, emits each child with its constraints, and then compares the helper hash.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xb == 2 && composer.skipping) {
            // When the composer is skipping, everything emitted last time is kept and no child
            // below is recomposed.
            composer.skipToGroupEnd()
        } else {
            // Tracing is recorded only while a trace is active; this start must stay paired with
            // the traceEventEnd at the bottom of the method.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1908965773, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)"
                )
            }
            // Writes the shared trigger state on every run of the content; readers of it are
            // invalidated only if the state's mutation policy counts a repeated Unit as a change.
            recomposeTrigger.value = Unit
            with(constraintScope) {
                // The hash is read before reset() so it can be compared at the end with the hash
                // left by the guideline and barrier created in this run.
                val helpersHashCode = helpersHashCode
                // reset() clears the scope's references and helper bookkeeping, so createRefs
                // below hands out the same slots in the same order on each run; reordering the
                // refs or helpers changes which ids the children get.
                reset()
                // A single createRefs call supplies sixteen references through component1 to
                // component16; the remaining three come from the second call below.
                val refs = createRefs()
                val startDotRef = refs.component1()
                val firstDotRef = refs.component2()
                val secondDotRef = refs.component3()
                val thirdDotRef = refs.component4()
                val viaDotRef = refs.component5()
                val fourthDotRef = refs.component6()
                val fifthDotRef = refs.component7()
                val sixthDotRef = refs.component8()
                val destinationDotRef = refs.component9()
                val startTextRef = refs.component10()
                val startBoxRef = refs.component11()
                val firstDividerRef = refs.component12()
                val viaBoxRef = refs.component13()
                val viaActionRef = refs.component14()
                val secondDividerRef = refs.component15()
                val destinationTextRef = refs.component16()
                // References exist as soon as they are created, so a constraint block can point at
                // a child that is emitted later in this method, such as the first dot pointing at
                // the second.
                val swapRefs = createRefs()
                val startSwapTextRef = swapRefs.component1()
                val destinationSwapTextRef = swapRefs.component2()
                val destinationBoxRef = swapRefs.component3()
                // Every dot, text and divider hangs off this guideline, so moving it shifts the
                // whole left column together.
                val markerGuideline = createGuidelineFromStart(26.dp)
                // The same 30dp is both the barrier margin below the first divider and the target
                // offset of the second divider when a via place is set, which keeps the via row's
                // height and the divider gap equal.
                val viaSpacing = 30.dp
                val viaBarrier = createBottomBarrier(firstDividerRef, margin = viaSpacing)
                val place = place
                // These three animations depend only on whether place is null. With no place the
                // via dot is 4dp and the biases are 0.7 and 0.3; with a place the dot grows to 6dp
                // and both biases move to 0.5.
                val viaDotSize = animateDpAsState(if (place != null) 6.dp else 4.dp)
                val upperBias = animateFloatAsState(if (place == null) 0.7f else 0.5f)
                val lowerBias = animateFloatAsState(if (place == null) 0.3f else 0.5f)

                // Each remembered block follows the same pattern: the value is rebuilt when any
                // keyed input differs from the last run or nothing is stored yet, and is otherwise
                // reused so constrainAs gets a stable lambda.
                composer.startReplaceableGroup(1595972595)
                val firstDividerChanged = composer.changed(firstDividerRef)
                var startBoxConstraints = composer.rememberedValue()
                if (firstDividerChanged || startBoxConstraints == Composer.Empty) {
                    startBoxConstraints = StartBoxConstraints(firstDividerRef)
                    composer.updateRememberedValue(startBoxConstraints)
                }
                composer.endReplaceableGroup()
                // The start box is constrained only relative to the first divider, so it is
                // rebuilt only when that reference changes.
                val startBoxModifier = Modifier.constrainAs(
                    startBoxRef,
                    startBoxConstraints as ConstrainScope.() -> Unit
                )

                composer.startReplaceableGroup(1595972930)
                val startInputTextChanged = composer.changed(startInputText)
                var startSemantics = composer.rememberedValue()
                if (startInputTextChanged || startSemantics == Composer.Empty) {
                    // Keyed on startInputText, so the description read by accessibility services
                    // follows the typed text; clearAndSetSemantics below drops any semantics of
                    // the box's children in favour of this block.
                    startSemantics = ContentDescriptionSemantics(startInputText, 4)
                    composer.updateRememberedValue(startSemantics)
                }
                composer.endReplaceableGroup()
                // This clickable box and the start text below share the tag
                // "StartDestinationInput.start" and the startClickAction handler, so tapping
                // either one triggers the same action.
                Box(
                    ClickModifiers.clickable(
                        startBoxModifier.clearAndSetSemantics(
                            startSemantics as SemanticsPropertyReceiver.() -> Unit
                        ),
                        "StartDestinationInput.start", false, false, 0,
                        AppTheme.colors(composer).C0, null, null, null, null, startClickAction, 1982
                    )
                )

                // Captured in a local so that the swap check, which is repeated four times in this
                // method, reads the same state object each time.
                val showLabels = showLabels
                // When the labels are swapped, the in-place start text is blanked and the label
                // appears in the offset swap text further down.
                val startText = if (StartDestinationInputs.isSwapped(showLabels)) "" else startLabel
                val startTextStyle = AppTheme.typography(composer).inputText
                val startTextColor = AppTheme.colors(composer).C0
                composer.startReplaceableGroup(1595973619)
                // Rebuilt only when the guideline changes; the 2dp bottom padding is added outside
                // the remembered block, so it applies on every run.
                val guidelineChanged = composer.changed(markerGuideline)
                var startTextConstraints = composer.rememberedValue()
                if (guidelineChanged || startTextConstraints == Composer.Empty) {
                    startTextConstraints = StartTextConstraints(markerGuideline)
                    composer.updateRememberedValue(startTextConstraints)
                }
                composer.endReplaceableGroup()
                val startTextModifier = Modifier.constrainAs(
                    startTextRef,
                    startTextConstraints as ConstrainScope.() -> Unit
                ).padding(bottom = 2.dp)

                composer.startReplaceableGroup(1595973964)
                // Remembered with no key, so the recorder is built once and keeps the startWidth
                // state it captured first. A different MutableFloatState supplied later is not
                // picked up while this content stays in the composition.
                var startWidthRecorder = composer.rememberedValue()
                if (startWidthRecorder == Composer.Empty) {
                    startWidthRecorder = FloatStateRecorder(startWidth, 3)
                    composer.updateRememberedValue(startWidthRecorder)
                }
                composer.endReplaceableGroup()
                // onGloballyPositioned hands this text's coordinates to the recorder after each
                // placement, so startWidth follows the laid-out text and not the box around it.
                Text(
                    text = startText,
                    modifier = ClickModifiers.clickable(
                        TextModifiers.styled(
                            startTextModifier.onGloballyPositioned(
                                startWidthRecorder as (LayoutCoordinates) -> Unit
                            ),
                            false, null, 3
                        ),
                        "StartDestinationInput.start", false, false, 0,
                        null, null, null, null, null, startClickAction, 2046
                    ),
                    color = startTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = startTextStyle,
                )

                // Wrapping the conditional in its own group lets the composer insert or drop the
                // swap text as a single unit when the swap flag flips.
                composer.startReplaceableGroup(1595974176)
                if (StartDestinationInputs.isSwapped(showLabels)) {
                    val swapTextStyle = AppTheme.typography(composer).inputText
                    val swapTextColor = AppTheme.colors(composer).C0
                    composer.startReplaceableGroup(1595974578)
                    // The swap text is constrained against the start text's reference, so it
                    // occupies the same slot as the blanked in-place text.
                    val startTextRefChanged = composer.changed(startTextRef)
                    var startSwapConstraints = composer.rememberedValue()
                    if (startTextRefChanged || startSwapConstraints == Composer.Empty) {
                        startSwapConstraints = StartSwapTextConstraints(startTextRef)
                        composer.updateRememberedValue(startSwapConstraints)
                    }
                    composer.endReplaceableGroup()
                    val startSwapModifier = Modifier.constrainAs(
                        startSwapTextRef,
                        startSwapConstraints as ConstrainScope.() -> Unit
                    )
                    composer.startReplaceableGroup(1595974761)
                    // Keyed on the State object and not on its current Dp value, so animation
                    // frames do not rebuild the offset. The lambda form of offset is evaluated at
                    // placement time.
                    val labelOffset = labelOffset
                    val labelOffsetChanged = composer.changed(labelOffset)
                    var startSwapOffset = composer.rememberedValue()
                    if (labelOffsetChanged || startSwapOffset == Composer.Empty) {
                        startSwapOffset = StateOffset(9, labelOffset)
                        composer.updateRememberedValue(startSwapOffset)
                    }
                    composer.endReplaceableGroup()
                    // In the swapped state the start slot shows viaLabel, while the destination
                    // slot further down shows startLabel.
                    Text(
                        text = viaLabel,
                        modifier = startSwapModifier.offset(startSwapOffset as Density.() -> IntOffset),
                        color = swapTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = swapTextStyle,
                    )
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1595974951)
                // Uses or instead of || so that every changed() call runs and records its value;
                // short-circuiting would leave later slots unrecorded and make the next comparison
                // wrong.
                val firstDividerInvalid = composer.changed(markerGuideline) or
                    composer.changed(viaActionRef) or
                    composer.changed(startTextRef)
                var firstDividerConstraints = composer.rememberedValue()
                if (firstDividerInvalid || firstDividerConstraints == Composer.Empty) {
                    firstDividerConstraints = FirstDividerConstraints(viaActionRef, startTextRef, markerGuideline)
                    composer.updateRememberedValue(firstDividerConstraints)
                }
                composer.endReplaceableGroup()
                // The 1dp divider is drawn with padding applied before height and background, so
                // the 8dp end inset is left unpainted.
                Box(
                    Modifier.constrainAs(
                        firstDividerRef,
                        firstDividerConstraints as ConstrainScope.() -> Unit
                    )
                        .padding(end = 8.dp)
                        .height(1.dp)
                        .background(ColorVariants.dividerColor(AppTheme.colors(composer).C0, composer))
                )

                // viaAlpha goes from 0 with no place to 1 with one. It fades the via box, the
                // second divider and the first, third, fourth and sixth dots, but not the start,
                // second, via, fifth or destination dots.
                val viaAlpha = animateFloatAsState(if (place == null) 0f else 1f)
                composer.startReplaceableGroup(1595975639)
                // The via box sits between the first divider and the barrier 30dp below it, beside
                // the via action icon, so all four inputs are keys.
                val viaBoxInvalid = composer.changed(firstDividerRef) or
                    composer.changed(viaBarrier) or
                    composer.changed(markerGuideline) or
                    composer.changed(viaActionRef)
                var viaBoxConstraints = composer.rememberedValue()
                if (viaBoxInvalid || viaBoxConstraints == Composer.Empty) {
                    viaBoxConstraints = ViaBoxConstraints(firstDividerRef, viaBarrier, markerGuideline, viaActionRef)
                    composer.updateRememberedValue(viaBoxConstraints)
                }
                composer.endReplaceableGroup()
                // Alpha is applied to the outside of the clickable chain, so the box is only made
                // transparent; at alpha 0 it still receives taps and runs viaAction.
                val viaBoxModifier = ClickModifiers.clickable(
                    Modifier.constrainAs(viaBoxRef, viaBoxConstraints as ConstrainScope.() -> Unit),
                    "StartDestinationInput.via", false, false, 0,
                    AppTheme.colors(composer).C0, null, null, null, null, viaAction, 1982
                ).alpha(StartDestinationInputs.floatValue(viaAlpha))
                // Shows subtitle on a single line with a 10sp line height, aligned to the start
                // and vertically centred in the via box.
                Box(modifier = viaBoxModifier, contentAlignment = Alignment.CenterStart) {
                    Text(
                        text = subtitle,
                        color = AppTheme.colors(composer).C0,
                        lineHeight = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography(composer).labelText,
                    )
                }

                // Animates toward 0dp with no place and toward viaSpacing (30dp) with one, which
                // opens the gap for the via row.
                val secondDividerOffset = animateDpAsState(if (place == null) 0.dp else viaSpacing)
                composer.startReplaceableGroup(1595977021)
                val secondDividerInvalid = composer.changed(markerGuideline) or
                    composer.changed(viaActionRef) or
                    composer.changed(firstDividerRef) or
                    // changed() on the animated State compares the State instance, which stays the
                    // same across frames, so the remembered block is not rebuilt as the offset
                    // animates.
                    composer.changed(secondDividerOffset)
                var secondDividerConstraints = composer.rememberedValue()
                if (secondDividerInvalid || secondDividerConstraints == Composer.Empty) {
                    secondDividerConstraints = SecondDividerConstraints(
                        secondDividerOffset, viaActionRef, firstDividerRef, markerGuideline
                    )
                    composer.updateRememberedValue(secondDividerConstraints)
                }
                composer.endReplaceableGroup()
                Box(
                    Modifier.constrainAs(
                        secondDividerRef,
                        secondDividerConstraints as ConstrainScope.() -> Unit
                    )
                        .padding(end = 8.dp)
                        .height(1.dp)
                        .background(ColorVariants.dividerColor(AppTheme.colors(composer).C0, composer))
                        .alpha(StartDestinationInputs.floatValue(viaAlpha))
                )

                composer.startReplaceableGroup(1595977620)
                // The destination box is placed only relative to the second divider, so it moves
                // down together with the divider as the via row opens.
                val secondDividerRefChanged = composer.changed(secondDividerRef)
                var destinationBoxConstraints = composer.rememberedValue()
                if (secondDividerRefChanged || destinationBoxConstraints == Composer.Empty) {
                    destinationBoxConstraints = DestinationBoxConstraints(secondDividerRef)
                    composer.updateRememberedValue(destinationBoxConstraints)
                }
                composer.endReplaceableGroup()
                val destinationBoxModifier = Modifier.constrainAs(
                    destinationBoxRef,
                    destinationBoxConstraints as ConstrainScope.() -> Unit
                )
                composer.startReplaceableGroup(1595977964)
                // destLabel serves only as the accessibility description of the destination box
                // and is not shown as text anywhere in this layout.
                val destLabel = destLabel
                val destLabelChanged = composer.changed(destLabel)
                var destinationSemantics = composer.rememberedValue()
                if (destLabelChanged || destinationSemantics == Composer.Empty) {
                    destinationSemantics = ContentDescriptionSemantics(destLabel, 3)
                    composer.updateRememberedValue(destinationSemantics)
                }
                composer.endReplaceableGroup()
                Box(
                    ClickModifiers.clickable(
                        destinationBoxModifier.clearAndSetSemantics(
                            destinationSemantics as SemanticsPropertyReceiver.() -> Unit
                        ),
                        "StartDestinationInput.dest", false, false, 0,
                        AppTheme.colors(composer).C0, null, null, null, null, destAction, 1982
                    )
                )

                // Rotating the add icon by 45 degrees once a place is set turns the plus into a
                // cross, matching the switch to removeAction and the remove accessibility string.
                val iconRotation = animateFloatAsState(if (place != null) 45f else 0f)
                val addIcon = painterResource(R.drawable.ic_add)
                val iconTint = AppTheme.colors(composer).C0
                val iconDescription = stringResource(
                    if (place == null) R.string.a11y_via_add else R.string.a11y_via_remove
                )
                composer.startReplaceableGroup(1595978901)
                // The via icon is placed relative to both dividers, so it follows the second
                // divider as the via row opens or closes.
                val viaActionInvalid = composer.changed(firstDividerRef) or composer.changed(secondDividerRef)
                var viaActionConstraints = composer.rememberedValue()
                if (viaActionInvalid || viaActionConstraints == Composer.Empty) {
                    viaActionConstraints = ViaActionConstraints(firstDividerRef, secondDividerRef)
                    composer.updateRememberedValue(viaActionConstraints)
                }
                composer.endReplaceableGroup()
                // clip(CircleShape) sits before clickable, so the click indication is bounded by a
                // circle. The 8dp padding comes after clickable, so it lies inside the tap area
                // and enlarges the touch target around the icon.
                Icon(
                    addIcon,
                    iconDescription,
                    ComposeHelpers.iconModifier(
                        16, composer, 6,
                        ClickModifiers.clickable(
                            Modifier.constrainAs(
                                viaActionRef,
                                viaActionConstraints as ConstrainScope.() -> Unit
                            ).clip(CircleShape),
                            "StartDestinationInput.via.action", false, false, 0,
                            AppTheme.colors(composer).C0, null, null, null, null,
                            if (place == null) addAction else removeAction, 1982
                        ).padding(8.dp)
                    ).rotate(iconRotation.value),
                    iconTint,
                )

                // As with the start text, swapping blanks the in-place text; when not swapped,
                // this destination-slot text shows viaLabel.
                val destinationText = if (StartDestinationInputs.isSwapped(showLabels)) "" else viaLabel
                val destinationTextStyle = AppTheme.typography(composer).inputText
                val destinationTextColor = AppTheme.colors(composer).C0
                composer.startReplaceableGroup(1595979927)
                // The destination text hangs off the second divider and the guideline, so it drops
                // by the divider's animated offset when a via place appears.
                val destinationTextInvalid = composer.changed(markerGuideline) or composer.changed(secondDividerRef)
                var destinationTextConstraints = composer.rememberedValue()
                if (destinationTextInvalid || destinationTextConstraints == Composer.Empty) {
                    destinationTextConstraints = DestinationTextConstraints(secondDividerRef, markerGuideline)
                    composer.updateRememberedValue(destinationTextConstraints)
                }
                composer.endReplaceableGroup()
                val destinationTextModifier = TextModifiers.styled(
                    Modifier.constrainAs(
                        destinationTextRef,
                        destinationTextConstraints as ConstrainScope.() -> Unit
                    ),
                    false, null, 3
                )
                composer.startReplaceableGroup(1595980468)
                // Like the start recorder, this one is remembered without keys and keeps the
                // viaWidth state captured on first composition.
                var viaWidthRecorder = composer.rememberedValue()
                if (viaWidthRecorder == Composer.Empty) {
                    viaWidthRecorder = FloatStateRecorder(viaWidth, 2)
                    composer.updateRememberedValue(viaWidthRecorder)
                }
                composer.endReplaceableGroup()
                Text(
                    text = destinationText,
                    modifier = destinationTextModifier.onGloballyPositioned(
                        viaWidthRecorder as (LayoutCoordinates) -> Unit
                    ),
                    color = destinationTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = destinationTextStyle,
                )

                composer.startReplaceableGroup(1595980537)
                // Mirror of the start swap block: the text is constrained against the destination
                // text reference and offset by destOffset.
                if (StartDestinationInputs.isSwapped(showLabels)) {
                    val swapTextStyle = AppTheme.typography(composer).inputText
                    val swapTextColor = AppTheme.colors(composer).C0
                    composer.startReplaceableGroup(1595980939)
                    val destinationTextRefChanged = composer.changed(destinationTextRef)
                    var destinationSwapConstraints = composer.rememberedValue()
                    if (destinationTextRefChanged || destinationSwapConstraints == Composer.Empty) {
                        destinationSwapConstraints = DestinationSwapTextConstraints(destinationTextRef)
                        composer.updateRememberedValue(destinationSwapConstraints)
                    }
                    composer.endReplaceableGroup()
                    val destinationSwapModifier = Modifier.constrainAs(
                        destinationSwapTextRef,
                        destinationSwapConstraints as ConstrainScope.() -> Unit
                    )
                    composer.startReplaceableGroup(1595981120)
                    val destOffset = destOffset
                    val destOffsetChanged = composer.changed(destOffset)
                    var destinationSwapOffset = composer.rememberedValue()
                    if (destOffsetChanged || destinationSwapOffset == Composer.Empty) {
                        destinationSwapOffset = StateOffset(8, destOffset)
                        composer.updateRememberedValue(destinationSwapOffset)
                    }
                    composer.endReplaceableGroup()
                    // In the swapped state the destination slot shows startLabel, mirroring
                    // viaLabel in the start slot.
                    Text(
                        text = startLabel,
                        modifier = destinationSwapModifier.offset(destinationSwapOffset as Density.() -> IntOffset),
                        color = swapTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = swapTextStyle,
                    )
                }
                composer.endReplaceableGroup()

                // Markers along the route line: start, via and destination dots with the connecting dots between them
                val startDotColor = AppTheme.colors(composer).C0
                // Only the start dot passes an explicit size, 6dp; the connecting dots use Dot's
                // own default size, and the via dot's animated size is given to its constraints
                // rather than to Dot.
                val startDotSize = 6.dp
                composer.startReplaceableGroup(1595981416)
                // The start dot is aligned against the start text and the guideline, so it follows
                // that text's position.
                val startDotInvalid = composer.changed(startTextRef) or composer.changed(markerGuideline)
                var startDotConstraints = composer.rememberedValue()
                if (startDotInvalid || startDotConstraints == Composer.Empty) {
                    startDotConstraints = StartDotConstraints(startTextRef, markerGuideline)
                    composer.updateRememberedValue(startDotConstraints)
                }
                composer.endReplaceableGroup()
                StartDestinationInputs.Dot(
                    Modifier.constrainAs(startDotRef, startDotConstraints as ConstrainScope.() -> Unit),
                    startDotColor,
                    startDotSize,
                )

                val firstDotColor = ColorVariants.dotColor(AppTheme.colors(composer).C0, composer)
                composer.startReplaceableGroup(1595981915)
                // The first dot is positioned from the second dot and not from the start dot, so
                // it stays next to the second dot as the biases animate.
                val firstDotInvalid = composer.changed(secondDotRef) or composer.changed(markerGuideline)
                var firstDotConstraints = composer.rememberedValue()
                if (firstDotInvalid || firstDotConstraints == Composer.Empty) {
                    firstDotConstraints = FirstDotConstraints(secondDotRef, markerGuideline)
                    composer.updateRememberedValue(firstDotConstraints)
                }
                composer.endReplaceableGroup()
                StartDestinationInputs.Dot(
                    Modifier.constrainAs(firstDotRef, firstDotConstraints as ConstrainScope.() -> Unit)
                        .alpha(StartDestinationInputs.floatValue(viaAlpha)),
                    firstDotColor,
                )

                val secondDotColor = ColorVariants.dotColor(AppTheme.colors(composer).C0, composer)
                composer.startReplaceableGroup(1595982444)
                // The second dot is placed between the start and via dots using upperBias. With no
                // place the bias is 0.7, with a place it is 0.5, the midpoint.
                val secondDotInvalid = composer.changed(startDotRef) or
                    composer.changed(viaDotRef) or
                    composer.changed(upperBias) or
                    composer.changed(markerGuideline)
                var secondDotConstraints = composer.rememberedValue()
                if (secondDotInvalid || secondDotConstraints == Composer.Empty) {
                    secondDotConstraints = SecondDotConstraints(upperBias, startDotRef, viaDotRef, markerGuideline)
                    composer.updateRememberedValue(secondDotConstraints)
                }
                composer.endReplaceableGroup()
                StartDestinationInputs.Dot(
                    Modifier.constrainAs(secondDotRef, secondDotConstraints as ConstrainScope.() -> Unit),
                    secondDotColor,
                )

                val thirdDotColor = ColorVariants.dotColor(AppTheme.colors(composer).C0, composer)
                composer.startReplaceableGroup(1595982975)
                // The third dot is positioned from the second dot; with the first dot it forms a
                // group that fades in together with viaAlpha.
                val thirdDotInvalid = composer.changed(secondDotRef) or composer.changed(markerGuideline)
                var thirdDotConstraints = composer.rememberedValue()
                if (thirdDotInvalid || thirdDotConstraints == Composer.Empty) {
                    thirdDotConstraints = ThirdDotConstraints(secondDotRef, markerGuideline)
                    composer.updateRememberedValue(thirdDotConstraints)
                }
                composer.endReplaceableGroup()
                StartDestinationInputs.Dot(
                    Modifier.constrainAs(thirdDotRef, thirdDotConstraints as ConstrainScope.() -> Unit)
                        .alpha(StartDestinationInputs.floatValue(viaAlpha)),
                    thirdDotColor,
                )

                val viaDotColor = ColorVariants.dotColor(AppTheme.colors(composer).C0, composer)
                composer.startReplaceableGroup(1595983501)
                // viaDotSize is keyed as a State object, so its animated value must be read inside
                // the constraint block; the dot sits between the two dividers.
                val viaDotInvalid = composer.changed(viaDotSize) or
                    composer.changed(firstDividerRef) or
                    composer.changed(secondDividerRef) or
                    composer.changed(markerGuideline)
                var viaDotConstraints = composer.rememberedValue()
                if (viaDotInvalid || viaDotConstraints == Composer.Empty) {
                    viaDotConstraints = ViaDotConstraints(viaDotSize, firstDividerRef, secondDividerRef, markerGuideline)
                    composer.updateRememberedValue(viaDotConstraints)
                }
                composer.endReplaceableGroup()
                StartDestinationInputs.Dot(
                    Modifier.constrainAs(viaDotRef, viaDotConstraints as ConstrainScope.() -> Unit),
                    viaDotColor,
                )

                val fourthDotColor = ColorVariants.dotColor(AppTheme.colors(composer).C0, composer)
                composer.startReplaceableGroup(1595984038)
                // The fourth dot is positioned from the fifth dot, mirroring how the first dot
                // depends on the second.
                val fourthDotInvalid = composer.changed(fifthDotRef) or composer.changed(markerGuideline)
                var fourthDotConstraints = composer.rememberedValue()
                if (fourthDotInvalid || fourthDotConstraints == Composer.Empty) {
                    fourthDotConstraints = FourthDotConstraints(fifthDotRef, markerGuideline)
                    composer.updateRememberedValue(fourthDotConstraints)
                }
                composer.endReplaceableGroup()
                StartDestinationInputs.Dot(
                    Modifier.constrainAs(fourthDotRef, fourthDotConstraints as ConstrainScope.() -> Unit)
                        .alpha(StartDestinationInputs.floatValue(viaAlpha)),
                    fourthDotColor,
                )

                val fifthDotColor = ColorVariants.dotColor(AppTheme.colors(composer).C0, composer)
                composer.startReplaceableGroup(1595984573)
                // The fifth dot sits between the via and destination dots using lowerBias: 0.3
                // with no place, moving to 0.5 once a place is set.
                val fifthDotInvalid = composer.changed(viaDotRef) or
                    composer.changed(destinationDotRef) or
                    composer.changed(lowerBias) or
                    composer.changed(markerGuideline)
                var fifthDotConstraints = composer.rememberedValue()
                if (fifthDotInvalid || fifthDotConstraints == Composer.Empty) {
                    fifthDotConstraints = FifthDotConstraints(lowerBias, viaDotRef, destinationDotRef, markerGuideline)
                    composer.updateRememberedValue(fifthDotConstraints)
                }
                composer.endReplaceableGroup()
                StartDestinationInputs.Dot(
                    Modifier.constrainAs(fifthDotRef, fifthDotConstraints as ConstrainScope.() -> Unit),
                    fifthDotColor,
                )

                val sixthDotColor = ColorVariants.dotColor(AppTheme.colors(composer).C0, composer)
                composer.startReplaceableGroup(1595985224)
                // The sixth dot is also positioned from the fifth dot, so dots four to six move
                // together as lowerBias changes.
                val sixthDotInvalid = composer.changed(fifthDotRef) or composer.changed(markerGuideline)
                var sixthDotConstraints = composer.rememberedValue()
                if (sixthDotInvalid || sixthDotConstraints == Composer.Empty) {
                    sixthDotConstraints = SixthDotConstraints(fifthDotRef, markerGuideline)
                    composer.updateRememberedValue(sixthDotConstraints)
                }
                composer.endReplaceableGroup()
                StartDestinationInputs.Dot(
                    Modifier.constrainAs(sixthDotRef, sixthDotConstraints as ConstrainScope.() -> Unit)
                        .alpha(StartDestinationInputs.floatValue(viaAlpha)),
                    sixthDotColor,
                )

                val destinationDotColor = AppTheme.colors(composer).C0
                composer.startReplaceableGroup(1595985740)
                // The destination dot is aligned against the destination text, so it follows that
                // text down when the second divider moves.
                val destinationDotInvalid = composer.changed(destinationTextRef) or composer.changed(markerGuideline)
                var destinationDotConstraints = composer.rememberedValue()
                if (destinationDotInvalid || destinationDotConstraints == Composer.Empty) {
                    destinationDotConstraints = DestinationDotConstraints(destinationTextRef, markerGuideline)
                    composer.updateRememberedValue(destinationDotConstraints)
                }
                composer.endReplaceableGroup()
                StartDestinationInputs.Dot(
                    Modifier.constrainAs(destinationDotRef, destinationDotConstraints as ConstrainScope.() -> Unit),
                    destinationDotColor,
                )

                // A difference here means this run created a different guideline or barrier than
                // before; SideEffect then runs the callback after the composition is applied, not
                // while it is still running.
                if (this.helpersHashCode != helpersHashCode) {
                    SideEffect(sideEffect)
                }
            }
            // Closes the trace section opened at the top whenever tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
