/*
 * Acts as a two-argument composable function object whose behaviour depends on which constructor
 * built it, recorded in variant. Variant 0 holds theme values and content and, when invoked,
 * re-enters HvvTheme.ProvideTheme with them. Variant 1 lays out one route section inside a
 * ConstraintLayoutScope: it rebuilds references and a start guideline, animates a colour taken
 * from the theme, and places optional top time and place, a top dotted line, a transport icon, a
 * bottom dotted line, the step and optional bottom time and place. Each constraint lambda is
 * cached in the composer's remembered slots and rebuilt only when its inputs change. The fields
 * hold different types per variant, so every cast in invoke must match the constructor that ran.
 */
package theme

import app.home.dashboard.ToggleAction
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import color.ColorUtils2
import ui.component.ConstrainAboveLambda
import ui.component.ConstrainAnchorToParentEnd
import ui.component.ConstrainBelowAnchor
import ui.component.ConstrainBelowTopReference
import ui.component.ConstrainToSiblingLambda
import ui.component.DottedLine
import ui.component.LinkBottomConstraint
import ui.component.SectionLinePlace
import ui.component.SectionLineTime
import ui.component.StartAnchorConstraint
import ui.component.TopBelowConstraint
import component.individualStep
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import kotlin.jvm.internal.Lambda
import app.parcel.NamedTransportType
import app.parcel.SpecialTransport
import app.parcel.SpecialTransportBase
import app.parcel.Unknown
import app.parcel.Walk
import app.flow2.ComposeUtils

// Shared lambda class: variant 0 restarts the theme composable, variant 1 is the ConstraintLayout content of a route section row.
@Suppress("UNCHECKED_CAST")
class RouteSectionLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * 1 comes from the section constructor and 0 from the theme constructor; invoke sends 0 to the
     * theme branch and every other value to the section branch.
     */
    val variant: Int
    /**
     * Holds a MutableState<Unit> in variant 1 and HvvColors in variant 0; casting it for the other
     * variant throws ClassCastException.
     */
    val stateOrColors: Any?
    val scopeOrOpacities: Any?
    val effectOrShapes: Any?
    val unreachable: Boolean
    /**
     * In variant 1 it gates the top time and place block and is passed into the top-line, icon and
     * step constraint lambdas.
     */
    val showMarker: Boolean
    /**
     * Holds a Section in variant 1 and HvvTypographies in variant 0.
     */
    val sectionOrTypographies: Any?
    val stateFlags: Int
    /**
     * In variant 1 it gates the bottom time and place block and is passed into the bottom-line
     * constraint.
     */
    val showBottom: Boolean
    /**
     * Holds a Composer in variant 1, used only for the changed checks, and the themed content
     * lambda in variant 0.
     */
    val composerOrContent: Any?
    val changedBits: Int

    /**
     * Builds the section-row variant; changedBits is fixed at 0 because only the theme branch
     * reads it.
     */
    constructor(state: MutableState<Unit>, constraintLayoutScope: ConstraintLayoutScope, onEffect: ToggleAction, unreachable: Boolean, showMarker: Boolean, section: Section, flags: Int, showBottom: Boolean, composer: Composer) : super(2) {
        this.variant = 1
        this.stateOrColors = state
        this.scopeOrOpacities = constraintLayoutScope
        this.effectOrShapes = onEffect
        this.unreachable = unreachable
        this.showMarker = showMarker
        this.sectionOrTypographies = section
        this.stateFlags = flags
        this.showBottom = showBottom
        this.composerOrContent = composer
        this.changedBits = 0
    }

    /**
     * Builds the theme variant, keeping the caller's changed and default flags so they can be
     * handed back to ProvideTheme unchanged.
     */
    constructor(unreachable: Boolean, showMarker: Boolean, showBottom: Boolean, colors: HvvColors, opacities: HvvOpacities, shapes: HvvShapes, typographies: HvvTypographies, content: (Composer, Int) -> Unit, changedFlags: Int, defaultFlags: Int) : super(2) {
        this.variant = 0
        this.unreachable = unreachable
        this.showMarker = showMarker
        this.showBottom = showBottom
        this.stateOrColors = colors
        this.scopeOrOpacities = opacities
        this.effectOrShapes = shapes
        this.sectionOrTypographies = typographies
        this.composerOrContent = content
        this.changedBits = changedFlags
        this.stateFlags = defaultFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Setting the lowest bit of changedBits before updateChangedFlags makes Compose
                // treat the restarted call as forced, so ProvideTheme runs again rather than
                // skipping.
                HvvTheme.ProvideTheme(unreachable, showMarker, showBottom, stateOrColors as HvvColors, scopeOrOpacities as HvvOpacities, effectOrShapes as HvvShapes, sectionOrTypographies as HvvTypographies, composerOrContent as (Composer, Int) -> Unit, composer, updateChangedFlags(changedBits or 1), stateFlags)
                return
            }
            else -> {
                // Skips only when the masked bits equal exactly 2 and the composer allows
                // skipping; for example changed = 2 gives 2 and 0xb = 2 and may skip, while
                // changed = 3 gives 3 and always recomposes.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Must be paired with the traceEventEnd at the end of this branch, which
                        // runs under the same isTraceInProgress check.
                        traceEventStart(-1908965773, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)")
                    }
                    (stateOrColors as MutableState<Unit>).value = Unit
                    // The scope is shared with the enclosing layout, so every ref and guideline
                    // below is created fresh on each pass.
                    val scope = scopeOrOpacities as ConstraintLayoutScope
                    // Read before reset so the check at the end can tell whether this pass
                    // produced a different set of helpers than the previous one.
                    val chains = scope.helpersHashCode
                    scope.reset()
                    // Destructuring creates five references here and three more on the next line;
                    // stepRef, bottomTimeRef and touchingLineEnd are also inputs to other
                    // elements' constraints.
                    val (ref, topPlaceRef, bottomTimeRef, bottomPlaceRef, stepRef) = scope.createRefs()
                    val (touchingLineEnd, touchingLineStart, bottomLineRef) = scope.createRefs()
                    // Every constraint lambda below takes this guideline, so each cache is rebuilt
                    // whenever the composer reports it as changed.
                    val startGuideline = scope.createGuidelineFromStart(100.dp)
                    val color: Color
                    // An unreachable section uses colors.colorValue directly, while a reachable
                    // one resolves reachableColor through ColorUtils2; the two branches use
                    // separate group keys so their slots never mix.
                    if (unreachable) {
                        composer.startReplaceableGroup(833298636)
                        if (isTraceInProgress()) {
                            traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)")
                        }
                        val colors = composer.consume(HvvTheme.LocalColors)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        color = colors.colorValue
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(833298699)
                        if (isTraceInProgress()) {
                            traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)")
                        }
                        val colors = composer.consume(HvvTheme.LocalColors)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        color = ColorUtils2.resolveColor(colors.reachableColor, composer, 0)
                        composer.endReplaceableGroup()
                    }
                    // Turns the chosen colour into an animated state, so flipping unreachable
                    // fades the lines, icon and step rather than switching them at once; the mask
                    // 14 gives the three null arguments their default values.
                    val colorState: State<Color> = animateColorAsState(color, null, null, null, composer, 0, 14)
                    // This group is opened whether or not showMarker is set, which keeps the slot
                    // layout after it in the same place in both cases.
                    composer.startReplaceableGroup(833298793)
                    if (showMarker) {
                        composer.startReplaceableGroup(833298991)
                        val topTimeInvalid = composer.changed(startGuideline)
                        var topTime = composer.rememberedValue()
                        // Each cached constraint follows this pattern: it is rebuilt when an input
                        // changed or the slot is still Composer.Empty on first composition, then
                        // stored so later passes reuse the same instance.
                        if (topTimeInvalid || topTime === Composer.Empty) {
                            topTime = StartAnchorConstraint(startGuideline)
                            composer.updateRememberedValue(topTime)
                        }
                        val topTimeConstraint = topTime as (ConstrainScope) -> Unit
                        composer.endReplaceableGroup()
                        val modifier = scope.constrainAs(Modifier, ref, topTimeConstraint)
                        val section = sectionOrTypographies as Section
                        // Keeps only the bits under mask 0x70 of stateFlags; for example 0x1A5
                        // gives 0x20, which is forwarded to SectionLineTime.
                        val sectionFlags = stateFlags and 0x70
                        SectionLineTime(modifier, section, true, composer, 0x1c0 or sectionFlags, 0)
                        composer.startReplaceableGroup(833299477)
                        // The top place is anchored to the top time ref, so its cache depends on
                        // both ref and the guideline.
                        val topPlaceInvalid = composer.changed(ref) or composer.changed(startGuideline)
                        var topPlace = composer.rememberedValue()
                        if (topPlaceInvalid || topPlace === Composer.Empty) {
                            topPlace = ConstrainBelowTopReference(ref, startGuideline)
                            composer.updateRememberedValue(topPlace)
                        }
                        val topPlaceConstraint = topPlace as (ConstrainScope) -> Unit
                        composer.endReplaceableGroup()
                        SectionLinePlace(scope.constrainAs(Modifier, topPlaceRef, topPlaceConstraint), section, showMarker, showBottom, true, composer, 0x6040 or sectionFlags or (stateFlags and 0x380) or (stateFlags and 0x1c00), 0)
                    }
                    composer.endReplaceableGroup()
                    val topLineColor = colorState.value
                    val topLineModifier = Modifier.padding(top = 8.dp)
                    composer.startReplaceableGroup(833299897)
                    val placeFlags = stateFlags and 0x380
                    // True only when the bits under mask 0x380 equal 0x100; for example stateFlags
                    // 0x13A gives 0x100, which forces the top-line, icon and step constraints to
                    // be rebuilt.
                    val placeFlagsChanged = placeFlags == 256
                    val outerComposer = composerOrContent as Composer
                    // These changed checks use the Composer stored in composerOrContent, not the
                    // one passed to invoke, while the cache itself is read and written through the
                    // passed composer.
                    val topLineInvalid = placeFlagsChanged or outerComposer.changed(ref) or outerComposer.changed(startGuideline) or outerComposer.changed(touchingLineEnd)
                    var topLine = composer.rememberedValue()
                    if (topLineInvalid || topLine === Composer.Empty) {
                        topLine = ConstrainAboveLambda(ref, touchingLineEnd, startGuideline, showMarker)
                        composer.updateRememberedValue(topLine)
                    }
                    val topLineConstraint = topLine as (ConstrainScope) -> Unit
                    composer.endReplaceableGroup()
                    DottedLine(scope.constrainAs(topLineModifier, touchingLineStart, topLineConstraint), topLineColor, composer, 0, 0)
                    // Unreachable overrides the transport type, and the inner when has no else, so
                    // its branches must cover every subtype of the transport type for this to
                    // compile.
                    val resId = when (unreachable) {
                        true -> R.drawable.ic_unreachable
                        else -> when ((sectionOrTypographies as Section).line.transportType) {
                            is SpecialTransport -> {
                                R.drawable.ic_change
                            }
                            is SpecialTransportBase -> {
                                R.drawable.ic_walking_centered
                            }
                            is Walk -> {
                                R.drawable.ic_bicycle_small
                            }
                            is Unknown, is NamedTransportType -> {
                                R.drawable.ic_map
                            }
                        }
                    }
                    val painter: Painter = painterResource(resId, composer, 0)
                    // Tints the icon with the animated colour's current value, so the icon follows
                    // the same fade as the lines.
                    val filter = ColorFilter.tint(colorState.value)
                    composer.startReplaceableGroup(833301136)
                    val iconInvalid = (placeFlags == 256) or outerComposer.changed(ref) or outerComposer.changed(startGuideline) or outerComposer.changed(stepRef)
                    var icon = composer.rememberedValue()
                    if (iconInvalid || icon === Composer.Empty) {
                        // The icon constraint depends on stepRef, placing the icon relative to the
                        // step even though the step is declared further down.
                        icon = LinkBottomConstraint(ref, stepRef, startGuideline, showMarker)
                        composer.updateRememberedValue(icon)
                    }
                    val iconConstraint = icon as (ConstrainScope) -> Unit
                    composer.endReplaceableGroup()
                    // The constrained modifier gets 4dp vertical padding and is then passed to
                    // ComposeUtils.withSpSize with 24; no content description is set.
                    Image(painter, null, ComposeUtils.withSpSize(24, composer, 6, scope.constrainAs(Modifier, touchingLineEnd, iconConstraint).padding(vertical = 4.dp)), null, null, 0f, filter, composer, 56, 56)
                    val bottomLineColor = colorState.value
                    val bottomLineModifier = Modifier.padding(bottom = 8.dp)
                    composer.startReplaceableGroup(833301705)
                    val iconOrGuidelineChanged = outerComposer.changed(touchingLineEnd) or outerComposer.changed(startGuideline)
                    val bottomPlaceFlags = stateFlags and 0x1c00
                    // Also invalidated when the bits under mask 0x1c00 equal 0x800; for example
                    // stateFlags 0x0800 gives 2048.
                    val bottomLineInvalid = iconOrGuidelineChanged or (bottomPlaceFlags == 2048) or outerComposer.changed(bottomTimeRef)
                    var bottomLine = composer.rememberedValue()
                    if (bottomLineInvalid || bottomLine === Composer.Empty) {
                        // Links the bottom line between the icon ref and the bottom time ref, with
                        // showBottom passed in so the constraint can handle a missing bottom
                        // block.
                        bottomLine = ConstrainToSiblingLambda(touchingLineEnd, bottomTimeRef, startGuideline, showBottom)
                        composer.updateRememberedValue(bottomLine)
                    }
                    val bottomLineConstraint = bottomLine as (ConstrainScope) -> Unit
                    composer.endReplaceableGroup()
                    DottedLine(scope.constrainAs(bottomLineModifier, bottomLineRef, bottomLineConstraint), bottomLineColor, composer, 0, 0)
                    val stepColor = colorState.value
                    composer.startReplaceableGroup(833302338)
                    // The step hangs below topPlaceRef, so it must be rebuilt when that ref or the
                    // placeFlags condition changes.
                    val stepInvalid = outerComposer.changed(startGuideline) or (placeFlags == 256) or outerComposer.changed(topPlaceRef)
                    var step = composer.rememberedValue()
                    if (stepInvalid || step === Composer.Empty) {
                        step = ConstrainBelowAnchor(topPlaceRef, startGuideline, showMarker)
                        composer.updateRememberedValue(step)
                    }
                    val stepConstraint = step as (ConstrainScope) -> Unit
                    composer.endReplaceableGroup()
                    val stepModifier = scope.constrainAs(Modifier, stepRef, stepConstraint).padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                    val section = sectionOrTypographies as Section
                    val sectionFlags = stateFlags and 0x70
                    // The step receives a zero-value Color for its first colour and the animated
                    // colour for its second, and the default mask 4 leaves one trailing parameter
                    // at its default.
                    individualStep(stepModifier, section, Color(0UL), stepColor, unreachable, composer, sectionFlags or 0x40 or (stateFlags and 0xe000), 4)
                    // Opened unconditionally, like the top block's group, so the slot layout stays
                    // stable whether or not showBottom is set.
                    composer.startReplaceableGroup(-1026470316)
                    if (showBottom) {
                        composer.startReplaceableGroup(833302842)
                        val bottomTimeInvalid = composer.changed(startGuideline) or composer.changed(stepRef)
                        var bottomTime = composer.rememberedValue()
                        if (bottomTimeInvalid || bottomTime === Composer.Empty) {
                            bottomTime = TopBelowConstraint(stepRef, startGuideline)
                            composer.updateRememberedValue(bottomTime)
                        }
                        val bottomTimeConstraint = bottomTime as (ConstrainScope) -> Unit
                        composer.endReplaceableGroup()
                        SectionLineTime(scope.constrainAs(Modifier, bottomTimeRef, bottomTimeConstraint), section, false, composer, 0x1c0 or sectionFlags, 0)
                        composer.startReplaceableGroup(833303342)
                        val bottomPlaceInvalid = composer.changed(startGuideline) or composer.changed(bottomTimeRef)
                        var bottomPlace = composer.rememberedValue()
                        if (bottomPlaceInvalid || bottomPlace === Composer.Empty) {
                            // The bottom place is constrained from bottomTimeRef, so it always
                            // sits relative to the bottom time shown just before it.
                            bottomPlace = ConstrainAnchorToParentEnd(bottomTimeRef, startGuideline)
                            composer.updateRememberedValue(bottomPlace)
                        }
                        val bottomPlaceConstraint = bottomPlace as (ConstrainScope) -> Unit
                        composer.endReplaceableGroup()
                        SectionLinePlace(scope.constrainAs(Modifier, bottomPlaceRef, bottomPlaceConstraint), section, showMarker, showBottom, false, composer, bottomPlaceFlags or (0x6040 or sectionFlags or placeFlags), 0)
                    }
                    composer.endReplaceableGroup()
                    // Runs the stored callback as a SideEffect, after composition commits, only
                    // when this pass's helpers hash differs from the one read before reset, so a
                    // pass that rebuilds the same helpers triggers nothing.
                    if (scope.helpersHashCode != chains) {
                        SideEffect(effectOrShapes as () -> Unit, composer, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return
            }
        }
    }
}
