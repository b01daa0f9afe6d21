/*
 * Packs three unrelated one-argument callbacks into one class, picked by the kind each constructor
 * stores, with four untyped slots whose meaning depends on that kind. Kind 0 takes measured bounds
 * and may launch a click action on a coroutine scope. Kind 1 fills inspector info for a combined
 * clickable. Kind 2 runs once per animation frame to drive a snapping scroll and cancels the
 * animation when it should stop. The casts in invoke must match what the matching constructor put
 * into each slot, so the constructors and invoke have to be changed together.
 */
package app.departure

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.Role
import app.model.departure.DepartureCluster
import tooltip.TooltipController
import app.snapper.ScrollByFunction
import app.snapper.ScrollHandler
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CombinedLambda : Lambda<Unit>, (Any?) -> Unit {
   /**
    * Chooses the branch in invoke; any value other than 0 or 1 takes the scroll branch.
    */
   @JvmField
   val kind: Int

   /**
    * Means something different for each kind: it must be 0 for kind 0 to launch anything, it is a
    * Role position for kind 1, and it is the snap target item index for kind 2.
    */
   @JvmField
   val index: Int

   @JvmField
   val enabled: Boolean

   /**
    * The fields first to fourth hold kind-specific values that invoke casts back, so mixing up
    * constructor argument order only shows up as a failed cast when the callback runs.
    */
   @JvmField
   val first: Any?

   @JvmField
   val second: Any?

   @JvmField
   val third: Any?

   @JvmField
   val fourth: Any?

   constructor(
      index: Int,
      enabled: Boolean,
      scope: CoroutineScope,
      tooltip: TooltipController,
      cluster: DepartureCluster,
      onBounds: (Any?, Any?) -> Any?
   ) : super(1) {
      this.kind = 0
      this.index = index
      this.enabled = enabled
      this.first = scope
      this.second = tooltip
      this.third = cluster
      this.fourth = onBounds
   }

   constructor(
      lastValue: Ref.FloatRef,
      scrollScope: ScrollScope,
      velocity: Ref.FloatRef,
      handler: ScrollHandler,
      enabled: Boolean,
      index: Int
   ) : super(1) {
      this.kind = 2
      this.first = lastValue
      this.second = scrollScope
      this.third = velocity
      this.fourth = handler
      this.enabled = enabled
      this.index = index
   }

   /**
    * For this kind, index holds the Role value, read back through roleOf.
    */
   constructor(
      enabled: Boolean,
      role: Int,
      onLongClickLabel: String?,
      onClickLabel: String?,
      onLongClick: (() -> Unit)?,
      onClick: () -> Unit,
   ) : super(1) {
      this.kind = 1
      this.enabled = enabled
      this.index = role
      this.first = onLongClickLabel
      this.second = onClickLabel
      this.third = onLongClick
      this.fourth = onClick
   }

   @Suppress("UNCHECKED_CAST")
   override fun invoke(value: Any?) {
      when (kind) {
         0 -> {
            val bounds = value as Rect
            val index = this.index
            // Launches only when index is 0 and the callback is enabled; otherwise the bounds are
            // dropped, so the index handed to CombinedClickAction is always 0.
            if (index == 0 && enabled) {
               (first as CoroutineScope).launch(
                  block = CombinedClickAction(
                     second as TooltipController,
                     third as DepartureCluster,
                     bounds,
                     fourth as (Any?, Any?) -> Any?,
                     index
                  )
               )
            }
         }
         1 -> {
            val info = value as InspectorInfo
            info.name = "combinedClickable"
            info.properties["enabled"] = enabled
            // An index outside the role list reads back as Role.Button: 2 gives Switch, and 9
            // gives Button.
            info.properties["role"] = roleOf(index)
            info.properties["onLongClickLabel"] = first
            info.properties["onClickLabel"] = second
            info.properties["onLongClick"] = third
            info.properties["onClick"] = fourth
         }
         else -> {
            val scope = value as AnimationScope<*, *>
            val current = (scope.value as Number).toFloat()
            val lastValue = first as Ref.FloatRef
            // The delta is measured against the previous frame's value, not the animation start.
            // Going from 100 to 130 scrolls 30; if scrollBy consumes only 20, the gap of 10
            // exceeds 0.5 and the animation is cancelled below.
            val delta = current - lastValue.element
            val scrollScope = second as ScrollScope
            val consumed = scrollScope.scrollBy(delta)
            // Both refs are written even when the animation is about to be cancelled, so after it
            // stops they hold the final frame's value and velocity.
            lastValue.element = (scope.value as Number).toFloat()
            (third as Ref.FloatRef).element = (scope.velocity as Number).toFloat()
            // stop when the scroll could not consume the whole step
            if (abs(delta - consumed) > 0.5f) {
               scope.cancelAnimation()
            }
            val handler = fourth as ScrollHandler
            val currentItem = handler.layoutInfo.currentItem
            // With no current item the snap target cannot be checked, so the animation stops.
            if (currentItem == null) {
               scope.cancelAnimation()
            } else {
               if (scope.isRunning && enabled) {
                  // When enabled, the animation stops as soon as the scroll reaches the item next
                  // to the target in the direction of travel. With a target of 5, moving forward
                  // stops at item 4, and moving backward stops at item 5 itself.
                  if ((scope.velocity as Number).toFloat() > 0.0f && currentItem.index == index - 1) {
                     scope.cancelAnimation()
                  } else if ((scope.velocity as Number).toFloat() < 0.0f && currentItem.index == index) {
                     scope.cancelAnimation()
                  }
               }
               // Otherwise the handler decides whether the target has been reached, given a scroll
               // function over the same scope; the isRunning check skips this when an earlier step
               // already cancelled in this frame.
               if (scope.isRunning &&
                  ScrollHandler.reachedSnapTarget(handler, scope, currentItem, index, ScrollByFunction(scrollScope, 0))
               ) {
                  scope.cancelAnimation()
               }
            }
         }
      }
   }
}

/** The Role whose value is [value], in the order of Role's constants. */
private fun roleOf(value: Int): Role = listOf(
   Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
).getOrElse(value) { Role.Button }
