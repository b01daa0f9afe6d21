/*
 * Composes one item inside a Box whose clip follows a float animated by the shared transition.
 * Both ends of the animation depend on whether targetIndex is the last index of items and whether
 * the transition's current and target states equal this item. RevealSpecLambda supplies the
 * animation spec. The clip is rebuilt from the animated value and the offset state, and then
 * content is called with the box scope and the item. Group starts and ends must stay paired in
 * exactly this order so the composer's nesting stays consistent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reveal

import app.navigation.ComposeHelpers
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode

class CircularRevealContent(private val transition: Transition<Any?>, private val animationSpec: FiniteAnimationSpec<Float>, private val targetIndex: Int, private val items: List<Any?>, private val item: Any?, private val offset: MutableState<Offset>, private val content: Function4<Any?, Any?, Composer, Int, Unit>, private val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // This is Compose's changed-flag test. The body is skipped only when the masked flags
        // equal 2 and the composer is skipping.
        if (p2 and 11 != 2 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(906008940, p2, -1, "de.zenbetro.info.ui.compose.transition.CircularReveal.<anonymous>.<anonymous> (CircularReveal.kt:62)")
            }
            val spec = RevealSpecLambda(animationSpec)
            p1.startReplaceableGroup(-1338768149)
            val type = Float.VectorConverter
            p1.startReplaceableGroup(-142660079)
            val stateB: Any? = transition.currentState
            p1.startReplaceableGroup(663898865)
            if (isTraceInProgress()) {
                traceEventStart(663898865, 0, -1, "de.zenbetro.info.ui.compose.transition.CircularReveal.<anonymous>.<anonymous>.<anonymous> (CircularReveal.kt:66)")
            }
            // If targetIndex is not the last index, both ends are 1f and nothing animates. With
            // three items and targetIndex 2, the value starts at 0f when the current state is a
            // different item.
            val initialValue: Float = if (targetIndex == items.size - 1 && stateB != item) {
                0.0f
            } else {
                1.0f
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            p1.endReplaceableGroup()
            val stateA: Any? = transition.targetState
            p1.startReplaceableGroup(663898865)
            if (isTraceInProgress()) {
                traceEventStart(663898865, 0, -1, "de.zenbetro.info.ui.compose.transition.CircularReveal.<anonymous>.<anonymous>.<anonymous> (CircularReveal.kt:66)")
            }
            // The same rule is applied to the target state. At the last index, a current state
            // equal to item and a different target state give an animation from 1f to 0f.
            val targetValue: Float = if (targetIndex == items.size - 1 && stateA != item) {
                0.0f
            } else {
                1.0f
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            p1.endReplaceableGroup()
            val segment = spec.invoke(transition.segment, p1, 0)
            // createTransitionAnimation registers the animation on the transition. Its value is
            // read in composition below, so this block recomposes as the value changes.
            val animateFloat = transition.createTransitionAnimation(initialValue, targetValue, segment, type, "CircularRevealAnimation")
            // These two calls close the groups opened before the converter and the current-state
            // read.
            p1.endReplaceableGroup()
            p1.endReplaceableGroup()
            val modifier = Modifier
            // With the empty Modifier as the base, then returns the clip modifier itself. The
            // shape takes the current animated value and offset on each pass.
            val clip = modifier.then(modifier.clip(AnnouncementSettings(animateFloat.value, offset.value)))
            p1.startReplaceableGroup(733328855)
            val boxMeasurePolicy = ComposeHelpers.rememberBoxPolicy(Alignment.Companion, false, p1, 0, -1323940314)
            val compositeKeyHash = currentCompositeKeyHash
            val compositionLocalMap = p1.currentCompositionLocalMap
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            val materializer = modifierMaterializerOf(clip)
            // invalidApplier is reached when the composer's applier cannot build UI nodes.
            if (p1.applier !is Applier<*>) {
                invalidApplier()
            }
            p1.startReusableNode()
            // A node is created only while inserting. On recomposition the existing node is
            // reused.
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            val composer = Updater<ComposeUiNode>(p1).composer
            val setHash = ComposeHelpers.updateNode(companion, composer, boxMeasurePolicy, composer, compositionLocalMap)
            // The composite key hash is written when inserting or when the remembered value
            // differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
            }
            ComposeHelpers.materializeModifier(0, materializer, SkippableUpdater<ComposeUiNode>(p1), p1, 2058660585)
            val scope = BoxScopeInstance
            // The expression groups as ((changedFlags shr 3 and 8) shl 3) or 6. For example,
            // changedFlags 64 gives ((8 and 8) shl 3) or 6 = 70, and 0 gives 6.
            val flags = (changedFlags shr 3 and 8) shl 3 or 6
            content.invoke(scope, item, p1, flags)
            p1.endReplaceableGroup()
            // endNode closes the node begun by startReusableNode. The groups that follow unwind
            // the box groups and the outer ones.
            p1.endNode()
            p1.endReplaceableGroup()
            p1.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
