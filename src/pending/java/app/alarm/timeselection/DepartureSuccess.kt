package app.alarm.timeselection

import android.content.Context
import android.view.MotionEvent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.actions.ModelActionLambda
import app.bookmark.reminder.ReminderDisposableEffect
import app.coroutine.exceptionHandlerContext
import app.favorites.FavoriteLocalityCallback
import app.favorites.selectFavoriteLocality
import app.home.dashboard.PermissionDeniedSnackbarCoroutine
import app.layout.FirstItemConstraints
import app.layout.FourthItemConstraints
import app.layout.SecondItemConstraints
import app.layout.ThirdItemConstraints
import app.linedetail.loadLineDetail
import app.places.LocationSource as Locality
import app.route.detail.RouteShareCoroutine
import app.routeoptions.ResourceStrings
import app.routesearch.finishLocalitySelection
import app.search.SearchInputState
import app.ticket.availability.AvailabilityState
import app.ticket.availability.AvailableState
import app.ticket.availability.ErrorState
import app.ticket.availability.NoNetworkState
import app.ticket.availability.OfflineState
import app.ticket.availability.ReadyState
import app.ticket.availability.ServiceDisabledState
import app.ticket.availability.UnknownErrorState
import app.ui.event.BlockNone
import app.ui.event.SelectAll
import app.ui.event.SelectionNone
import ui.component.ActionCallbackLambda
import app.ui.helpers.BottomSheetState2
import app.ui.helpers.BottomSheetValue2
import app.ui.helpers.ButtonClickHandler
import ui.component.FilterState
import app.ui.model.DisplayItem
import app.ui2.OnboardingEffect
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import de.zenbetro.info.feature.home.screen.home.HomeViewModel
import de.zenbetro.info.feature.linedetail.LineDetailViewModel
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.navigation.argument.LineDetailArgument
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import java.time.LocalDateTime
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permissions.LocationPermission
import permissions.PendingIntentLauncher

/**
 * Lambda-like holder; the switch on [kind] selects the body to run.
 */
@Suppress("UNCHECKED_CAST")
class DepartureSuccess : Lambda<Any>, (Any?) -> Any {
    /**
     * Five untyped slots shared by every kind. Each constructor fills them in its own order, so a
     * slot's name says nothing about what it holds. Every cast below must match the constructor
     * that set the kind.
     */
    val kind: Int
    val primary: Any?
    val scope: Any?
    val model: Any?
    val context: Any?
    val controller: Any?

    constructor(scope: CoroutineScope, primary: Function0<*>, model: AppViewModel, context: Context, controller: NavHostController) : super(1) {
        // Kind 9 ends up in invoke(Boolean), which launches OnboardingEffect with these five
        // values.
        this.kind = 9
        this.scope = scope
        this.primary = primary
        this.model = model
        this.context = context
        this.controller = controller
    }

    constructor(model: AnalyticsViewModel, model1: RouteDetailViewModel, context: Context, info: ScheduleInfo, argument: RouteDetailArgument) : super(1) {
        // Kind 5 holds the analytics model in primary and the route detail model in scope, so the
        // slot names do not match their contents.
        this.kind = 5
        this.primary = model
        this.scope = model1
        this.context = context
        this.model = info
        this.controller = argument
    }

    constructor(model: RouteSearchViewModel, launcher: ManagedActivityResultLauncher<*, *>, launcher1: ManagedActivityResultLauncher<*, *>, model1: AnalyticsViewModel, model2: AddressResolutionViewModel) : super(1) {
        // Kind 7: the two launchers go into controller (service resolution) and scope (location
        // permission). Keep that order for the AvailabilityState handling.
        this.kind = 7
        this.primary = model
        this.controller = launcher
        this.scope = launcher1
        this.model = model1
        this.context = model2
    }

    constructor(model: RouteSearchViewModel, primaryCallback: Function2<*, *, *>, coroutineScope: CoroutineScope, secondaryCallback: Function2<*, *, *>, state: AnchoredDraggableState<*>) : super(1) {
        // Kind 6 uses the same slot layout as the else branch of onLocalitySelected.
        this.kind = 6
        this.primary = model
        this.model = primaryCallback
        this.scope = coroutineScope
        this.context = secondaryCallback
        this.controller = state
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

    fun onLocalitySelected(locality: Locality) {
        when (kind) {
            1 -> {
                selectFavoriteLocality(
                    primary as SoftwareKeyboardController,
                    scope as SearchInputState,
                    model as SetFavoritePlaceViewModel,
                    locality,
                    FavoriteLocalityCallback(context as Function2<*, *, *>, controller as Function1<*, *>, 0)
                )
            }
            else -> {
                // Reached for kind 6, and for any other kind except 1.
                val model = primary as RouteSearchViewModel
                val primaryCallback = this.model as Function2<*, *, *>
                val coroutineScope = scope as CoroutineScope
                val secondaryCallback = context as Function2<*, *, *>
                val state = controller as AnchoredDraggableState<*>
                // The flag is cleared before the new locality is stored, so a picked locality is
                // not treated as a current-location request.
                model.isCurrentLocationRequested = false
                // The locality goes to origin or destination depending on the current selection
                // mode.
                model.setLocality(locality, model.isOriginSelection.value)
                model.resolveLocality(locality, null)
                // Runs only after the locality has been stored and resolution has started.
                finishLocalitySelection(model, primaryCallback, coroutineScope, secondaryCallback, state)
            }
        }
    }

    fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            // Kind 12 also lands here and takes the else branch.
            10 -> {
                val s = scope as String?
                val s1 = model as String?
                val builder = StringBuilder()
                // Removes every literal "..." (plain text, not a regex) before the first part is
                // appended.
                ResourceStrings.appendPart(builder, s?.replace("...", "", false))
                ResourceStrings.appendPart(builder, s1)
                receiver.contentDescription = builder.toString()
                receiver.onClick(primary as String?, ButtonClickHandler(context as Function1<*, *>, controller as DisplayItem, 1))
            }
            else -> {
                val text = primary as String
                // Inserts a space between every two adjacent digits.
                val spaced = Pattern.compile("(?=\\d)(?<=\\d)").matcher(text).replaceAll(" ")
                // For example, "12:30" becomes "1 2:3 0". Separators between digits are left as
                // they are.
                receiver.contentDescription = spaced
                receiver.onClick(scope as String?, ActionCallbackLambda(model as Function2<*, *, *>, context as String?, controller as String?, 1))
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        // Every kind returns Unit except 11 and the else branch, which return the built object.
        val i = Unit
        when (kind) {
            0 -> {
                invoke(p1 as Boolean)
            }
            1 -> {
                onLocalitySelected(p1 as Locality)
            }
            2 -> {
                val map = p1 as Map<String, Boolean>
                (primary as HomeViewModel).onLocationPermissionGranted()
                // True if at least one permission was granted. An empty result map gives false.
                val anyGranted = map.any { it.value }
                (scope as CoroutineScope).launch(
                    block = PermissionDeniedSnackbarCoroutine(model as SnackbarHostState, context as Context, anyGranted, map, controller as ManagedActivityResultLauncher<*, *>)
                )
            }
            3 -> {
                loadLineDetail(primary as LineDetailViewModel, scope as Service, model as LineDetailArgument, context as Place, controller as LocalDateTime)
            }
            4 -> {
                val event = p1 as MotionEvent
                val action = event.action
                // 0: ACTION_DOWN, 2: ACTION_MOVE
                if (action != 0) {
                    if (action == 2) {
                        val state = model as MutableState<Offset>
                        // Nothing happens until an ACTION_DOWN has set the start point.
                        if (!state.value.isUnspecified) {
                            val l = Offset(event.x, event.y)
                            // Positive when the finger moved up, negative when it moved down.
                            val f2 = state.value.y - l.y
                            // The threshold is one tenth of the available height, e.g. 80 px for a
                            // height of 800 px. Smaller moves keep adding up against the same
                            // start point.
                            if (Math.abs(f2) > with(primary as Density) { (scope as BoxWithConstraintsScope).maxHeight.toPx() } / 10) {
                                (controller as MutableState<Boolean>).value = f2 < 0.0f && (context as State<Boolean>).value
                                // The start point moves only after the threshold is crossed, so
                                // each step is measured from the last accepted point.
                                state.value = l
                            }
                        }
                    }
                } else {
                    (model as MutableState<Offset>).value = Offset(event.x, event.y)
                }
            }
            5 -> {
                val sh = p1 as FilterState
                // Only these two states are tracked. The share coroutine below is launched for
                // every state.
                when (sh) {
                    FilterState.ADD_CALENDAR_EVENT -> {
                        val model = primary as AnalyticsViewModel
                        model.analytics.track(SelectAll)
                    }
                    FilterState.SHARE_CONNECTION -> {
                        val model = primary as AnalyticsViewModel
                        model.analytics.track(SelectionNone)
                    }
                    else -> Unit
                }
                val model = scope as RouteDetailViewModel
                val context = this.context as Context
                val info = this.model as ScheduleInfo
                val argument = controller as RouteDetailArgument
                val searchVia = argument.searchVia
                val searchDateTimeIsDeparture = argument.searchDateTimeIsDeparture
                val routeOptions = argument.routeOptions
                // Failures in the share coroutine are sent through exceptionHandlerContext rather
                // than escaping viewModelScope.
                model.viewModelScope.launch(
                    exceptionHandlerContext(model, ModelActionLambda(13, model, sh)),
                    block = RouteShareCoroutine(info, context, searchVia, searchDateTimeIsDeparture, routeOptions, sh, model)
                )
            }
            6 -> {
                onLocalitySelected(p1 as Locality)
            }
            7 -> {
                val state = p1 as AvailabilityState
                when (state) {
                    is ReadyState, is OfflineState -> Unit
                    is ErrorState, is NoNetworkState -> {
                        val model = primary as RouteSearchViewModel
                        model.isCurrentLocationRequested = true
                        model.requestCurrentLocation()
                    }
                    is ServiceDisabledState -> {
                        PendingIntentLauncher.launch(controller as ManagedActivityResultLauncher<*, *>, state.resolution)
                    }
                    is UnknownErrorState -> {
                        LocationPermission.request(scope as ManagedActivityResultLauncher<*, *>)
                    }
                    is AvailableState -> {
                        val model = this.model as AnalyticsViewModel
                        model.analytics.track(BlockNone)
                        (context as AddressResolutionViewModel).resolveAddress(state.place)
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
            10 -> {
                invoke(p1 as SemanticsPropertyReceiver)
            }
            11 -> {
                return BottomSheetState2(
                    p1 as BottomSheetValue2,
                    primary as AnimationSpec<*>,
                    scope as Function1<*, *>,
                    model as Function0<*>,
                    context as Function1<*, *>,
                    controller as Function0<*>
                )
            }
            12 -> {
                invoke(p1 as SemanticsPropertyReceiver)
            }
            else -> {
                return ReminderDisposableEffect(
                    primary as Function1<*, *>,
                    scope as BookmarkedConnectionReminderDialogViewModel,
                    model as State<*>,
                    context as State<*>,
                    controller as MutableState<*>
                )
            }
        }
        return i
    }

    fun invoke(value: Boolean) {
        // Kind 0 saves the alarm once the permission is granted, or shows the snackbar. Every other kind, 9 in
        // practice, launches OnboardingEffect with the value.
        when (kind) {
            0 -> {
                if (value) {
                    (primary as LantaTroViewModel).loadStations()
                } else {
                    (scope as CoroutineScope).launch(
                        block = LineDetailLoadingState(model as SnackbarHostState, context as Context, controller as ManagedActivityResultLauncher<*, *>)
                    )
                }
            }
            else -> {
                (scope as CoroutineScope).launch(
                    block = OnboardingEffect(value, primary as Function0<*>, model as AppViewModel, context as Context, controller as NavHostController)
                )
            }
        }
    }
}
