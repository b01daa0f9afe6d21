/*
 * Renders one departure as a full-width clickable card laid out by ConstraintLayout, driven
 * through the Composer directly. Each invocation either skips or rebuilds: it remembers a click
 * wrapper tied to onClick, then remembers a measurer, layout scope, remeasure flag, constraint set
 * and content-tracking state across compositions. These remembered objects are shared by
 * RouteMeasurePolicy, ToggleAction, the semantics setter and SingleDepartureLayoutContent, which
 * receives the departure and text. Remembered slots are read in a fixed order inside paired start
 * and end groups, so adding, removing or reordering them would hand each read another slot's
 * stored value.
 */
package ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.home.dashboard.DesignInfoProviderSetter
import app.home.dashboard.RouteMeasurePolicy
import app.home.dashboard.ToggleAction
import departure.Departure
import helpers.DensityProvider
import modifiers.clickableSingle

/**
 * Invoked as a composable body taking the composer and changed flags; onClick, departure and text
 * are fixed per instance, so new values need a new instance.
 */
class SingleDepartureContent(
    val onClick: () -> Unit,
    val departure: Departure,
    val text: AnnotatedString
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed flags report nothing new and the composer allows
        // skipping; then skipToGroupEnd keeps the previous output.
        if (changed and 0x0000000b != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1709919518, changed, -1,
                    "de.zenbetro.info.ui.component.Content.<anonymous> (SingleDeparture.kt:153)")
            }
            // The click action is recreated only when onClick changes
            composer.startReplaceableGroup(1625503805)
            val onClickChanged = composer.changedInstance(onClick)
            // Composer.Empty marks a slot never written, so the first composition always builds
            // the wrapper.
            val rememberedClick = composer.rememberedValue()
            @Suppress("UNCHECKED_CAST")
            val clickAction = (if (onClickChanged || rememberedClick === Composer.Empty)
                DensityProvider.rememberClick(onClick, 20, composer).also { composer.updateRememberedValue(it) } else rememberedClick) as () -> Unit
            composer.endReplaceableGroup()
            // The click modifier comes before fillMaxWidth and the bottom padding, so the 16 dp
            // gap below the card is also clickable.
            val modifier = Modifier
                .clickableSingle(label = "SingleDeparture.card", onClick = clickAction)
                .fillMaxWidth()
                .padding(bottom = 16.dp)
            // ConstraintLayout state: measurer, scope, remeasure flag, constraint set and content tracker
            composer.startReplaceableGroup(-2033384074)
            // The measurer is built only with the density of the first composition; later passes
            // reuse the remembered instance even if density changes.
            val density = DensityProvider.currentDensity(0, 0, null, 7, null, composer, -270254335) as Density
            composer.startReplaceableGroup(-492369756)
            val rememberedMeasurer = composer.rememberedValue()
            val measurer = (if (rememberedMeasurer === Composer.Empty)
                Measurer(density).also { composer.updateRememberedValue(it) } else rememberedMeasurer) as Measurer
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-492369756)
            val rememberedScope = composer.rememberedValue()
            val scope = (if (rememberedScope === Composer.Empty)
                ConstraintLayoutScope().also { composer.updateRememberedValue(it) } else rememberedScope) as ConstraintLayoutScope
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-492369756)
            // The remeasure flag starts false, and the same MutableState instance is handed to
            // both RouteMeasurePolicy and ToggleAction.
            var rememberedRequester = composer.rememberedValue()
            if (rememberedRequester === Composer.Empty) {
                rememberedRequester = mutableStateOf(false)
                composer.updateRememberedValue(rememberedRequester)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val remeasureRequester = rememberedRequester as MutableState<Boolean>
            composer.startReplaceableGroup(-492369756)
            val rememberedDsl = composer.rememberedValue()
            val constraintSet = (if (rememberedDsl === Composer.Empty)
                ConstraintSetForInlineDsl(scope).also { composer.updateRememberedValue(it) } else rememberedDsl) as ConstraintSetForInlineDsl
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-492369756)
            // neverEqualPolicy makes every write of Unit count as a change, so this state can
            // signal new content although its value never differs.
            val rememberedTracker = composer.rememberedValue()
            @Suppress("UNCHECKED_CAST")
            val contentTracker = (if (rememberedTracker === Composer.Empty)
                mutableStateOf(Unit, neverEqualPolicy()).also { composer.updateRememberedValue(it) } else rememberedTracker) as MutableState<Unit>
            composer.endReplaceableGroup()
            // The policy and toggle action are new objects on each composition, but they wrap the
            // remembered instances, so layout state carries over through those.
            val measurePolicy = RouteMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester, 24)
            val onHelpersChanged = ToggleAction(remeasureRequester, constraintSet, 24)
            // The content gets the same tracker and scope the measure policy uses, and the
            // semantics setter gets the shared measurer.
            MultiMeasureLayout(
                modifier.semantics(properties = DesignInfoProviderSetter(measurer, 24)),
                composableLambda(composer, -1908965773, true,
                    SingleDepartureLayoutContent(contentTracker, scope, onHelpersChanged, departure, text)),
                measurePolicy,
                composer,
                48,
                0
            )
            // Closes the ConstraintLayout group opened before the density read.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipped compositions reuse the previous card unchanged.
            composer.skipToGroupEnd()
        }
    }
}
