/*
 * Packs many small Compose callbacks into one (Any?) -> Any? class: the kind given at construction
 * picks a branch in invoke, which casts the argument to what that branch needs. Results are Unit,
 * null, a Boolean, an Int, a changed Modifier or a new ActionBarState, or items added to a
 * LazyListScope, or semantics set on a receiver. Pairing a kind with the wrong argument type
 * throws ClassCastException. The companion holds one shared instance for each kind from 0 to 29.
 */
package favorites.setplace

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import app.ui.actionbar.ActionBarState
import departures.Departure
import app.route.compose.HvvTheme
import linedetail.Spacer
import ui.component.DepartureCourseElementSkeleton
import notifications.disturbance.NoDisturbanceAlarmsContent

// Shared lambda implementation; kind selects the behaviour.
class ScreenLambda(
    private val kind: Int
) : (Any?) -> Any? {
    private fun applyModifier(modifier: Modifier): Modifier =
        when (kind) {
            7 -> modifier.padding(bottom = 24.dp)
            8 -> modifier.alpha(0f)
            15 -> modifier.alpha(0.3f)
            20 -> modifier.padding(top = 12.dp)
            else -> modifier.padding(top = 8.dp)
        }

    private fun addItems(scope: LazyListScope) {
        // Only kind 11 builds the skeleton list; kind 18 gets one NoDisturbanceAlarmsContent item.
        when (kind) {
            // The line detail's loading list: a background spacer, then course element skeletons.
            11 -> {
scope.item { Spacer(color = HvvTheme.colors.background) }
// Exactly 20 placeholder rows, with no keys and no content type.
scope.items(
    count = 20,
    key = null,
    contentType = { null },
) { DepartureCourseElementSkeleton() }
            }
            else -> scope.item { NoDisturbanceAlarmsContent() }
        }
    }

    private fun invoke(receiver: SemanticsPropertyReceiver) {
        // Kinds 3 and 5 set traversal index 0 and 1, and 6 marks a traversal group; 28 and 29 also
        // arrive here but match no branch and change nothing.
        when (kind) {
            3 -> receiver.traversalIndex = 0f
            4 -> receiver.testTag = "DepartureScreen.departures"
            5 -> receiver.traversalIndex = 1f
            6 -> receiver.isTraversalGroup = true
            22 -> receiver.testTag = "OnboardingLocationPage"
            23 -> receiver.testTag = "OnboardingTrackingPage"
            24 -> receiver.testTag = "OnboardingWelcomePage"
        }
    }

    private fun invoke(i: Int): Int =
        when (kind) {
            13, 14 -> i
            else -> -i
        }

    /**
     * Each branch casts p1 to the type it expects, then delegates to the matching private overload
     * or helper.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
            0,
            1,
            2,
            12,
            -> Unit
            17, 19 -> Unit
3,
4,
5,
6,
22,
23,
24,
28,
-> invoke(p1 as SemanticsPropertyReceiver)
7,
8,
15,
20,
25,
-> applyModifier(p1 as Modifier)
        9, 16 -> null
        // Expects five values in this order: a visibility Boolean, then primary text, primary
        // label, secondary text and secondary label Strings; a shorter list throws
        // IndexOutOfBoundsException.
        21 ->
            with(p1 as List<*>) {
                ActionBarState().apply {
                    update(
                        visible = this@with[0] as Boolean,
                        primaryActionText = this@with[1] as String,
                        primaryActionLabel = this@with[2] as String,
                        secondaryActionText = this@with[3] as String,
                        secondaryActionLabel = this@with[4] as String
                    )
                }
            }
        // True when the departure's time offset is zero or positive.
        10 -> (p1 as Departure).departureTimeOffset >= 0
        11, 18 -> addItems(p1 as LazyListScope)
        13,
        14,
        26,
        27,
        -> invoke((p1 as Number).toInt())
        else -> invoke(p1 as SemanticsPropertyReceiver)
    }

/**
 * Each entry is a shared instance; what it does follows its kind's branches above.
 */
companion object {
val placeAction: (Any?) -> Any? = ScreenLambda(0)
val pageAction: (Any?) -> Any? = ScreenLambda(1)
val routeAction: (Any?) -> Any? = ScreenLambda(2)
val noopAction: (Any?) -> Any? = ScreenLambda(28)
val stepAction: (Any?) -> Any? = ScreenLambda(3)
val tagAction: (Any?) -> Any? = ScreenLambda(4)
val headerAction: (Any?) -> Any? = ScreenLambda(5)
val itemAction: (Any?) -> Any? = ScreenLambda(6)
val defaultAction: (Any?) -> Any? = ScreenLambda(29)
val trailAction: (Any?) -> Any? = ScreenLambda(20)
val signAction: (Any?) -> Any? = ScreenLambda(14)
val fadeAction: (Any?) -> Any? = ScreenLambda(15)
val emptyAction: (Any?) -> Any? = ScreenLambda(16)
val resultAction: (Any?) -> Any? = ScreenLambda(17)
val checkAction: (Any?) -> Any? = ScreenLambda(18)
val sortAction: (Any?) -> Any? = ScreenLambda(19)
val paddingAction: (Any?) -> Any? = ScreenLambda(7)
val lineAction: (Any?) -> Any? = ScreenLambda(11)
val alphaAction: (Any?) -> Any? = ScreenLambda(8)
val nullAction: (Any?) -> Any? = ScreenLambda(9)
val listAction: (Any?) -> Any? = ScreenLambda(10)
val errorAction: (Any?) -> Any? = ScreenLambda(12)
val indexAction: (Any?) -> Any? = ScreenLambda(13)
val filterAction: (Any?) -> Any? = ScreenLambda(21)
val negateAction: (Any?) -> Any? = ScreenLambda(26)
val onboardingLocationAction: (Any?) -> Any? = ScreenLambda(22)
val traversalAction: (Any?) -> Any? = ScreenLambda(27)
val onboardingTrackingAction: (Any?) -> Any? = ScreenLambda(23)
val onboardingWelcomeAction: (Any?) -> Any? = ScreenLambda(24)
val departureAction: (Any?) -> Any? = ScreenLambda(25)
}
}
