/*
 * Combines two behaviours in one callable, chosen by caseIndex. Case 0 reports a click on a place,
 * shifting its index by the sizes of two lists so that it counts from the start of the combined
 * list. Any other case runs once per animation frame. It scrolls by the change in the animated
 * value and stores the value and velocity in shared refs. It cancels the animation when no item is
 * current, when the snap target is reached, or when the scroll cannot take the whole step.
 */
package smex

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.snapper.ScrollByFunction
import app.snapper.ScrollHandler

class PlaceOrScrollLambda(
    /** Either the place callback or the last animated value (FloatRef) */
    private val callback: Any,
    /** Either a Place or a ScrollScope */
    private val placeOrScope: Any,
    /** Either a List or the remaining velocity (FloatRef) */
    private val listOrVelocity: Any,
    /** Either a List or a ScrollHandler */
    private val listOrScroller: Any,
    private val index: Int,
    private val caseIndex: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> {
                val place = placeOrScope as Place
                val pinnedCount = (listOrVelocity as List<*>).size
                val onClick = callback as (Place, Int, Boolean) -> Unit
                // For example, index 2 with lists of sizes 3 and 4 gives a combined index of 9.
                val combinedIndex =
                    index + pinnedCount + (listOrScroller as List<*>).size
                onClick.invoke(place, combinedIndex, false)
            }
            else -> {
                val animationScope = p1 as AnimationScope<Float, *>
                val currentValue = animationScope.value
                val previousValue = callback as Ref.FloatRef
                // The delta is measured from the previous frame's value held in the shared ref, so
                // each frame scrolls only by the change since the last one.
                val delta = currentValue - previousValue.element

                val scrollScope = placeOrScope as ScrollScope
                val consumed = scrollScope.scrollBy(delta)

                // Both refs are updated on every frame, so after a cancellation they hold the last
                // value and velocity.
                previousValue.element = currentValue
                (listOrVelocity as Ref.FloatRef).element = animationScope.velocity

                val scrollHandler = listOrScroller as ScrollHandler
                val currentItem = scrollHandler.layoutInfo.currentItem
                if (currentItem == null) {
                    animationScope.cancelAnimation()
                } else {
                    val done = ScrollHandler.reachedSnapTarget(
                        scrollHandler,
                        animationScope,
                        currentItem,
                        index,
                        ScrollByFunction(scrollScope, 1),
                    )
                    // A gap of more than 0.5 between the requested and the consumed distance means
                    // the list could not move the full step. For example, asking for 10 and
                    // consuming 3 stops the animation.
                    if (done || abs(delta - consumed) > 0.5f) {
                        animationScope.cancelAnimation()
                    }
                }
            }
        }
    }
}
