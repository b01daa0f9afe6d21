package app.route.detail

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.DividerKt
import androidx.compose.material.SurfaceKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import app.compose.util.DateTimeFormatting
import app.compose.util.ModifierUtils
import app.format.DurationFormatter
import app.navigation.ComposeHelpers
import app.semantics.DescriptionSemantics
import app.ui.common.ColorUtils2
import app.ui.common.ScheduleMonitor
import app.ui.realtime.RealtimeAnnotatedStringHelper
import app.util.SupportKt
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import de.zenbetro.info.repositories.repository.privarel.model.route.Step
import java.time.LocalDateTime
import java.time.format.FormatStyle
import kotlin.jvm.internal.Lambda
import tooltip.TooltipController
import ui.component.Dividers
import ui.component.ExpandableSheetState
import ui.component.LabelProvider

/**
 * Content lambda passed to MotionLayout. It places every child under a layout id matching a tag
 * given here, so the motion scene can find it. The constructor holds all inputs, because this body
 * runs again on each recomposition of the scope.
 */
class ScheduleMotionContent(
    val unitState: MutableState<Unit>,
    val invalidationStrategy: InvalidationStrategy,
    val compositionSourceRef: Ref<CompositionSource>,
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

    // Emits, in order, the schedule header, the background surface, the title, duration, arrival
    // and pipe texts, the divider, the icon box, the stop box and the vertical line. Each start
    // group call is matched by an end call further down, so reordering or skipping one breaks the
    // composer's group structure.
    @Suppress("CyclomaticComplexMethod", "LongMethod", "UNCHECKED_CAST")
    override fun invoke(motionLayoutScope: MotionLayoutScope, composer: Composer, changed: Int) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(284503157, changed, -1, "androidx.constraintlayout.compose.MotionLayout.<anonymous> (MotionLayout.kt:158)")
        }
        // Writing the state on every run makes MotionLayout read it during composition, which lets
        // content recomposition invalidate the layout.
        this.unitState.setValue(Unit)
        // When no custom observer is set, the first run marks this composition as content-driven.
        // An already-known source is never overwritten.
        if (this.invalidationStrategy.onObservedStateChange == null) {
            val ref: Ref<CompositionSource> = this.compositionSourceRef
            if (ref.value == CompositionSource.Unknown) {
                ref.value = CompositionSource.Content
            }
        }
        val companion = Modifier.Companion
        BoxWithConstraintsKt.BoxWithConstraints(
            SemanticsModifierKt.`semantics$default`(LayoutIdKt.layoutId(companion, this.scheduleTag), false, RouteSemanticsLambda.traversalIndexFour, 1, null),
            null,
            false,
            ComposableLambdaKt.composableLambda(
                composer, 478022822, true,
                BoxConstraintsContent(this.density, this.expandedState, this.colorState, this.scheduleInfo, this.pageLayout, this.departureTime, this.section, this.listState, this.animationState, this.routeData, this.viewModel, this.onSelect, this.onTapRoute, this.contentLambda, this.onStopSelected, this.onPlatform, this.onMeasure, this.onRetry, this.progressState, this.labelState)
            ),
            composer, 3072, 6
        )
        // This text is reused for the a11y duration string, the visible duration text and the pipe
        // text, so all three always agree.
        val durationText: String = DurationFormatter.formatDuration(this.scheduleInfo.schedule.duration, this.context, false)
        val durationDescription: String = StringResources_androidKt.stringResource(R.string.a11y_duration, arrayOf<Any>(durationText), composer, 64)
        val context: Context = this.context
        val bodyStyle: TextStyle = SupportKt.getTypographies(composer).bodyText
        val arrivalColor: Long = ColorUtils2.resolveColor(SupportKt.getColors(composer).textColor, composer, 0)
        val schedule: Schedule = this.scheduleInfo.schedule
        // Arrival highlighting follows the last section's destination. With no sections, dest is
        // null and the time is shown without realtime styling.
        val section: Section? = schedule.sections.lastOrNull()
        val dest: Step? = section?.dest
        val arrivalTime: String = DateTimeFormatting.formatLocalizedDateTimeWithDefaults(schedule.destTime, context, null, FormatStyle.SHORT, false, false, false, 122)
        val string: String = context.getString(R.string.route_schedule_arrival, arrivalTime)
        val buildHighlightedText: AnnotatedString = RealtimeAnnotatedStringHelper.buildHighlightedText(context, string, arrivalTime, bodyStyle, Color.`box-impl`(arrivalColor), dest != null && dest.realtime)
        val surfaceColor: Long
        // The two branches use different group keys, so switching colour when progress reaches
        // exactly 1 swaps groups cleanly. Only a fully finished motion gets the primary colour.
        if (this.progress != 1.0f) {
            composer.startReplaceableGroup(602486184)
            surfaceColor = SupportKt.getColors(composer).backgroundColor
        } else {
            composer.startReplaceableGroup(602486222)
            surfaceColor = SupportKt.getColors(composer).primaryColor
        }
        composer.endReplaceableGroup()
        // The colour change is animated rather than snapped when progress crosses 1.
        val animateColorAsState: State<Color> = SingleValueAnimationKt.`animateColorAsState-euL9pac`(surfaceColor, null, null, null, composer, 0, 14)

        // Background surface box; its elevation shrinks as the motion progresses.
        val surfaceModifier: Modifier = SemanticsModifierKt.`semantics$default`(LayoutIdKt.layoutId(companion, this.durationTag), false, RouteSemanticsLambda.traversalIndexZero, 1, null)
        composer.startReplaceableGroup(733328855)
        val alignmentCompanion = Alignment.Companion
        val surfacePolicy: MeasurePolicy = ComposeHelpers.boxMeasurePolicy(alignmentCompanion, false, composer, 0, -1323940314)
        val surfaceKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val surfaceLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val nodeCompanion = ComposeUiNode.Companion
        val surfaceConstructor = nodeCompanion.Constructor
        val surfaceMaterializer = LayoutKt.modifierMaterializerOf(surfaceModifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(surfaceConstructor)
        } else {
            composer.useNode()
        }
        val surfaceComposer: Composer = Updater.`constructor-impl`(composer)
        val surfaceKeySetter = ComposeHelpers.applyMeasurePolicyAndLocals(nodeCompanion, surfaceComposer, surfacePolicy, surfaceComposer, surfaceLocals)
        if (surfaceComposer.inserting || surfaceComposer.rememberedValue() != surfaceKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(surfaceKeyHash, surfaceComposer, surfaceKeyHash, surfaceKeySetter)
        }
        ComposeHelpers.materializeAndStartGroup(0, surfaceMaterializer, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 2058660585)
        val rectangleShape: Shape = RectangleShapeKt.getRectangleShape()
        val value: Long = animateColorAsState.value.`unbox-impl`()
        val baseElevation: Float = Dp.`constructor-impl`(8f)
        val inverseProgress: Float = 1.0f - this.progress
        // Elevation is 8dp scaled by the remaining progress and forced to 0 while expanded.
        // Example: progress 0.25 with expandedState false gives 8 × 0.75 = 6dp, and progress 1
        // gives 0dp.
        val elevation: Float = Dp.`constructor-impl`(Dp.`constructor-impl`(baseElevation * inverseProgress) * (if (this.expandedState.value) 0.0f else 1.0f))
        val fillMaxSize: Modifier = SizeKt.`fillMaxSize$default`(companion, 0.0f, 1, null)
        composer.startReplaceableGroup(617438598)
        val parentComposer: Composer = this.composer
        // The combined flag test means titleText is compared only when the caller's change bits
        // leave it uncertain, and it counts as changed outright when those bits already say so.
        // Description or highlight changes always rebuild the semantics.
        val semanticsChanged: Boolean = ((((this.flags and 0x380000) xor 0x180000) > 1048576 && parentComposer.changed(this.titleText)) || (this.flags and 0x180000) == 1048576) or
            parentComposer.changed(durationDescription) or parentComposer.changed(buildHighlightedText)
        var rememberedValue: Any? = composer.rememberedValue()
        // The description lambda is cached and rebuilt only when one of its three inputs changes,
        // so a recomposition doesn't create a fresh semantics object.
        if (semanticsChanged || rememberedValue == Composer.Empty) {
            rememberedValue = DescriptionSemantics(this.titleText, durationDescription, buildHighlightedText, 10)
            composer.updateRememberedValue(rememberedValue)
        }
        val semanticsProperties = rememberedValue as Function1<SemanticsPropertyReceiver, Unit>
        composer.endReplaceableGroup()
        // clearAndSetSemantics replaces the child semantics, so screen readers hear one merged
        // title, duration and arrival description for the whole box.
        SurfaceKt.`Surface-F-jzlyU`(SemanticsModifierKt.clearAndSetSemantics(fillMaxSize, semanticsProperties), rectangleShape, value, 0L, null, elevation, ScheduleLambdas.surfaceContent, composer, 1572912, 24)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        val captionStyle: TextStyle = SupportKt.getTypographies(composer).captionText
        val titleColor: Long = ColorUtils2.resolveColor(SupportKt.getColors(composer).textColor, composer, 0)
        // The title fades in with progress: hidden at 0, opaque at 1.
        val titleModifier: Modifier = ModifierUtils.applyIfWithDefaults(AlphaKt.alpha(LayoutIdKt.layoutId(companion, this.timeTag), this.progress), false, null, 3)
        TextKt.`Text--4IGK_g`(this.titleText, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, (this.changedFlags shr 18) and 0xe, 0, 65528)
        val durationStyle: TextStyle = SupportKt.getTypographies(composer).captionText
        val textColor: Long = SupportKt.getColors(composer).textColor
        var canSlide = false
        val durationColor: Long = ColorUtils2.resolveColor(textColor, composer, 0)
        val textAlignCompanion = TextAlign.Companion
        val endAlign: Int = textAlignCompanion.`getEnd-e0LSkKk`()
        TextKt.`Text--4IGK_g`(durationText, ModifierUtils.applyIfWithDefaults(AlphaKt.alpha(LayoutIdKt.layoutId(companion, this.distanceTag), this.progress), false, null, 3), durationColor, 0L, null, null, null, 0L, null, TextAlign.`box-impl`(endAlign), 0L, 0, false, 0, 0, null, durationStyle, composer, 0, 0, 65016)
        val inlineContent: Map<*, *> = RealtimeAnnotatedStringHelper.realtimeInlineContentMap(ColorUtils2.resolveColor(SupportKt.getColors(composer).textColor, composer, 0), 3)
        val labelStyle: TextStyle = SupportKt.getTypographies(composer).labelText
        val arrivalTextColor: Long = ColorUtils2.resolveAltColor(SupportKt.getColors(composer).textColor, composer, 0)
        val arrivalAlign: Int = textAlignCompanion.`getEnd-e0LSkKk`()
        TextKt.`Text-IbK3jfQ`(buildHighlightedText, ModifierUtils.applyIfWithDefaults(LayoutIdKt.layoutId(companion, this.platformTag), false, null, 3), arrivalTextColor, 0L, null, null, null, 0L, null, TextAlign.`box-impl`(arrivalAlign), 0L, 0, false, 0, 0, inlineContent, null, labelStyle, composer, 0, 262144, 97784)
        val pipeText: String = StringResources_androidKt.stringResource(R.string.common_separator_pipe_leading, arrayOf<Any>(durationText), composer, 64)
        val pipeStyle: TextStyle = SupportKt.getTypographies(composer).bodyText
        val pipeColor: Long = ColorUtils2.resolveColor(SupportKt.getColors(composer).textColor, composer, 0)
        val pipeAlign: Int = textAlignCompanion.`getEnd-e0LSkKk`()
        // The pipe fades the opposite way (alpha = 1 − progress), so it is visible while collapsed
        // and gone once the motion completes.
        TextKt.`Text--4IGK_g`(pipeText, ModifierUtils.applyIfWithDefaults(AlphaKt.alpha(LayoutIdKt.layoutId(companion, this.pipeTag), inverseProgress), false, null, 3), pipeColor, 0L, null, null, null, 0L, null, TextAlign.`box-impl`(pipeAlign), 0L, 0, false, 0, 0, null, pipeStyle, composer, 0, 0, 65016)
        val dividerColor: Long = ColorUtils2.composeColorAlt(SupportKt.getColors(composer).dividerColor, composer)
        val dividerModifier: Modifier = AlphaKt.alpha(LayoutIdKt.layoutId(companion, this.separatorTag), this.progress)
        composer.startReplaceableGroup(602488672)
        val showDivider: Boolean = this.showDivider
        val dividerShownChanged: Boolean = parentComposer.changed(showDivider)
        val dividerBits: Int = this.dividerChangedBits
        val onDividerMeasured = this.onDividerMeasured
        // The positioning callback is rebuilt when the divider flag, the measure callback, the
        // density or the progress state changes. Like the title test, the callback's instance is
        // compared only when the change bits don't already settle it.
        val callbackChanged: Boolean = dividerShownChanged or
            ((((dividerBits and 0xe000) xor 0x6000) > 16384 && parentComposer.changedInstance(onDividerMeasured)) || (dividerBits and 0x6000) == 16384)
        val density: Density = this.density
        val densityChanged: Boolean = callbackChanged or parentComposer.changed(density)
        val progressState: MutableFloatState = this.progressState
        val changed2: Boolean = parentComposer.changed(progressState) or densityChanged
        var rememberedValue2: Any? = composer.rememberedValue()
        if (changed2 || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = ArcPaintFunction(showDivider, onDividerMeasured, density, progressState)
            composer.updateRememberedValue(rememberedValue2)
        }
        val onPositioned = rememberedValue2 as Function1<LayoutCoordinates, Unit>
        composer.endReplaceableGroup()
        DividerKt.`Divider-oMI9zvI`(OnGloballyPositionedModifierKt.onGloballyPositioned(dividerModifier, onPositioned), dividerColor, 0.0f, 0.0f, composer, 0, 12)
        composer.startReplaceableGroup(602489288)
        // The bounds state starts at Rect.Zero and is remembered for the lifetime of this slot.
        // The launched effect and the stop content share the same instance.
        var boundsValue: Any? = composer.rememberedValue()
        if (boundsValue == Composer.Empty) {
            boundsValue = SnapshotStateKt.`mutableStateOf$default`(Rect.Zero, null, 2, null)
            composer.updateRememberedValue(boundsValue)
        }
        val mutableState = boundsValue as MutableState<Rect>
        composer.endReplaceableGroup()
        val animationState: ExpandableSheetState = this.animationState
        // Sliding transitions are allowed only while the sheet is neither animating nor offset.
        // Otherwise the icon just fades, which avoids conflicting motion.
        if (!animationState.isAnimating() && !animationState.offset.value) {
            canSlide = true
        }
        val skipAnimation: Boolean = this.skipAnimation
        val locationCheck = LocationCheckCoroutine(this.transitionState, this.skipAnimation, this.scheduleInfo, canSlide, this.showDivider, this.scheduleMonitor, mutableState, this.navigator, this.onStart, null)
        val changedBits: Int = this.changedBits
        val transitionState: ScheduleItemState = this.transitionState
        // The effect restarts whenever transitionState or skipAnimation changes. The coroutine
        // object itself is not a key, so its other captured values apply only from the last
        // restart.
        EffectsKt.LaunchedEffect(transitionState, skipAnimation, locationCheck, composer, ((changedBits shr 3) and 0xe) or 0x200 or ((this.changedFlags shr 12) and 0x70))
        val activeState: Boolean = transitionState != ToggleState.UNKNOWN
        val enabled: Boolean = transitionState == ToggleState.ENABLED
        // Actions show only when animation isn't skipped, the state is known, and the sheet isn't
        // mid-animation.
        val showActions: Boolean = !skipAnimation && activeState && !animationState.isAnimating()
        val visibilityMode: BookmarkState = this.visibilityMode
        val failed: Boolean = visibilityMode == BookmarkState.FAILED

        // Icon box, shown only while the schedule is enabled and the bookmark did not fail.
        val iconModifier: Modifier = SemanticsModifierKt.`semantics$default`(LayoutIdKt.layoutId(companion, this.iconTag), false, RouteSemanticsLambda.iconBoxSemantics, 1, null)
        composer.startReplaceableGroup(733328855)
        val iconPolicy: MeasurePolicy = ComposeHelpers.boxMeasurePolicy(alignmentCompanion, false, composer, 0, -1323940314)
        val iconKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val iconLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val iconConstructor = nodeCompanion.Constructor
        val iconMaterializer = LayoutKt.modifierMaterializerOf(iconModifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(iconConstructor)
        } else {
            composer.useNode()
        }
        val iconComposer: Composer = Updater.`constructor-impl`(composer)
        val iconKeySetter = ComposeHelpers.applyMeasurePolicyAndLocals(nodeCompanion, iconComposer, iconPolicy, iconComposer, iconLocals)
        if (iconComposer.inserting || iconComposer.rememberedValue() != iconKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(iconKeyHash, iconComposer, iconKeyHash, iconKeySetter)
        }
        ComposeHelpers.materializeAndStartGroup(0, iconMaterializer, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 2058660585)
        // The icon additionally needs the enabled state and a non-failed bookmark. The stop box
        // shows whenever the actions do.
        val showIcon: Boolean = showActions && enabled && !failed
        val fadeIn: EnterTransition = EnterExitTransitionKt.`fadeIn$default`(null, 0.0f, 3, null)
        AnimatedVisibilityKt.AnimatedVisibility(
            showIcon,
            null,
            if (canSlide) fadeIn.plus(EnterExitTransitionKt.`slideInHorizontally$default`(null, RouteSemanticsLambda.indexPassThroughFive, 1, null)) else fadeIn,
            if (canSlide) {
                // The exit transition mirrors the enter one: a slide is added only when canSlide
                // is true.
                EnterExitTransitionKt.`fadeOut$default`(null, 0.0f, 3, null)
                    .plus(EnterExitTransitionKt.`slideOutHorizontally$default`(null, RouteSemanticsLambda.identityIndexSix, 1, null))
            } else {
                EnterExitTransitionKt.`fadeOut$default`(null, 0.0f, 3, null)
            },
            null,
            ComposableLambdaKt.composableLambda(composer, -735265499, true, CoroutineScopeAction(visibilityMode, this.onEnd)),
            composer,
            196608, 18
        )
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Stop box, fading in together with the schedule actions.
        val stopModifier: Modifier = SemanticsModifierKt.`semantics$default`(LayoutIdKt.layoutId(companion, this.stopTag), false, RouteSemanticsLambda.stopBoxSemantics, 1, null)
        composer.startReplaceableGroup(733328855)
        val stopPolicy: MeasurePolicy = ComposeHelpers.boxMeasurePolicy(alignmentCompanion, false, composer, 0, -1323940314)
        val stopKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val stopLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val stopConstructor = nodeCompanion.Constructor
        val stopMaterializer = LayoutKt.modifierMaterializerOf(stopModifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(stopConstructor)
        } else {
            composer.useNode()
        }
        val stopComposer: Composer = Updater.`constructor-impl`(composer)
        val stopKeySetter = ComposeHelpers.applyMeasurePolicyAndLocals(nodeCompanion, stopComposer, stopPolicy, stopComposer, stopLocals)
        if (stopComposer.inserting || stopComposer.rememberedValue() != stopKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(stopKeyHash, stopComposer, stopKeyHash, stopKeySetter)
        }
        ComposeHelpers.materializeAndStartGroup(0, stopMaterializer, SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 2058660585)
        AnimatedVisibilityKt.AnimatedVisibility(
            showActions, null, EnterExitTransitionKt.`fadeIn$default`(null, 0.0f, 3, null),
            EnterExitTransitionKt.`fadeOut$default`(null, 0.0f, 3, null), null,
            ComposableLambdaKt.composableLambda(composer, 1513232166, true, RouteDetailVisibilityContent(transitionState, this.onStart, mutableState)),
            composer, 200064, 18
        )
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // The divider is given 0dp width, so this entry only places the line slot under its layout
        // id.
        val lineWidth: Float = Dp.`constructor-impl`(0f)
        val lineColor: Long = SupportKt.getColors(composer).backgroundColor
        Dividers.verticalDivider(
            SemanticsModifierKt.`semantics$default`(LayoutIdKt.layoutId(companion, this.lineTag), false, RouteSemanticsLambda.lineSemantics, 1, null),
            lineWidth, Color.`box-impl`(lineColor), null, 0.0f, 0L, this.contentFactory, composer,
            ((changedBits shl 3) and 0x380000) or 0x30, 56
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
