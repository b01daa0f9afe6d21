package app.alarm.timeselection

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.navigation.NavHostController
import app.layout.FirstItemConstraints
import app.layout.FourthItemConstraints
import app.layout.SecondItemConstraints
import app.layout.ThirdItemConstraints
import app.ticket.availability.AvailableState
import app.ticket.availability.ChangeState
import app.ticket.availability.ErrorState
import app.ticket.availability.NoNetworkState
import app.ticket.availability.OfflineState
import app.ticket.availability.ReadyState
import app.ticket.availability.ServiceDisabledState
import app.ticket.availability.UnknownErrorState
import app.ui.event.BlockNone
import app.ui2.OnboardingEffect
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permissions.LocationPermissionKt
import permissions.PendingIntentLauncherKt

/**
 * The first commit's callers name the bag ErrorProperties (the station detail header, the shell's
 * drawer content, the route search).
 */
typealias ErrorProperties = KindSwitchLambda

/**
 * Lambda-like holder; the switch on [kind] selects the body to run. Of the bag's kinds 7 (the
 * route search's answer to the current-location lookup), 8 (the station detail header's collapsed
 * constraint set) and 9 (the navigation's home callback: the removed-subscription dialog, then
 * onDismiss) are created in the program; the others stand beside it in its Unused file. Every kind
 * here returns Unit.
 */
@Suppress("UNCHECKED_CAST")
class KindSwitchLambda : Lambda<Unit>, (Any?) -> Unit {
    /**
     * Five untyped slots; the constructor fills them in its own order, so a slot's name says
     * nothing about what it holds.
     */
    val kind: Int
    val primary: Any?
    val scope: Any?
    val model: Any?
    val context: Any?
    val controller: Any?

    constructor(coroutineScope: CoroutineScope, onBackPressedDispatcher: Function0<*>, viewModel: AppViewModel, context: Context, navController: NavHostController) : super(1) {
        // Kind 9 ends up in invoke(Boolean), which launches OnboardingEffect with these five
        // values.
        this.kind = 9
        this.scope = coroutineScope
        this.primary = onBackPressedDispatcher
        this.model = viewModel
        this.context = context
        this.controller = navController
    }

    constructor(model: RouteSearchViewModel, launcher: ManagedActivityResultLauncher<*, *>, launcher1: ManagedActivityResultLauncher<*, *>, model1: AnalyticsViewModel, model2: AddressResolutionViewModel) : super(1) {
        // Kind 7: the two launchers go into controller (service resolution) and scope (location
        // permission). Keep that order for the state handling.
        this.kind = 7
        this.primary = model
        this.controller = launcher
        this.scope = launcher1
        this.model = model1
        this.context = model2
    }

    /**
     * The caller chooses the kind freely. Slot types are only checked by the casts at call time,
     * so a wrong layout fails with ClassCastException only when invoked.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.primary = first
        this.scope = second
        this.model = third
        this.context = fourth
        this.controller = fifth
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            7 -> {
                val state = p1 as ChangeState
                when (state) {
                    is ReadyState, is OfflineState -> Unit
                    is ErrorState, is NoNetworkState -> {
                        val model = primary as RouteSearchViewModel
                        model.isCurrentLocationRequested = true
                        model.requestCurrentLocation()
                    }
                    is ServiceDisabledState -> {
                        PendingIntentLauncherKt.launchPendingIntent(
                            controller as ManagedActivityResultLauncher<IntentSenderRequest, *>, state.resolution
                        )
                    }
                    is UnknownErrorState -> {
                        LocationPermissionKt.launchLocationPermissions(scope as ManagedActivityResultLauncher<Array<String>, *>)
                    }
                    is AvailableState -> {
                        val model = this.model as AnalyticsViewModel
                        model.trackEvent(BlockNone.INSTANCE)
                        (context as AddressResolutionViewModel).resolveAddressResults(state.place)
                    }
                    else -> Unit
                }
            }
            8 -> {
                val scope = p1 as ConstraintSetScope
                // All four references are created before any constrain call, because each item's
                // constraints point to another item's reference.
                val reference = scope.createRefFor(primary as Any)
                val reference1 = scope.createRefFor(this.scope as Any)
                val reference2 = scope.createRefFor(model as Any)
                val reference3 = scope.createRefFor(context as Any)
                scope.constrain(reference, FirstItemConstraints(controller as Density))
                scope.constrain(reference1, SecondItemConstraints(reference2))
                scope.constrain(reference2, ThirdItemConstraints(reference3))
                // The fourth item refers back to the first, which closes the chain.
                scope.constrain(reference3, FourthItemConstraints(reference))
            }
            9 -> {
                invoke(p1 as Boolean)
            }
        }
    }

    fun invoke(value: Boolean) {
        // Kind 9 launches OnboardingEffect with the value.
        (scope as CoroutineScope).launch(
            block = OnboardingEffect(value, primary as Function0<*>, model as AppViewModel, context as Context, controller as NavHostController, null)
                as suspend CoroutineScope.() -> Unit
        )
    }
}
