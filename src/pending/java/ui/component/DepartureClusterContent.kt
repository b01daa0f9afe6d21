/*
 * Draws the body of one departure cluster as a clickable constraint layout, written directly
 * against the Composer. invoke either skips or builds the click modifier and remembers five
 * objects across recompositions: the measurer, layout scope, remeasure flag, constraint set and
 * content tracker. The measure policy, the toggle action and ClusterConstraintContent all receive
 * these same objects, so measuring and the layout children share one state.
 */
package ui.component

import android.content.Context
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
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.home.dashboard.ConstraintMeasurePolicy
import app.home.dashboard.DesignInfoProviderSetter
import app.home.dashboard.ToggleAction
import app.model.departure.DepartureCluster
import app.modifier.ClickModifiers
import de.zenbetro.info.repositories.database.entity.line.Service
import helpers.ComposerHelpers
import kotlin.jvm.internal.Lambda

class DepartureClusterContent(
    val onItemClick: (DepartureCluster) -> Unit,
    val cluster: DepartureCluster,
    val service: Service?,
    val context: Context?,
    val onDeparture: (Any) -> Unit,
    val onMore: (Any) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked changed bits equal 2 and the composer allows skipping, the whole group
        // is skipped and the earlier output stays.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1983166383, changed, -1,
                    "de.zenbetro.info.ui.component.Content.<anonymous> (DepartureCluster.kt:148)")
            }
            // A tap anywhere in the body goes through ClusterClickAction, which holds onItemClick
            // and this cluster.
            val modif = ClickModifiers.taggedClickable(Modifier, "DepartureCluster.content", false, false, 0, null, null,
                null, null, null, ClusterClickAction(onItemClick, cluster, 0), 2046)

            // Inlined ConstraintLayout: remembered measurer, scope, remeasure flag, constraint set and content tracker.
            composer.startReplaceableGroup(-2033384074)
            // Density is read first because a new Measurer is built from it on the first
            // composition.
            val density = ComposerHelpers.currentDensity(0, 0, null, 7, null, composer, -270254335) as Density

            // On first composition each remember group finds Composer.Empty, stores a new object
            // and returns it. Later compositions return that same object. Slots are matched by
            // position, so these five groups must keep this order.
            composer.startReplaceableGroup(-492369756)
            val rememberedMeasurer = composer.rememberedValue()
            val measurerValue =
                if (rememberedMeasurer === Composer.Empty) Measurer(density).also { composer.updateRememberedValue(it) } else rememberedMeasurer
            composer.endReplaceableGroup()
            val measurer = measurerValue as Measurer

            composer.startReplaceableGroup(-492369756)
            val rememberedScope = composer.rememberedValue()
            val scopeValue = if (rememberedScope === Composer.Empty) ConstraintLayoutScope().also { composer.updateRememberedValue(it) } else rememberedScope
            composer.endReplaceableGroup()
            val scope = scopeValue as ConstraintLayoutScope

            // The remeasure flag starts false and is shared by the measure policy and the toggle
            // action.
            composer.startReplaceableGroup(-492369756)
            var rememberedFlag = composer.rememberedValue()
            if (rememberedFlag === Composer.Empty) {
                rememberedFlag = mutableStateOf(false)
                composer.updateRememberedValue(rememberedFlag)
            }
            composer.endReplaceableGroup()
            val remeasureRequested = rememberedFlag as MutableState<Boolean>

            composer.startReplaceableGroup(-492369756)
            val rememberedDsl = composer.rememberedValue()
            val dslValue = if (rememberedDsl === Composer.Empty) ConstraintSetForInlineDsl(scope).also { composer.updateRememberedValue(it) } else rememberedDsl
            composer.endReplaceableGroup()
            val constraintSet = dslValue as ConstraintSetForInlineDsl

            composer.startReplaceableGroup(-492369756)
            val rememberedTracker = composer.rememberedValue()
            // neverEqualPolicy makes every write of Unit count as a change, so writing the tracker
            // invalidates whatever reads it.
            val trackerValue = if (rememberedTracker === Composer.Empty) mutableStateOf(Unit, neverEqualPolicy()).also { composer.updateRememberedValue(it) } else rememberedTracker
            composer.endReplaceableGroup()
            val contentTracker = trackerValue as MutableState<Unit>

            val measurePolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 12)
            val toggle = ToggleAction(remeasureRequested, constraintSet, 12)
            // The semantics modifier exposes the measurer through DesignInfoProviderSetter.
            // ClusterConstraintContent builds the children with the shared scope and toggle.
            MultiMeasureLayout(
                modif.semantics(properties = DesignInfoProviderSetter(measurer, 12)),
                composableLambda(composer, -1908965773, true,
                    ClusterConstraintContent(contentTracker, scope, toggle, service, context, cluster, onDeparture, onMore)),
                measurePolicy, composer, 48, 0
            )
            // Closes the group opened before the density read. It must pair with that start, or
            // the slot table goes out of step.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
