/*
 * Composes a section's content inside a constraint-based layout. The first pass stores five
 * objects in remembered slots: a Measurer, a ConstraintLayoutScope, a Boolean state, a
 * ConstraintSetForInlineDsl and a Unit state. Every later pass reads them back unchanged. On each
 * pass, a measure policy, a toggle action and the content lambda are built from these shared
 * objects, so measurement and content always work on the same instances. MultiMeasureLayout then
 * draws the content with 16 dp of vertical padding. The companion reads the Boolean state.
 */
package ui.component

import android.content.Context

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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.home.dashboard.RouteMeasurePolicy
import app.home.dashboard.ToggleAction
import app.home.dashboard.DesignInfoProviderSetter
import constraints.ConstraintLayoutSupport
import dispatch.Action4

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

class SectionContentLambda(
    private val section: Section,
    private val isExpanded: Boolean,
    private val isHighlighted: Boolean,
    private val context: Context,
    private val onSelect: Action4,
    private val onSectionClick: Function1<Section?, Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Skipped only when nothing changed and the composer allows skipping
        if (!((i and 11) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1361478799, i, -1,
                    "de.zenbetro.info.ui.component.Content.<anonymous> (SectionLine.kt:164)"
                )
            }
            // Adds 16 dp at the top and at the bottom; this padded modifier is also the base for
            // the semantics below.
            val paddingJava = Modifier.padding(vertical = 16.dp)
            val section = this.section
            val isExpanded = this.isExpanded
            val isHighlighted = this.isHighlighted
            val context = this.context
            val onSelect = this.onSelect
            val onSectionClick = this.onSectionClick
            composer.startReplaceableGroup(-2033384074)
            // Density is looked up from the composition but used only when the Measurer is first
            // built, so a later density change does not rebuild it.
            val density = ConstraintLayoutSupport.currentDensity(
                0, 0, null, 7, null,
                composer, -270254335
            ) as Density
            // All five remember blocks use the same group key and are told apart only by their
            // order; reordering them would hand stored objects to the wrong casts.
            composer.startReplaceableGroup(-492369756)
            var next = composer.rememberedValue()
            val empty = Composer.Empty
            if (next == empty) {
                next = Measurer(density).also { composer.updateRememberedValue(it) }
            }
            composer.endReplaceableGroup()
            val measureState = next as Measurer
            composer.startReplaceableGroup(-492369756)
            var scopeValue = composer.rememberedValue()
            if (scopeValue == empty) {
                scopeValue = ConstraintLayoutScope().also { composer.updateRememberedValue(it) }
            }
            composer.endReplaceableGroup()
            val constraintWidgetContainer = scopeValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-492369756)
            var flagValue = composer.rememberedValue()
            if (flagValue == empty) {
                // The flag starts as false, and the measure policy and the toggle action share
                // this one state.
                flagValue = mutableStateOf(false)
                composer.updateRememberedValue(flagValue)
            }
            composer.endReplaceableGroup()
            val mutableState = flagValue as MutableState<Boolean>
            composer.startReplaceableGroup(-492369756)
            var dslValue = composer.rememberedValue()
            if (dslValue == empty) {
                dslValue = ConstraintSetForInlineDsl(constraintWidgetContainer).also { composer.updateRememberedValue(it) }
            }
            composer.endReplaceableGroup()
            val state3 = dslValue as ConstraintSetForInlineDsl
            composer.startReplaceableGroup(-492369756)
            var previewControlState = composer.rememberedValue()
            if (previewControlState == empty) {
                // neverEqualPolicy makes every write count as a change, so assigning Unit again
                // still notifies everything that reads this state.
                previewControlState = mutableStateOf(Unit, neverEqualPolicy()).also { composer.updateRememberedValue(it) }
            }
            composer.endReplaceableGroup()
            val measureState2 = previewControlState as MutableState<Unit>
            // The policy, the toggle and the content are new objects on every pass, but all of
            // them capture the same remembered state, Measurer and constraint set.
            val measurePolicy = RouteMeasurePolicy(
                measureState2, measureState,
                state3, mutableState, 21
            )
            val previewControlState2 = ToggleAction(
                mutableState,
                state3, 21
            )
            // The semantics come from DesignInfoProviderSetter built on the Measurer, without
            // merging descendants.
            val multiMeasureLayout = paddingJava.semantics(
                false,
                DesignInfoProviderSetter(measureState, 21)
            )
            // composableLambda holds the content under a fixed key with tracking on; the content
            // captures the Unit state, the scope, the toggle, the section flags and both
            // callbacks.
            val composableLambda = composableLambda(
                composer, -1908965773, true, SectionLineContent(
                    measureState2,
                    constraintWidgetContainer, previewControlState2,
                    section, isExpanded, isHighlighted, context, onSelect, onSectionClick
                )
            )
            MultiMeasureLayout(
                multiMeasureLayout,
                composableLambda, measurePolicy, composer, 48, 0
            )
            // Closes the group opened before the density lookup; each nested remember group has
            // already been closed.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the previous layout and its remembered Measurer, scope and states stay
            // in place.
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Reads the flag's current value; a read during composition or layout makes that reader
         * depend on the flag.
         */
        @JvmStatic
        fun getBooleanValue(measureState: MutableState<Boolean>): Boolean {
            return measureState.value
        }
    }
}
