package qualevex

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.home.dashboard.HomeScreenTrackingKt
import app.home.dashboard.ToggleAction
import app.route.compose.HvvTheme
import app.route.mode.RecommendedSchedule
import app.screen.tracking.HelpAndFeedbackScreen
import app.ticket.ui.TicketOverviewScreen
import app.web.WebViewScreen
import bravitor.AidaError
import bravitor.AidaSubscriptionState
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.navigation.argument.QualeVexArgument
import de.zenbetro.info.navigation.argument.TicketOverviewArgument
import de.zenbetro.info.navigation.argument.WebArgument
import routesearch.RouteSearchScreen
import smex.StationSearchScreen
import ui.component.ScheduleSkeletonContent
import ui.component.ExpandableSheetState
import ui.component.ScheduleFlag
import ui.component.ThemedCard
import ui.component.TopEdgeConstraint
import ui.component.WrapContentConstraints

// Restart lambda of several screens, selected by kind; the captured arguments are forwarded to the matching screen.
class ScreenDispatchLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 8 takes the else branch in Content and keeps no changed flags of its own.
     */
    constructor(remeasureState: MutableState<Unit>, scope: ConstraintLayoutScope, onHelpersChanged: ToggleAction) :
        this(8, remeasureState, scope, onHelpersChanged, 0)

    /**
     * Kind 6 keeps the argument first, the navigate callback second and the back callback third,
     * matching the WebViewScreen call order.
     */
    constructor(argument: WebArgument, onNavigate: (Any?) -> Unit, onBack: () -> Unit, changedFlags: Int) :
        this(6, argument, onNavigate, onBack, changedFlags)

    /**
     * The callbacks are stored in reverse: onThird lands in firstArg and onFirst in thirdArg, and
     * kind 4 reads thirdArg first, so HelpAndFeedbackScreen receives onFirst, onSecond, onThird in that
     * order.
     */
    constructor(onFirst: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit, changedFlags: Int) :
        this(4, onThird, onSecond, onFirst, changedFlags)

    /**
     * The action goes in firstArg, content in secondArg and onBack in thirdArg; kinds 3 and 5 read
     * thirdArg as their first parameter, so onBack is passed first.
     */
    constructor(onBack: () -> Unit, action: Function<*>, content: (Any?, Any?) -> Unit, changedFlags: Int, kind: Int) :
        this(kind, action, content, onBack, changedFlags)

    /**
     * The parameter order differs from the field order: the second constructor argument becomes
     * thirdArg and the third becomes secondArg.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Any?, changedFlags: Int, kind: Int) :
        this(kind, firstArg, secondArg, thirdArg, changedFlags)

    /**
     * Runs [Content] with the composer that restarted the screen; the captured arguments are the
     * same as in the last composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Kinds 0 to 7 call a screen again with the arguments it was restarted with (kinds 2 and 3
     * are compiled Java forms, so they get the composer and the changed flags with bit 1 set, which
     * keeps them from skipping); kind 8 is the body of the recommended schedule skeleton's
     * ConstraintLayout.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        when (kind) {
            0 -> QualeVexScreen(firstArg as QualeVexArgument, thirdArg as () -> Unit, secondArg as () -> Unit)
            1 -> AidaError(firstArg as AidaSubscriptionState.Error, thirdArg as () -> Unit, secondArg as () -> Unit)
            2 -> HomeScreenTrackingKt.HomeScreenTracking(
                firstArg as DashboardViewModel,
                thirdArg as AnalyticsViewModel,
                secondArg as ExpandableSheetState,
                currentComposer,
                changedFlags or 1
            )
            3 -> RouteSearchScreen(
                thirdArg as () -> Unit,
                firstArg as (Any?, Any?) -> Unit,
                secondArg as (Any?, Any?) -> Unit,
            )
            4 -> HelpAndFeedbackScreen(thirdArg as () -> Unit, secondArg as () -> Unit, firstArg as () -> Unit)
            5 -> StationSearchScreen(
                onNavigationClick = thirdArg as () -> Unit,
                onStationClick = firstArg as (Any?) -> Unit,
                checkForLocalityAttention = secondArg as (Any?, Any?) -> Unit
            )
            6 -> WebViewScreen(
                argument = firstArg as WebArgument,
                onMailClick = secondArg as (Any?) -> Unit,
                onNavigationClick = thirdArg as () -> Unit
            )
            7 -> TicketOverviewScreen(firstArg as TicketOverviewArgument, thirdArg as () -> Unit, secondArg as (Any?) -> Unit)
            else -> {
                // The layout is measured again once its content has been composed.
                (firstArg as MutableState<Unit>).value = Unit
                val scope = secondArg as ConstraintLayoutScope
                // The scope must be reset before createRefs; otherwise references from the
                // previous composition would pile up. The body adds no helpers (barriers, chains,
                // guidelines), so the helpers callback (thirdArg) has no change to report.
                scope.reset()
                with(scope) {
                    val (scheduleRef, cardRef) = createRefs()
                    // The card is placed at the top of the layout with the schedule highlight shape.
                    ThemedCard(
                        modifier = Modifier.constrainAs(cardRef, TopEdgeConstraint),
                        shape = HvvTheme.shapes.scheduleHighlight,
                    ) {
                        ScheduleSkeletonContent()
                    }
                    // The recommended badge hangs on the card's top edge; its constraints are
                    // rebuilt only when the card reference changes.
                    val constraints = remember(cardRef) { WrapContentConstraints(cardRef) }
                    ScheduleFlag(
                        Modifier.constrainAs(scheduleRef, constraints).padding(start = 12.dp),
                        RecommendedSchedule.instance,
                        true
                    )
                }
            }
        }
    }
}
