/*
 * Builds the route search screen in Jetpack Compose and turns a chosen start and destination into
 * a route result request. RouteSearchScreen resolves four Hilt view models, collects the search
 * view model's state flows, sets up the location permission launchers and the collapsible header
 * state, then hands all of it to AddressResolution inside a content lambda. A search runs through
 * submitRouteSearch, which first sends any locality whose isDeleted() is true to the caller's
 * attention check; otherwise it goes to proceedWithRouteSearch. That function either moves input
 * focus to a missing field or builds a RouteResultArgument for onShowRouteResult.
 * RouteSearchContent lays out header and body in a CollapsableHeaderScaffold and fills in defaults
 * for omitted arguments. Both search functions read RouteSearchViewModel's flows at call time, so
 * they act on whatever start, destination and focus values those flows hold at that moment.
 */
package routesearch;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.address.AddressResolutionKt;
import app.ticket.availability.ChangeState;
import ui.component.CollapsableHeaderScaffoldKt;
import ui.component.HeaderState;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel;
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel;
import de.zenbetro.info.navigation.argument.RouteResultArgument;
import de.zenbetro.info.navigation.argument.RouteSearchArgument;
import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel;
import qualevex.ScreenDispatchLambda;
import onboarding.host.ModuleProvider;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import app.places.LocationSource;
import app.route.result.ScreenContentLambda;
import app.routeoptions.RouteOption;
import search.state.RouteSearchFormState;
import search.state.RouteSearchInputState;
import search.state.TextQuery;
import app.route.compose.CompositionLocals;
import app.route.compose.HvvColors;
import app.route.compose.HvvTheme;
import app.alarm.timeselection.ErrorProperties;
import timeselection.SnackbarLauncherAction;
import app.common.util.ComposeUtilKt;

import java.time.LocalDateTime;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly and serves as a
 * holder for the screen's top-level functions.
 */
public abstract class RouteSearchScreenKt {

    /**
     * The three callbacks are the only inputs. In changed, each callback has a three-bit slot
     * starting at bit 1: mask 14 for onNavigationClick, 112 for onShowRouteResult and 896 for
     * checkForLocalityAttention.
     */
    public static final void RouteSearchScreen(Function0 onNavigationClick, Function2 onShowRouteResult, Function2 checkForLocalityAttention, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(885865598);
        int dirty;
        // A zero slot means the caller did not know whether the lambda changed, so the instance is
        // compared here: 4 marks it as changed and 2 as unchanged.
        if ((changed & 14) == 0) {
            dirty = (composer1.changedInstance(onNavigationClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same check is repeated for the second slot (32 changed, 16 unchanged) and, below,
        // for the third slot (256 or 128).
        if ((changed & 112) == 0) {
            dirty |= composer1.changedInstance(onShowRouteResult) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer1.changedInstance(checkForLocalityAttention) ? 256 : 128;
        }
        // The body is skipped only when all three callbacks are reported unchanged and the
        // composer allows skipping. For example, with changed 0 and all instances equal, dirty is
        // 2|16|128 = 146, so the else branch runs and only skipToGroupEnd is called.
        if ((dirty & 731) != 146 || !composer1.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(885865598, dirty, -1, "de.zenbetro.info.feature.route.screen.search.RouteSearchScreen (RouteSearchScreen.kt:77)");
            }
            // Each view model lookup follows the same steps: read the current ViewModelStoreOwner,
            // build a Hilt factory for it, and ask ViewModelKt.viewModel for the class with a null
            // key. The same owner therefore hands back the same instance on every recomposition.
            composer1.startReplaceableGroup(-550968255);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer1, 8);
            // With no owner in the composition, no view model can be scoped, so the screen stops
            // with IllegalStateException instead of continuing.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory viewModelFactory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer1, 8);
            composer1.startReplaceableGroup(564614654);
            ViewModel viewModel = ViewModelKt.viewModel(RouteSearchViewModel.class, viewModelStoreOwner, (String) null, viewModelFactory, composer1, 4168, 0);
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
            RouteSearchViewModel routeSearchViewModel = (RouteSearchViewModel) viewModel;
            composer1.startReplaceableGroup(-550968255);
            ViewModelStoreOwner viewModelStoreOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer1, 8);
            if (viewModelStoreOwner2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory viewModelFactory2 = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner2, composer1, 8);
            composer1.startReplaceableGroup(564614654);
            ViewModel viewModel2 = ViewModelKt.viewModel(AnalyticsViewModel.class, viewModelStoreOwner2, (String) null, viewModelFactory2, composer1, 4168, 0);
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
            AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) viewModel2;
            composer1.startReplaceableGroup(-550968255);
            ViewModelStoreOwner viewModelStoreOwner3 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer1, 8);
            if (viewModelStoreOwner3 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory viewModelFactory3 = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner3, composer1, 8);
            composer1.startReplaceableGroup(564614654);
            ViewModel viewModel3 = ViewModelKt.viewModel(LocationPermissionViewModel.class, viewModelStoreOwner3, (String) null, viewModelFactory3, composer1, 4168, 0);
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
            LocationPermissionViewModel locationPermissionViewModel = (LocationPermissionViewModel) viewModel3;
            composer1.startReplaceableGroup(-550968255);
            ViewModelStoreOwner viewModelStoreOwner4 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer1, 8);
            if (viewModelStoreOwner4 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory viewModelFactory4 = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner4, composer1, 8);
            composer1.startReplaceableGroup(564614654);
            ViewModel viewModel4 = ViewModelKt.viewModel(AddressResolutionViewModel.class, viewModelStoreOwner4, (String) null, viewModelFactory4, composer1, 4168, 0);
            composer1.endReplaceableGroup();
            composer1.endReplaceableGroup();
            AddressResolutionViewModel addressResolutionViewModel = (AddressResolutionViewModel) viewModel4;
            Object objRememberedValue = androidx.compose.animation.b_2.s(composer1, 773894976, -492369756);
            // The slot holds Composer.Empty only on the first composition, so the coroutine scope
            // is created once and then reused on later recompositions.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = androidx.compose.animation.b_2.k(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer1), composer1);
            }
            composer1.endReplaceableGroup();
            // This scope is cancelled when the screen leaves the composition. Jobs launched on it
            // from callbacks, such as the header animation in proceedWithRouteSearch, end with it.
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) objRememberedValue).getCoroutineScope();
            composer1.endReplaceableGroup();
            // Read from a composition local provided higher in the tree. It is passed to both the
            // location snackbar action and SearchInitEffect.
            SnackbarHostState snackbarHostState = (SnackbarHostState) composer1.consume(CompositionLocals.LocalThree);
            Context context = ComposeUtilKt.getContext(composer1);
            // Each flow is collected only while the lifecycle is at least STARTED, which is the
            // default state. Each new value recomposes whatever reads the returned State.
            State queryState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) routeSearchViewModel.queryStateFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer1, 8, 7);
            State resultsState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) routeSearchViewModel.resultsStateFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer1, 8, 7);
            State startState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) routeSearchViewModel.startStateFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer1, 8, 7);
            State destState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) routeSearchViewModel.destStateFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer1, 8, 7);
            State focusStartState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) routeSearchViewModel.focusStartFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer1, 8, 7);
            // Permission results are passed into the search view model through
            // CoroutineScopeAction.
            ManagedActivityResultLauncher permissionResultLauncher = locationPermissionViewModel.rememberPermissionResultLauncher(new CoroutineScopeAction(routeSearchViewModel, 2), composer1, 0);
            // Created before the location request launcher because that launcher's
            // SnackbarLauncherAction takes it as an argument.
            ManagedActivityResultLauncher settingsLauncher = locationPermissionViewModel.rememberAppSettingsLauncher(null, composer1, 1);
            ManagedActivityResultLauncher locationRequestLauncher = locationPermissionViewModel.rememberLocationRequestLauncher(new SearchErrorHandler(routeSearchViewModel, 0), new SnackbarLauncherAction(coroutineScope, snackbarHostState, context, settingsLauncher, 4), composer1);
            // The saveable header state is read once here as the initial HeaderState for the
            // draggable state. It survives configuration changes and process recreation through
            // rememberSaveable.
            AnchoredDraggableState anchoredDraggableState = CollapsableHeaderScaffoldKt.rememberCollapsableHeaderScaffoldAnchorDraggableState((HeaderState) ((MutableState) RememberSaveableKt.rememberSaveable(new Object[0], null, null, ModuleProvider.headerExpandedStateOne, composer1, 3080, 6)).getValue(), composer1, 0);
            LazyListState lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer1, 0, 3);
            SoftwareKeyboardController keyboardController = ComposeUtilKt.getKeyboardController(composer1);
            // Keyed on lazyListState, so this effect starts once and restarts only if a different
            // list state object is passed in.
            EffectsKt.LaunchedEffect(lazyListState, new RouteSearchScreenEffect(lazyListState, routeSearchViewModel, keyboardController, focusStartState, null), composer1, 64);
            Unit unit = Unit.INSTANCE;
            // Keyed on Unit, so this effect runs once for as long as the screen stays in the
            // composition. It gets the same search inputs as submitRouteSearch, plus the address
            // view model, snackbar host and context.
            EffectsKt.LaunchedEffect(unit, new SearchInitEffect(routeSearchViewModel, addressResolutionViewModel, checkForLocalityAttention, coroutineScope, onShowRouteResult, anchoredDraggableState, snackbarHostState, context, null), composer1, 70);
            // Keyed on the current results value, so the running effect is cancelled and
            // relaunched each time resultsState emits a value that is not equal to the previous
            // one.
            EffectsKt.LaunchedEffect((ChangeState) resultsState.getValue(), new SelectionEffect(routeSearchViewModel, resultsState, checkForLocalityAttention, coroutineScope, onShowRouteResult, anchoredDraggableState, null), composer1, 64);
            RouteSearchTrackingKt.RouteSearchScreenTracking(composer1, 0);
            // AddressResolution wraps the whole screen content. ErrorProperties carries exactly
            // the five values that submitRouteSearch takes. The composable lambda keeps its key
            // across recompositions, so its captured states stay attached to the same group.
            AddressResolutionKt.AddressResolution(null, addressResolutionViewModel, new ErrorProperties(routeSearchViewModel, checkForLocalityAttention, coroutineScope, onShowRouteResult, anchoredDraggableState), ComposableLambdaKt.composableLambda(composer1, -169098740, true, new RouteSearchScreenContent(anchoredDraggableState, lazyListState, routeSearchViewModel, queryState, resultsState, startState, destState, focusStartState, permissionResultLauncher, locationRequestLauncher, analyticsViewModel, addressResolutionViewModel, context, keyboardController, onNavigationClick)), composer1, 3136, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing was read, so no effects are restarted and no view models are looked up
            // again.
            composer1.skipToGroupEnd();
        }
        // A non-null scope means the body read some state. The registered lambda re-invokes this
        // function with the same callbacks and the original changed bits when that state changes.
        ScopeUpdateScope scopeUpdateScope = composer1.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ScreenDispatchLambda(onNavigationClick, onShowRouteResult, checkForLocalityAttention, changed, 3));
        }
    }

    /**
     * Passes a flagged locality (the destination before the start) to the attention check,
     * otherwise continues with the route search directly.
     */
    public static final void submitRouteSearch(RouteSearchViewModel routeSearchViewModel, Function2 checkForLocalityAttention, CoroutineScope coroutineScope, Function2 onShowRouteResult, AnchoredDraggableState anchoredDraggableState) {
        // Only a locality whose isDeleted() returns true is kept; a null locality or one that is
        // not flagged turns into null.
        LocationSource destLocality = ((RouteSearchInputState) routeSearchViewModel.destStateFlow.getValue()).getLocality();
        if (destLocality == null || !destLocality.isDeleted()) {
            destLocality = null;
        }
        LocationSource locality = ((RouteSearchInputState) routeSearchViewModel.startStateFlow.getValue()).getLocality();
        if (locality == null || !locality.isDeleted()) {
            locality = null;
        }
        // The destination wins when both are flagged. In that case only the destination is cleared
        // and checked in this call, and the start stays as it is.
        if (destLocality != null) {
            locality = destLocality;
        }
        // This is true only when the chosen locality came from the destination. If only the start
        // is flagged, destLocality is null and the comparison gives false.
        boolean isDestination = Intrinsics.areEqual(locality, destLocality);
        if (locality != null) {
            // The flagged field is emptied before the check, so the form never keeps showing a
            // flagged locality while the attention callback is pending.
            routeSearchViewModel.setLocation(null, isDestination);
            // EmitCollector2 is given everything needed to resume the search once the caller's
            // check completes, including which field was cleared.
            checkForLocalityAttention.invoke(locality, new EmitCollector2(routeSearchViewModel, isDestination, coroutineScope, onShowRouteResult, anchoredDraggableState));
        } else {
            // No flagged locality is left, so the search continues straight away with the current
            // start and destination.
            proceedWithRouteSearch(routeSearchViewModel, coroutineScope, onShowRouteResult, anchoredDraggableState);
        }
    }

    public static final void proceedWithRouteSearch(RouteSearchViewModel routeSearchViewModel, CoroutineScope coroutineScope, Function2 onShowRouteResult, AnchoredDraggableState anchoredDraggableState) {
        Object action;
        LocationSource locality = ((RouteSearchInputState) routeSearchViewModel.startStateFlow.getValue()).getLocality();
        LocationSource locality2 = ((RouteSearchInputState) routeSearchViewModel.destStateFlow.getValue()).getLocality();
        // If either end is missing, no route can be requested, and the result decides which field
        // should receive focus next.
        if (locality == null || locality2 == null) {
            // A location is still missing: decide which input field is focused next
            dg.h1_2 focusStart = routeSearchViewModel.focusStartFlow;
            // This reduces to: focus the start field (true) if it is focused and empty, or if the
            // destination is focused but filled while the start is empty. For example, with focus
            // on the start, start set and destination empty, the result is false and focus moves
            // to the destination. A focused empty field keeps the focus.
            action = new GetContactsContinuation(((Boolean) focusStart.getValue()).booleanValue() && locality == null || (!((Boolean) focusStart.getValue()).booleanValue() || locality == null) && (((Boolean) focusStart.getValue()).booleanValue() || locality2 != null) && !((Boolean) focusStart.getValue()).booleanValue() && locality2 != null ? true : false);
        } else {
            // A pending locality set on the view model takes priority over the via place from the
            // navigation argument. It falls back only when the pending value is null.
            Place place = (Place) routeSearchViewModel.pendingLocalityFlow.getValue();
            RouteSearchArgument routeSearchArgument = routeSearchViewModel.argument;
            if (place == null) {
                place = routeSearchArgument != null ? routeSearchArgument.getVia() : null;
            }
            // Taken only from the navigation argument; without one it is false.
            boolean showDateTime = routeSearchArgument != null && routeSearchArgument.getShowDateTime();
            // The argument's date and time come first and the deeplink's are used only when that
            // is null, so the result can stay null.
            LocalDateTime dateTime = routeSearchArgument != null ? routeSearchArgument.getCurrentDateTime() : null;
            RouteSearchDeeplink routeSearchDeeplink = routeSearchViewModel.routeDeeplink;
            if (dateTime == null) {
                dateTime = routeSearchDeeplink != null ? routeSearchDeeplink.getDateTime() : null;
            }
            // If an argument exists, its departure flag is used even when the date and time came
            // from the deeplink. The deeplink flag is consulted only when there is no argument.
            Boolean isDepartureValue = routeSearchArgument != null ? Boolean.valueOf(routeSearchArgument.getCurrentDateTimeIsDeparture()) : routeSearchDeeplink == null ? null : Boolean.valueOf(routeSearchDeeplink.getDateTimeIsDeparture());
            // A null flag, when there is neither an argument nor a deeplink, counts as not
            // departure.
            boolean isDeparture = Intrinsics.areEqual(isDepartureValue, Boolean.TRUE);
            Set<app.route.mode.RouteOption> penalties = routeSearchDeeplink != null ? routeSearchDeeplink.getPenalties() : null;
            LinkedHashSet<RouteOption> routeOptions = null;
            if (penalties != null) {
                // Deeplink penalties are applied only when the deeplink asks for its link options;
                // otherwise routeOptions stays null.
                if (!routeSearchDeeplink.getUseLinkOptions()) {
                    penalties = null;
                }
                if (penalties != null) {
                    Iterable<app.route.mode.RouteOption> iterable = (Iterable) penalties;
                    // A LinkedHashSet keeps the deeplink's order and drops duplicate options that
                    // map to equal models.
                    routeOptions = new LinkedHashSet<>();
                    for (app.route.mode.RouteOption penalty : iterable) {
                        // Entries whose toModel() gives null have no counterpart option and are
                        // skipped.
                        RouteOption routeOption = penalty.toModel();
                        if (routeOption != null) {
                            routeOptions.add(routeOption);
                        }
                    }
                }
            }
            RouteResultArgument routeResultArgument = new RouteResultArgument(locality, locality2, place, true, showDateTime, dateTime, isDeparture, routeOptions);
            // A result reached through either kind of deeplink is flagged for automatic
            // submission. A plain in-app search is not.
            boolean autoSubmit = routeSearchDeeplink != null || routeSearchViewModel.geoIntentDeeplink != null;
            action = new ErrorActionCallback(routeResultArgument, autoSubmit);
        }
        if (action instanceof GetContactsContinuation) {
            // launch returns at once with the default start, so the focus update below runs
            // without waiting for the header coroutine to finish.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Refreshing(anchoredDraggableState, null));
            routeSearchViewModel.focusStartState.update(((GetContactsContinuation) action).value);
        } else if (action instanceof ErrorActionCallback) {
            ErrorActionCallback callback = (ErrorActionCallback) action;
            // Boxed because onShowRouteResult is an untyped Function2.
            Boolean autoSubmitValue = callback.autoSubmit;
            onShowRouteResult.invoke(callback.argument, autoSubmitValue);
        }
    }

    /**
     * changed covers the first ten parameters and changed1 the remaining seven, each in three-bit
     * slots. In defaults, bit i set means parameter i was omitted and takes its default; for
     * example, bit 64 means enabled was omitted.
     */
    public static final void RouteSearchContent(RouteSearchFormState formState, ChangeState changeState, AnchoredDraggableState anchoredDraggableState, LazyListState lazyListState, RouteSearchInputState routeSearchInputState, RouteSearchInputState routeSearchInputState2, boolean enabled, boolean visible, Function1 onToggle, Function1 onStateChange, Function1 onAction, Function0 onFeatureClick, dg.p_2 onParamsChange, Function1 onPlaceClick, Function0 onAutocompleteSelected, Function1 onViewAllResults, Function0 onClick, Composer composer, int changed, int changed1, int defaults) {
        Composer composer1 = composer.startRestartGroup(-517764304);
        int dirty;
        // An omitted first parameter is marked as settled (6) instead of being compared.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer1.changed(formState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer1.changed(changeState) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            // For parameters that have a remembered default, an omitted value is recorded as
            // uncertain (128) rather than compared. The real default is only known later, in the
            // defaults block.
            dirty |= (defaults & 4) == 0 && composer1.changed(anchoredDraggableState) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= (defaults & 8) == 0 && composer1.changed(lazyListState) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= (defaults & 16) == 0 && composer1.changed(routeSearchInputState) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            dirty |= (defaults & 32) == 0 && composer1.changed(routeSearchInputState2) ? 131072 : 65536;
        }
        // An omitted enabled sets both bits of its slot (1572864), marking it as a fixed default
        // that never counts as changed.
        int enabledDefault = defaults & 64;
        if (enabledDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composer1.changed(enabled) ? 1048576 : 524288;
        }
        int visibleDefault = defaults & 128;
        if (visibleDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= composer1.changed(visible) ? 8388608 : 4194304;
        }
        int onToggleDefault = defaults & 256;
        if (onToggleDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= composer1.changedInstance(onToggle) ? 67108864 : 33554432;
        }
        int onStateChangeDefault = defaults & 512;
        if (onStateChangeDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= composer1.changedInstance(onStateChange) ? 536870912 : 268435456;
        }
        int onActionDefault = defaults & 1024;
        // Slot tracking starts again at bit 1 in a second int for onAction through onClick, using
        // the same 4 changed and 2 unchanged markers.
        int dirty1;
        if (onActionDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = (composer1.changedInstance(onAction) ? 4 : 2) | changed1;
        } else {
            dirty1 = changed1;
        }
        int onFeatureClickDefault = defaults & 2048;
        if (onFeatureClickDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= composer1.changedInstance(onFeatureClick) ? 32 : 16;
        }
        int onParamsChangeDefault = defaults & 4096;
        if (onParamsChangeDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 896) == 0) {
            dirty1 |= composer1.changedInstance(onParamsChange) ? 256 : 128;
        }
        int onPlaceClickDefault = defaults & 8192;
        if (onPlaceClickDefault != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 7168) == 0) {
            dirty1 |= composer1.changedInstance(onPlaceClick) ? 2048 : 1024;
        }
        int onAutocompleteSelectedDefault = defaults & 16384;
        if (onAutocompleteSelectedDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 57344) == 0) {
            dirty1 |= composer1.changedInstance(onAutocompleteSelected) ? 16384 : 8192;
        }
        int onViewAllResultsDefault = defaults & 32768;
        if (onViewAllResultsDefault != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 458752) == 0) {
            dirty1 |= composer1.changedInstance(onViewAllResults) ? 131072 : 65536;
        }
        int onClickDefault = defaults & 65536;
        if (onClickDefault != 0) {
            dirty1 |= 1572864;
        } else if ((changed1 & 3670016) == 0) {
            dirty1 |= composer1.changedInstance(onClick) ? 1048576 : 524288;
        }
        AnchoredDraggableState anchoredDraggableState2;
        LazyListState lazyListState2;
        RouteSearchInputState routeSearchInputState3;
        RouteSearchInputState routeSearchInputState4;
        Function1 onToggle2;
        Function1 onStateChange2;
        Function1 onAction2;
        Function0 onFeatureClick2;
        dg.p_2 onParamsChange2;
        Function1 onPlaceClick2;
        Function0 onAutocompleteSelected2;
        Function1 onViewAllResults2;
        Function0 onClick2;
        // Skipping needs every slot in both masks to show an unchanged or fixed value. When
        // skipped, the incoming arguments pass unchanged to the restart lambda.
        if ((dirty & 1533916891) == 306783378 && (2995931 & dirty1) == 599186 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
            anchoredDraggableState2 = anchoredDraggableState;
            lazyListState2 = lazyListState;
            routeSearchInputState3 = routeSearchInputState;
            routeSearchInputState4 = routeSearchInputState2;
            onToggle2 = onToggle;
            onStateChange2 = onStateChange;
            onAction2 = onAction;
            onFeatureClick2 = onFeatureClick;
            onParamsChange2 = onParamsChange;
            onPlaceClick2 = onPlaceClick;
            onAutocompleteSelected2 = onAutocompleteSelected;
            onViewAllResults2 = onViewAllResults;
            onClick2 = onClick;
        } else {
            // Defaults are resolved between startDefaults and endDefaults, so on a restart the
            // remembered defaults can be reused instead of being created again.
            composer1.startDefaults();
            boolean visible2;
            // Bit 0 of changed set, with defaults still valid, means a restart. The remembered
            // defaults are kept by skipping their group, and the incoming parameters are used as
            // they are.
            if ((changed & 1) != 0 && !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clearing a slot (here ~896) leaves remembered defaults marked as neither
                    // changed nor unchanged.
                    dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
                lazyListState2 = lazyListState;
                routeSearchInputState3 = routeSearchInputState;
                routeSearchInputState4 = routeSearchInputState2;
                visible2 = visible;
                onToggle2 = onToggle;
                onStateChange2 = onStateChange;
                onAction2 = onAction;
                onFeatureClick2 = onFeatureClick;
                onParamsChange2 = onParamsChange;
                onPlaceClick2 = onPlaceClick;
                onAutocompleteSelected2 = onAutocompleteSelected;
                onViewAllResults2 = onViewAllResults;
                onClick2 = onClick;
                anchoredDraggableState2 = anchoredDraggableState;
            } else {
                if ((defaults & 4) != 0) {
                    // An omitted header state is created already expanded. Its dirty slot is
                    // cleared because the remembered object's change status is unknown.
                    anchoredDraggableState2 = CollapsableHeaderScaffoldKt.rememberCollapsableHeaderScaffoldAnchorDraggableState(HeaderState.HEADER_EXPANDED, composer1, 6);
                    dirty &= -897;
                } else {
                    anchoredDraggableState2 = anchoredDraggableState;
                }
                // visible defaults to false and takes the caller's value only when its default bit
                // is not set.
                visible2 = false;
                if ((defaults & 8) != 0) {
                    lazyListState2 = LazyListStateKt.rememberLazyListState(0, 0, composer1, 0, 3);
                    dirty &= -7169;
                } else {
                    lazyListState2 = lazyListState;
                }
                if ((defaults & 16) != 0) {
                    // An omitted input state starts as an empty TextQuery. A new instance is
                    // created on each pass through this branch.
                    routeSearchInputState3 = new TextQuery();
                    dirty &= -57345;
                } else {
                    routeSearchInputState3 = routeSearchInputState;
                }
                if ((defaults & 32) != 0) {
                    routeSearchInputState4 = new TextQuery();
                    dirty &= -458753;
                } else {
                    routeSearchInputState4 = routeSearchInputState2;
                }
                // An omitted enabled is false.
                enabled = enabledDefault != 0 ? false : enabled;
                if (visibleDefault == 0) {
                    visible2 = visible;
                }
                // Each omitted callback becomes a shared no-op object, so default callbacks
                // compare as unchanged across recompositions.
                onToggle2 = onToggleDefault != 0 ? NoOpBooleanCallback2.INSTANCE : onToggle;
                onStateChange2 = onStateChangeDefault != 0 ? IgnoreStateCallback.INSTANCE : onStateChange;
                onAction2 = onActionDefault != 0 ? NoOpAction3.INSTANCE : onAction;
                onFeatureClick2 = onFeatureClickDefault != 0 ? IgnoreFeatureEvent.INSTANCE : onFeatureClick;
                onParamsChange2 = onParamsChangeDefault != 0 ? IgnoreParamsCallback.INSTANCE : onParamsChange;
                onPlaceClick2 = onPlaceClickDefault != 0 ? IgnorePlaceAction.INSTANCE : onPlaceClick;
                onAutocompleteSelected2 = onAutocompleteSelectedDefault != 0 ? UnitSupplier.INSTANCE : onAutocompleteSelected;
                onViewAllResults2 = onViewAllResultsDefault != 0 ? NonNullTextAction.INSTANCE : onViewAllResults;
                onClick2 = onClickDefault != 0 ? NoOpCallback.INSTANCE : onClick;
            }
            composer1.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-517764304, dirty, dirty1, "de.zenbetro.info.feature.route.screen.search.RouteSearchScreen (RouteSearchScreen.kt:305)");
            }
            // Same remember pattern as in RouteSearchScreen: the scope is created only when the
            // slot is empty.
            Object objRememberedValue = androidx.compose.animation.b_2.s(composer1, 773894976, -492369756);
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = androidx.compose.animation.b_2.k(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer1), composer1);
            }
            composer1.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) objRememberedValue).getCoroutineScope();
            composer1.endReplaceableGroup();
            // Keyed on formState, so each new form state cancels and relaunches the scroll and
            // drag effect. (dirty & 14) forwards formState's change bits, and 64 is a fixed flag
            // for the effect block.
            EffectsKt.LaunchedEffect(formState, new ScrollAndDragEffect(coroutineScope, lazyListState2, anchoredDraggableState2, null), composer1, (dirty & 14) | 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            // The scaffold background is taken from the theme's colors at this point in the tree.
            HvvColors hvvColors = (HvvColors) composer1.consume(HvvTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Flags forward change info by position. ((dirty >> 3) & 896) moves lazyListState's
            // bits (mask 7168) into the scaffold's third slot, and ((dirty << 12) & 3670016) moves
            // the header state's bits (mask 896) into the seventh slot. In defaults 1465, bits 0,
            // 3, 4, 5, 7, 8 and 10 let the scaffold use its own defaults for the null, false and 0
            // arguments.
            CollapsableHeaderScaffoldKt.CollapsableHeaderScaffold(null, hvvColors.background, lazyListState2, false, null, 0, anchoredDraggableState2, false, false,
                    ComposableLambdaKt.composableLambda(composer1, 1617147960, true, new CollapsableHeaderContent(routeSearchInputState3, routeSearchInputState4, changeState, onFeatureClick2, onAutocompleteSelected2, onToggle2, onViewAllResults2, visible2, enabled)),
                    null,
                    ComposableLambdaKt.composableLambda(composer1, 1216275149, true, new RouteSearchBodyContent(formState, changeState, onClick2, onStateChange2, onAction2, onPlaceClick2, onParamsChange2, visible2)),
                    composer1, ((dirty >> 3) & 896) | 805306368 | ((dirty << 12) & 3670016), 48, 1465);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved visibility is written back so the restart lambda passes the value used
            // in this composition.
            visible = visible2;
        }
        // The restart lambda receives the resolved values, not the defaults bits alone, so a
        // restart repeats this composition with the same objects.
        ScopeUpdateScope scopeUpdateScope = composer1.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ScreenContentLambda(formState, changeState, anchoredDraggableState2, lazyListState2, routeSearchInputState3, routeSearchInputState4, enabled, visible, onToggle2, onStateChange2, onAction2, onFeatureClick2, onParamsChange2, onPlaceClick2, onAutocompleteSelected2, onViewAllResults2, onClick2, changed, changed1, defaults));
        }
    }

    /**
     * Unboxes a Boolean state; a null value would throw NullPointerException during unboxing.
     */
    public static final boolean readBoolean(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
