package qualevex

import aidaerror.AidaError
import aidaerror.AidaErrorState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.navigation.argument.QualeVexArgument
import de.zenbetro.info.navigation.argument.TicketOverviewArgument
import de.zenbetro.info.navigation.argument.WebArgument
import help.BetweenSection
import app.home.dashboard.HomeScreenTracking
import app.home.dashboard.ToggleAction
import kotlin.jvm.internal.Lambda
import routesearch.RouteSearchScreen
import app.route.mode.RecommendedSchedule
import smex.StationSearchScreen
import app.route.compose.HvvShapes
import app.route.compose.HvvTheme
import app.ticket.ui.TicketOverviewScreen
import app.web.WebViewScreen
import ui.component.ComposableSingletonsTwo
import ui.component.ExpandableSheetState
import ui.component.Schedule
import ui.component.ThemedCard
import ui.component.TopEdgeConstraint
import ui.component.WrapContentConstraints

// Composable lambda whose behaviour is selected by kind; the captured arguments are forwarded to the matching screen.
@OptIn(InternalComposeApi::class)
class ScreenDispatchLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 8 takes the else branch in invoke and passes no changed flags, so its skip check relies
     * only on the incoming changed value.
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
     * kind 4 reads thirdArg first, so BetweenSection receives onFirst, onSecond, onThird in that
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

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 7 forward to a screen and set bit 1 in the changed flags so the callee
        // recomposes its own group; any other kind runs the ConstraintLayout body inline.
        when (kind) {
            0 -> QualeVexScreen(
                firstArg as QualeVexArgument,
                thirdArg as () -> Unit,
                secondArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            1 -> AidaError(
                firstArg as AidaErrorState,
                thirdArg as () -> Unit,
                secondArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            2 -> HomeScreenTracking(
                firstArg as DashboardViewModel,
                thirdArg as AnalyticsViewModel,
                secondArg as ExpandableSheetState,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            3 -> RouteSearchScreen(
                thirdArg as () -> Unit,
                firstArg as (Any?, Any?) -> Unit,
                secondArg as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            4 -> BetweenSection(
                thirdArg as () -> Unit,
                secondArg as () -> Unit,
                firstArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            5 -> StationSearchScreen(
                thirdArg as () -> Unit,
                firstArg as (Any?) -> Unit,
                secondArg as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            6 -> WebViewScreen(
                firstArg as WebArgument,
                secondArg as (Any?) -> Unit,
                thirdArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            7 -> TicketOverviewScreen(
                firstArg as TicketOverviewArgument,
                thirdArg as () -> Unit,
                secondArg as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1908965773, changed, -1,
                        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)"
                    )
                }
                (firstArg as MutableState<Unit>).value = Unit
                val scope = secondArg as ConstraintLayoutScope
                // This is captured before reset so a change in helpers made during this pass can
                // be detected afterwards.
                val helpersHashCode = scope.helpersHashCode
                // The scope must be reset before createRefs; otherwise references from the
                // previous composition would pile up.
                scope.reset()
                val createRefs = scope.createRefs()
                // The two references are used only here: one for the schedule and one for the card
                // it is placed against.
                val scheduleRef: ConstrainedLayoutReference = createRefs.component1()
                val cardRef: ConstrainedLayoutReference = createRefs.component2()
                if (isTraceInProgress()) {
                    traceEventStart(
                        -578225504, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)"
                    )
                }
                val shapes: HvvShapes = composer.consume(HvvTheme.LocalShapes)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val shape: Shape = shapes.scheduleHighlight
                // This card is placed at the top of the layout and uses the scheduleHighlight
                // shape from the theme.
                ThemedCard(
                    with(scope) { Modifier.constrainAs(cardRef, TopEdgeConstraint.instance) },
                    false,
                    0L,
                    shape,
                    false,
                    false,
                    0f,
                    0L,
                    0f,
                    ComposableSingletonsTwo.lambdaCardFour,
                    composer,
                    805306368,
                    502
                )
                val recommendedSchedule = RecommendedSchedule.instance
                // Remembered constraints, recreated whenever the card reference changes.
                composer.startReplaceableGroup(1077617891)
                val refChanged = composer.changed(cardRef)
                var constraints = composer.rememberedValue()
                // The constraint block is rebuilt only when cardRef changes or on first
                // composition; otherwise the remembered instance is reused, which keeps the
                // modifier stable.
                if (refChanged || constraints === Composer.Empty) {
                    constraints = WrapContentConstraints(cardRef)
                    composer.updateRememberedValue(constraints)
                }
                val constrainBlock = constraints as ConstrainScope.() -> Unit
                composer.endReplaceableGroup()
                Schedule(
                    with(scope) { Modifier.constrainAs(scheduleRef, constrainBlock) }.padding(start = 12.dp),
                    recommendedSchedule,
                    true,
                    composer,
                    384,
                    0
                )
                // The helpers callback runs as a SideEffect, after composition commits, and only
                // when the helpers hash changed during this pass.
                if (scope.helpersHashCode != helpersHashCode) {
                    SideEffect(thirdArg as () -> Unit, composer, 0)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
