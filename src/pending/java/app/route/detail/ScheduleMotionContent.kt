/*
 * Builds the MotionLayout content for one route schedule. The class is a three-argument function
 * object, and its invoke passes the MotionLayout scope, composer and change bits on to a
 * composable lambda. That lambda emits children tagged with the given layout-id strings, so the
 * MotionLayout constraint set positions each child by its tag. The motion progress, fixed for each
 * instance, drives the alpha of the title, duration, pipe and divider, as well as the surface
 * elevation and colour. A keyed LaunchedEffect runs a location-check coroutine, and one remembered
 * Rect state is handed to both that coroutine and the stop box content, which links the two.
 */
package app.route.detail

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import app.color.toComposeColor
import app.compose.util.ModifierUtils
import app.compose.util.DateTimeFormatting
import app.feature.support.formatDuration
import app.route.compose.HvvTheme
import app.semantics.DescriptionSemantics
import app.ui.common.ColorUtils2
import app.ui.common.ScheduleMonitor
import app.ui.realtime.RealtimeAnnotatedStringHelper
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import de.zenbetro.info.repositories.repository.privarel.model.route.Step
import java.time.LocalDateTime
import java.time.format.FormatStyle
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import tooltip.TooltipController
import ui.component.Dividers
import ui.component.ExpandableSheetState
import ui.component.LabelProvider

/**
 * Every input is a constructor val that is fixed for the life of the instance, so new values reach
 * the UI only through a new instance or through the mutable and State holders passed in; the arity
 * of 3 given to Lambda matches the three Function3 parameters, and index is accepted but not kept.
 */
@OptIn(ExperimentalMotionApi::class)
class ScheduleMotionContent(
    val unitState: MutableState<Unit>,
    val invalidationStrategy: InvalidationStrategy,
    val compositionSourceRef: Ref<*>,
    index: Int,
    val scheduleTag: String,
    val scheduleInfo: ScheduleInfo,
    val context: Context,
    val progress: Float,
    val durationTag: String,
    val timeTag: String,
    val titleText: String,
    val changedFlags: Int,
    val distanceTag: String,
    val platformTag: String,
    val pipeTag: String,
    val separatorTag: String,
    val composer: Composer,
    val showDivider: Boolean,
    val dividerChangedBits: Int,
    val onDividerMeasured: Function1<LayoutCoordinates, Unit>,
    val density: Density,
    val progressState: MutableFloatState,
    val animationState: ExpandableSheetState,
    val transitionState: ScheduleItemState,
    val skipAnimation: Boolean,
    val changedBits: Int,
    val visibilityMode: BookmarkState,
    val iconTag: String,
    val stopTag: String,
    val lineTag: String,
    val contentFactory: Function0<Unit>,
    val expandedState: MutableState<Boolean>,
    val colorState: State<Color>,
    val pageLayout: RouteTreeNode,
    val departureTime: LocalDateTime,
    val section: Section,
    val listState: LazyListState,
    val routeData: RouteDetailUiState,
    val viewModel: LabelProvider,
    val onSelect: Function1<Int, Unit>,
    val onTapRoute: Function2<*, *, *>,
    val contentLambda: Function3<*, *, *, *>,
    val onStopSelected: Function4<Step, String, String, String, Unit>,
    val onPlatform: Function2<String, String, Unit>,
    val onMeasure: Function1<LayoutCoordinates, Unit>,
    val onRetry: Function0<Unit>,
    val labelState: MutableState<Boolean>,
    val flags: Int,
    val scheduleMonitor: ScheduleMonitor,
    val navigator: TooltipController,
    val onStart: Function0<Unit>,
    val onEnd: Function0<Unit>
) : Lambda<Unit>(3), Function3<MotionLayoutScope, Composer, Int, Unit> {

    // The body is a real composable; Compose hands this content lambda its composer, and the
    // composable lambda below takes it on.
    private val content: @Composable MotionLayoutScope.() -> Unit = { Content() }

    // The cast relies on a composable receiver lambda taking the composer and the change bits as
    // extra trailing parameters, which gives it the same shape as this Function3.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(motionLayoutScope: MotionLayoutScope, composer: Composer, changed: Int) {
        (content as Function3<MotionLayoutScope, Composer, Int, Unit>).invoke(motionLayoutScope, composer, changed)
    }

    // Emits, in order, the schedule header, the background surface, the title, duration, arrival
    // and pipe texts, the divider, the icon box, the stop box and the vertical line.
    @Composable
    private fun MotionLayoutScope.Content() {
        // Writing the state on every run makes MotionLayout read it during composition, which lets
        // content recomposition invalidate the layout. (MotionLayout itself marks the composition
        // source as content-driven.)
        unitState.value = Unit
        // Traversal indexes run 0 for the surface, 1 for the icon, 2 for the stop, 3 for the line
        // and 4 for this header, so screen readers reach the header last even though it is emitted
        // first.
        BoxWithConstraints(Modifier.layoutId(scheduleTag).semantics { traversalIndex = 4f }) {
            // A fresh BoxConstraintsContent is built on each composition and invoked at once with
            // the BoxWithConstraints scope as its receiver.
            BoxConstraintsContent(density, expandedState, colorState, scheduleInfo, pageLayout, departureTime, section, listState, animationState, routeData, viewModel, onSelect, onTapRoute, contentLambda, onStopSelected, onPlatform, onMeasure, onRetry, progressState, labelState).invoke(this)
        }
        // The same duration string feeds the duration text, the pipe text and the accessibility
        // description, so all three always agree.
        val durationText: String = formatDuration(scheduleInfo.schedule.duration, context, false)
        val durationDescription: String = stringResource(R.string.a11y_duration, durationText)
        val bodyStyle: TextStyle = HvvTheme.typographies.body
        val arrivalColor: Color = HvvTheme.colors.textColor.toComposeColor()
        val schedule: Schedule = scheduleInfo.schedule
        // If the schedule has no sections, section and dest are both null, and the realtime
        // highlight flag below is false.
        val section: Section? = schedule.sections.lastOrNull()
        val dest: Step? = section?.dest
        // Only the destination time is formatted, in the short localized style; the trailing
        // arguments are passed through as given.
        val arrivalTime: String = DateTimeFormatting.formatLocalizedDateTimeWithDefaults(schedule.destTime, context, null, FormatStyle.SHORT, false, false, false, 122)
        val string: String = context.getString(R.string.route_schedule_arrival, arrivalTime)
        // The arrival time is embedded in the template string and also passed on its own, so the
        // helper can highlight that substring; the highlight applies only when the last section's
        // destination exists and is realtime.
        val buildHighlightedText: AnnotatedString = RealtimeAnnotatedStringHelper.buildHighlightedText(context, string, arrivalTime, bodyStyle, arrivalColor, dest != null && dest.realtime)
        // Only a fully finished motion gets the primary colour; the change is animated rather than
        // snapped when progress crosses 1.
        val surfaceColor: Color = if (progress != 1.0f) HvvTheme.colors.background else HvvTheme.colors.primary
        // The animated state moves towards the latest target on each recomposition, so the colour
        // keeps easing even if progress leaves 1 mid-animation.
        val animateColorAsState: State<Color> = animateColorAsState(surfaceColor)

        // Background surface box; its elevation shrinks as the motion progresses.
        val inverseProgress: Float = 1.0f - progress
        Box(Modifier.layoutId(durationTag).semantics { traversalIndex = 0f }) {
            // At progress 0.25 while collapsed the elevation is 8 × 0.75 × 1 = 6dp; while
            // expanded, or at progress 1, it is 0dp.
            val elevation: Dp = 8.dp * inverseProgress * (if (expandedState.value) 0.0f else 1.0f)
            // The description lambda is cached and rebuilt only when one of its three inputs
            // changes; clearAndSetSemantics replaces the child semantics, so screen readers hear
            // one merged title, duration and arrival description for the whole box.
            val semanticsProperties = remember(titleText, durationDescription, buildHighlightedText) {
                DescriptionSemantics(titleText, durationDescription, buildHighlightedText, 10)
            }
            Surface(
                modifier = Modifier.fillMaxSize().clearAndSetSemantics(semanticsProperties),
                shape = RectangleShape,
                color = animateColorAsState.value,
                elevation = elevation,
                content = ScheduleLambdas.surfaceContent,
            )
        }

        // The title is invisible at progress 0 and fully opaque at progress 1.
        Text(
            text = titleText,
            modifier = ModifierUtils.applyIfWithDefaults(Modifier.layoutId(timeTag).alpha(progress), false, null, 3),
            color = HvvTheme.colors.textColor.toComposeColor(),
            style = HvvTheme.typographies.caption,
        )
        // This starts false and is set below before the LaunchedEffect and both AnimatedVisibility
        // calls read it, so its value for this pass depends on the sheet state at this
        // composition.
        var canSlide = false
        Text(
            text = durationText,
            modifier = ModifierUtils.applyIfWithDefaults(Modifier.layoutId(distanceTag).alpha(progress), false, null, 3),
            color = HvvTheme.colors.textColor.toComposeColor(),
            textAlign = TextAlign.End,
            style = HvvTheme.typographies.caption,
        )
        // The arrival text has no alpha modifier, so it stays fully visible at every progress
        // value.
        Text(
            text = buildHighlightedText,
            modifier = ModifierUtils.applyIfWithDefaults(Modifier.layoutId(platformTag), false, null, 3),
            color = ColorUtils2.resolveAltColor(HvvTheme.colors.textColor),
            textAlign = TextAlign.End,
            inlineContent = RealtimeAnnotatedStringHelper.realtimeInlineContentMap(resetColor = HvvTheme.colors.textColor.toComposeColor()),
            style = HvvTheme.typographies.label,
        )
        // The pipe text uses the inverse alpha of the duration text, so the two cross-fade; at
        // progress 0.25 the pipe is 0.75 opaque and the duration 0.25.
        Text(
            text = stringResource(R.string.common_separator_pipe_leading, durationText),
            modifier = ModifierUtils.applyIfWithDefaults(Modifier.layoutId(pipeTag).alpha(inverseProgress), false, null, 3),
            color = HvvTheme.colors.textColor.toComposeColor(),
            textAlign = TextAlign.End,
            style = HvvTheme.typographies.body,
        )
        // The positioning callback is rebuilt when the divider flag, the measure callback, the
        // density or the progress state changes.
        val onPositioned = remember(showDivider, onDividerMeasured, density, progressState) {
            ArcPaintFunction(showDivider, onDividerMeasured, density, progressState)
        }
        Divider(
            modifier = Modifier.layoutId(separatorTag).alpha(progress).onGloballyPositioned(onPositioned),
            color = ColorUtils2.composeColorAlt(HvvTheme.colors.divider),
        )
        // The Rect is remembered across recompositions and starts at Rect.Zero; the same instance
        // goes to the location check coroutine and to the stop box content.
        val mutableState: MutableState<Rect> = remember { mutableStateOf(Rect.Zero) }
        // Sliding is allowed only when the expandable sheet is neither animating nor reporting its
        // offset flag; otherwise the icon only fades.
        if (!animationState.isAnimating && !animationState.offset.value) {
            canSlide = true
        }
        // The coroutine captures this pass's values, including canSlide and scheduleInfo.
        val locationCheck = LocationCheckCoroutine(transitionState, skipAnimation, scheduleInfo, canSlide, showDivider, scheduleMonitor, mutableState, navigator, onStart, null)
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(transitionState, skipAnimation, block = locationCheck as suspend CoroutineScope.() -> Unit)
        // Example: ENABLED with no skip, no sheet animation and a non-failed bookmark shows both
        // the icon and the stop; DISABLED shows only the stop; an UNKNOWN state hides both.
        val activeState: Boolean = transitionState != ToggleState.UNKNOWN
        val enabled: Boolean = transitionState == ToggleState.ENABLED
        val showActions: Boolean = !skipAnimation && activeState && !animationState.isAnimating
        val failed: Boolean = visibilityMode == BookmarkState.FAILED

        // Icon box, shown only while the schedule is enabled and the bookmark did not fail.
        Box(Modifier.layoutId(iconTag).semantics { traversalIndex = 1f }) {
            // The offset lambda returns the full width, so the icon slides in from, and out to,
            // one full width to the right.
            AnimatedVisibility(
                visible = showActions && enabled && !failed,
                enter = if (canSlide) fadeIn() + slideInHorizontally { it } else fadeIn(),
                exit = if (canSlide) fadeOut() + slideOutHorizontally { it } else fadeOut(),
                content = CoroutineScopeAction(visibilityMode, onEnd),
            )
        }

        // Stop box, fading in together with the schedule actions.
        Box(Modifier.layoutId(stopTag).semantics { traversalIndex = 2f }) {
            // Unlike the icon, the stop box ignores the enabled and failed checks and depends only
            // on showActions.
            AnimatedVisibility(
                visible = showActions,
                enter = fadeIn(),
                exit = fadeOut(),
                content = RouteDetailVisibilityContent(transitionState, onStart, mutableState),
            )
        }
        // The zero width and the background colour are passed as given, together with
        // contentFactory, to the shared divider helper.
        Dividers.verticalDivider(
            modifier = Modifier.layoutId(lineTag).semantics { traversalIndex = 3f },
            width = 0.dp,
            color = HvvTheme.colors.background,
            content = contentFactory,
        )
    }
}
