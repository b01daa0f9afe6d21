/*
 * One function object does one of three jobs, chosen by variant: it wires two ConstraintLayout ids
 * (variants 0 to 2), sets semantics on a node (4 to 7), or writes map-feature properties into a
 * JSON object (8). The untyped invoke is the entry point and casts its argument to the type the
 * variant expects, so pairing a variant with the wrong argument type throws ClassCastException.
 */
package app.alarm.timeselection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.constraintlayout.compose.ConstraintSetScope
import com.google.gson.JsonObject
import app.departure.ConstrainBottomLambda
import app.departure.ParentStartEndPadding

// Shared body of several small lambdas; [variant] selects which one runs.
class LambdaDispatcher(
    val variant: Int,
    val first: String?,
    val second: String?
) : (Any?) -> Unit {

    /**
     * Variants outside 0 to 2 leave the scope untouched.
     */
    fun buildConstraintSet(scope: ConstraintSetScope) {
        when (variant) {
            0 -> {
                // Variants 0 to 2 need both ids to be non-null; a null id throws here.
                val firstReference = scope.createRefFor(first!!)
                val secondReference = scope.createRefFor(second!!)
                scope.constrain(firstReference, TopAlignedConstraint)
                scope.constrain(secondReference, ParentInsetConstraint)
            }
            1 -> {
                val firstReference = scope.createRefFor(first!!)
                val secondReference = scope.createRefFor(second!!)
                scope.constrain(firstReference, TopAlignedFullWidthConstraint)
                // The second element is placed below the first, so firstReference must be created
                // before this constraint is built.
                scope.constrain(secondReference, BelowReferenceConstraint(firstReference))
            }
            2 -> {
                val firstReference = scope.createRefFor(first!!)
                val secondReference = scope.createRefFor(second!!)
                scope.constrain(firstReference, ConstrainBottomLambda.instance)
                scope.constrain(secondReference, ParentStartEndPadding)
            }
        }
    }

    fun invoke(receiver: SemanticsPropertyReceiver) {
        when (variant) {
            4 -> receiver.contentDescription = "$first $second"
            5 -> {
                receiver.contentDescription = first!!
                receiver.testTag = second!!
            }
            // Uses first when it is non-null; otherwise second, which then must not be null.
            6 -> receiver.contentDescription = first ?: second!!
            else -> receiver.contentDescription = "$first $second"
        }
    }

    /**
     * Variant 3 and values above 8 fall through and do nothing, while variant 7 reaches the else
     * branch of the semantics invoke.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0, 1, 2 -> buildConstraintSet(value as ConstraintSetScope)
            4, 5, 6, 7 -> invoke(value as SemanticsPropertyReceiver)
            8 -> {
                val json = value as JsonObject
                json.addProperty("FEATURE_PROPERTY_SPRITE_ID", first)
                json.addProperty("FEATURE_ANCHOR", second)
                json.addProperty("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM", false)
            }
        }
    }
}
