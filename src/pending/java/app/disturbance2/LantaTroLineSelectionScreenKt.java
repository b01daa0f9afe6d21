/*
 * Composes the screen for choosing a line, in the Compose runtime's Java calling form.
 * SelectLantaTroLineScreen obtains two Hilt view models from the current ViewModelStoreOwner and
 * collects the line view model's UI state and its one-off event flow. It then renders Scaffold
 * inside a Box and reacts to the current event by launching an effect for that event type; the
 * effects receive navigation callbacks, the snackbar host, a dialog holder and an activity
 * launcher. Scaffold wires a collapsable header and list content, while Content and Loading draw
 * the real or placeholder rows with the same insets. handleSelection stores a chosen line and its
 * station sequence, then picks a navigation callback.
 */
package app.disturbance2;

import android.content.Context;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Dp;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel;
import de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

import app.aida.detail.DeferredComposable;
import app.aida.detail.ScreenContentLambda;
import app.common.util.ComposeUtilKt;
import app.compose2.LoadingHostState;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.Line;
import app.route.compose.CompositionLocals;
import app.route.compose.HvvColors;
import app.route.compose.HvvColorsKt;
import app.screen.lambdas.SelectionDialogState;
import app.util.StationSequence;
import callbacks.LineClickCallback;
import composehelpers.LayoutNodeHelpers;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import loading.LoadingPlaceholders;
import padding.PaddingValuesExt;
import remember.RememberHelpers;
import kotlinx.coroutines.CoroutineScope;
import ui.component.CollapsableHeaderScaffoldKt;
import ui.component.HeaderState;

/**
 * Every composable here takes a Composer plus changed and defaultMask ints. A set bit in
 * defaultMask marks the parameter at that position, counted from bit 0 in declaration order, as
 * omitted; for example 0x10 is the fifth parameter.
 */
public abstract class LantaTroLineSelectionScreenKt {
    /**
     * Entry composable of the screen. The caller's modifier goes on the outer Box and never
     * reaches Scaffold. Every other piece of state comes from view models or composition locals,
     * so callers pass only navigation callbacks.
     */
    public static final void SelectLantaTroLineScreen(Modifier modifier, Function0 navigateUp,
            Function0 navigateToStationSelection, Function0 navigateToStationSequenceIndistinguishable,
            Composer composer, int changed, int defaultMask) {
        // Each callback is required and fails fast with an exception naming it. The modifier is
        // not checked, because it may be omitted through bit 0 of defaultMask.
        Intrinsics.checkNotNullParameter(navigateUp, "navigateUp");
        Intrinsics.checkNotNullParameter(navigateToStationSelection, "navigateToStationSelection");
        Intrinsics.checkNotNullParameter(navigateToStationSequenceIndistinguishable,
                "navigateToStationSequenceIndistinguishable");
        Composer restartComposer = composer.startRestartGroup(638898913);
        int modifierDefaulted = defaultMask & 1;
        Modifier currentModifier;
        int dirty;
        // dirty holds one 3-bit change slot per parameter, starting at bit 1. An omitted modifier
        // gets 6 without any comparison. When the caller left the slot open (changed & 0xe is 0),
        // composer.changed compares the modifier with the last composition and writes 4 if it
        // differs or 2 if it is the same; for example changed 0 with an equal modifier yields
        // dirty 2.
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // The callback slots sit 3 bits further left each time: navigateUp writes 32 or 16,
        // navigateToStationSelection writes 256 or 128, and the last callback writes 2048 or 1024.
        // changedInstance compares by reference, so a new lambda object counts as changed even if
        // it behaves the same.
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changedInstance(navigateUp) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changedInstance(navigateToStationSelection) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changedInstance(navigateToStationSequenceIndistinguishable) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the "same" value in all four slots. The body is skipped
        // only when no parameter changed and the composer allows skipping.
        if ((dirty & 0x16db) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The empty Modifier replaces an omitted modifier only after the skip decision. The
            // body and the restart lambda therefore see Modifier.Companion, while a skipped pass
            // keeps the raw argument.
            if (modifierDefaulted != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(638898913, dirty, -1,
                        "de.zenbetro.info.feature.lantatro.screen.line.SelectLantaTroLineScreen (LantaTroLineSelectionScreen.kt:100)");
            }
            Context context = ComposeUtilKt.getContext(restartComposer);
            SoftwareKeyboardController keyboardController = ComposeUtilKt.getKeyboardController(restartComposer);
            restartComposer.startReplaceableGroup(-550968255);
            LocalViewModelStoreOwner ownerLocal = LocalViewModelStoreOwner.INSTANCE;
            ViewModelStoreOwner lineOwner = ownerLocal.getCurrent(restartComposer, 8);
            // Composing this screen outside any ViewModelStoreOwner ends here with an
            // IllegalStateException, before any UI is emitted.
            if (lineOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            // The Hilt factory builds the view model only the first time. Later compositions get
            // the instance already held by the owner's store, so state survives recomposition as
            // long as the owner lives.
            ViewModelProvider.Factory lineFactory = HiltViewModelKt.createHiltViewModelFactory(lineOwner,
                    restartComposer, 8);
            restartComposer.startReplaceableGroup(564614654);
            ViewModel lineModel = ViewModelKt.viewModel(LantaTroLineSelectionViewModel.class, lineOwner,
                    null, lineFactory, restartComposer, 4168, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            LantaTroLineSelectionViewModel lineViewModel = (LantaTroLineSelectionViewModel) lineModel;
            // The second view model comes from the same owner. Any other composable asking this
            // owner for LantaTroViewModel therefore shares this instance, and the line click
            // callback and the event effects write into it.
            restartComposer.startReplaceableGroup(-550968255);
            ViewModelStoreOwner alarmOwner = ownerLocal.getCurrent(restartComposer, 8);
            if (alarmOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory alarmFactory = HiltViewModelKt.createHiltViewModelFactory(alarmOwner,
                    restartComposer, 8);
            restartComposer.startReplaceableGroup(564614654);
            ViewModel alarmModel = ViewModelKt.viewModel(LantaTroViewModel.class, alarmOwner, null,
                    alarmFactory, restartComposer, 4168, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            LantaTroViewModel alarmViewModel = (LantaTroViewModel) alarmModel;
            // Collection of the StateFlow starts from its current value and runs only while the
            // lifecycle is active. The remaining arguments are left at their defaults.
            State uiState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) lineViewModel.uiState,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, restartComposer, 8, 7);
            // events is a plain Flow with no current value, so SelectionIdle is the initial value.
            // Until the first emission the idle branch below runs and no event effect is launched.
            State eventState = FlowExtKt.collectAsStateWithLifecycle((Flow) lineViewModel.events,
                    (Object) SelectionIdle.INSTANCE, (LifecycleOwner) null, (Lifecycle.State) null,
                    (CoroutineContext) null, restartComposer, 56, 14);
            // The loading host, the selection dialog holder and the snackbar host come from
            // composition locals that an enclosing composable must provide; the casts fail if
            // another type is installed.
            LoadingHostState loadingHost = (LoadingHostState) restartComposer
                    .consume(CompositionLocals.LocalOne);
            SelectionDialogState dialogState = (SelectionDialogState) restartComposer
                    .consume(CompositionLocals.LocalTwo);
            SnackbarHostState snackbarHostState = (SnackbarHostState) restartComposer
                    .consume(CompositionLocals.LocalThree);
            // The launcher is passed to the error effect, which can start an activity through it.
            // The activity result is delivered to a ViewModelCallback built on the line view
            // model.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), new ViewModelCallback(lineViewModel, 2),
                    restartComposer, 8);
            AnnouncementReason currentEvent = (AnnouncementReason) eventState.getValue();
            restartComposer.startReplaceableGroup(-369910777);
            // The remembered loading effect is rebuilt only when the event State object or the
            // loading host changes identity. Otherwise the same lambda instance is reused across
            // recompositions.
            boolean loadingInputsChanged = restartComposer.changed(eventState) | restartComposer.changed(loadingHost);
            Object rememberedEffect = restartComposer.rememberedValue();
            if (loadingInputsChanged || rememberedEffect == Composer.Companion.getEmpty()) {
                rememberedEffect = new LoadingIndicatorEffect(loadingHost, eventState, null);
                restartComposer.updateRememberedValue(rememberedEffect);
            }
            Function2 loadingEffect = (Function2) rememberedEffect;
            restartComposer.endReplaceableGroup();
            // Keyed on the current event value, this restarts the loading effect each time a
            // different event arrives, and cancels the previous run first.
            EffectsKt.LaunchedEffect(currentEvent, loadingEffect, restartComposer, 64);
            int modifierFlags = dirty & 0xe;
            restartComposer.startReplaceableGroup(733328855);
            // The Box aligns children top-start and does not propagate min constraints. Its
            // measure policy is remembered, so it is recreated only when these inputs change.
            Alignment topStart = Alignment.Companion.getTopStart();
            int boxFlags = modifierFlags >> 3;
            MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(topStart, false, restartComposer,
                    boxFlags & 0x70 | boxFlags & 0xe);
            restartComposer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(currentModifier);
            int layoutFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On the first composition a new layout node is created. Afterwards the existing node
            // is reused, and only its policy, locals and key hash are refreshed.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructor_impl(restartComposer);
            Function2 setCompositeKeyHash = LayoutNodeHelpers.setPolicyAndLocals(nodeCompanion, updater, policy,
                    updater, currentCompositionLocalMap);
            // The composite key hash is written only when inserting or when it differs from the
            // stored one, so unchanged recompositions avoid an extra node update.
            if (updater.getInserting()
                    || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                LayoutNodeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash,
                        setCompositeKeyHash);
            }
            LayoutNodeHelpers.materializeAndStartGroup(layoutFlags >> 3 & 0x70, materializer,
                    SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(restartComposer)), restartComposer,
                    2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The current UI state is read here, so any new emission on uiState recomposes this
            // scope and hands Scaffold the new content.
            DepartureLazyContent content = (DepartureLazyContent) uiState.getValue();
            restartComposer.startReplaceableGroup(2045867139);
            // 32 in the navigateUp slot means it changed. In that case, or when nothing is stored
            // yet, the back callback is rebuilt; otherwise the remembered one is reused.
            boolean navigateUpChanged = (dirty & 0x70) == 32;
            Object rememberedBack = restartComposer.rememberedValue();
            Function0 onBack = (Function0) (navigateUpChanged || rememberedBack == Composer.Companion.getEmpty()
                    ? RememberHelpers.rememberCallback(navigateUp, 3, restartComposer) : rememberedBack);
            restartComposer.endReplaceableGroup();
            // defaultMask 1 omits Scaffold's modifier, so Scaffold runs with Modifier.Companion.
            // The line click callback is built from the keyboard controller and both view models,
            // and two more ViewModelCallbacks built on the line view model serve the content
            // action and the query change.
            Scaffold(null, content, onBack,
                    new LineClickCallback(keyboardController, alarmViewModel, lineViewModel, 2),
                    new ViewModelCallback(lineViewModel, 0), new ViewModelCallback(lineViewModel, 1), restartComposer,
                    0, 1);
            // React to one-off results of the line selection
            AnnouncementReason event = (AnnouncementReason) eventState.getValue();
            // Each event type opens its own replaceable group with a distinct key. When the event
            // type changes, the previous branch's effect leaves composition and is cancelled
            // instead of being reused.
            if (event instanceof SelectionError) {
                restartComposer.startReplaceableGroup(2045867648);
                // The error effect receives the context, the snackbar host and the activity
                // launcher, and restarts whenever a new, unequal error event arrives.
                EffectsKt.LaunchedEffect(event,
                        new SelectionErrorEffect(event, context, snackbarHostState, launcher, null), restartComposer,
                        64);
                restartComposer.endReplaceableGroup();
            } else if (event instanceof SelectionIdle || event instanceof SelectionLoading) {
                restartComposer.startReplaceableGroup(2045868942);
                restartComposer.endReplaceableGroup();
            } else if (event instanceof LineStationsLoaded) {
                restartComposer.startReplaceableGroup(2045869012);
                // The three station events each pass the shared view model and both station
                // navigation callbacks to their effect. The dialog branch also passes the dialog
                // holder, so an effect can choose between the two destinations.
                EffectsKt.LaunchedEffect(event, new StationsLoadedEffect(event, alarmViewModel,
                        navigateToStationSequenceIndistinguishable, navigateToStationSelection, null),
                        restartComposer, 64);
                restartComposer.endReplaceableGroup();
            } else if (event instanceof LineStationsWithDialog) {
                restartComposer.startReplaceableGroup(2045869188);
                EffectsKt.LaunchedEffect(event, new StationsDialogEffect(dialogState, event, alarmViewModel,
                        navigateToStationSequenceIndistinguishable, navigateToStationSelection, null),
                        restartComposer, 64);
                restartComposer.endReplaceableGroup();
            } else if (event instanceof LineStationsSelected) {
                restartComposer.startReplaceableGroup(2045869857);
                EffectsKt.LaunchedEffect(event, new StationsSelectedEffect(event, alarmViewModel,
                        navigateToStationSequenceIndistinguishable, navigateToStationSelection, null),
                        restartComposer, 64);
                restartComposer.endReplaceableGroup();
            } else {
                restartComposer.startReplaceableGroup(2045870040);
                restartComposer.endReplaceableGroup();
            }
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When this scope is invalidated, the runtime calls the registered lambda, which
        // re-invokes this composable with the same arguments, the original changed flags and
        // defaultMask.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableSlotLambda(currentModifier, navigateUp,
                    navigateToStationSelection, navigateToStationSequenceIndistinguishable, changed, defaultMask, 0));
        }
    }

    /**
     * Lays out the collapsable header scaffold: a search header gets onBack and onQueryChange, and
     * a body slot gets the content plus the item and line callbacks. List and header state are
     * owned here.
     */
    public static final void Scaffold(Modifier modifier, DepartureLazyContent departureLazyContent, Function0 onBack,
            Function1 onLineClick, Function1 onContentAction, Function1 onQueryChange, Composer composer,
            int changed, int defaultMask) {
        Composer restartComposer = composer.startRestartGroup(1589162721);
        int modifierDefaulted = defaultMask & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // The remaining five parameters fill slots 0x70 through 0x70000. An omitted one sets its
        // slot without comparing, and the callbacks are compared by reference.
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(departureLazyContent) ? 32 : 16;
        }
        int backDefaulted = defaultMask & 4;
        Function0 currentOnBack;
        if (backDefaulted != 0) {
            dirty |= 0x180;
            currentOnBack = onBack;
        } else if ((changed & 0x380) == 0) {
            currentOnBack = onBack;
            dirty |= restartComposer.changedInstance(onBack) ? 256 : 128;
        } else {
            currentOnBack = onBack;
        }
        int lineClickDefaulted = defaultMask & 8;
        Function1 currentOnLineClick;
        if (lineClickDefaulted != 0) {
            dirty |= 0xc00;
            currentOnLineClick = onLineClick;
        } else if ((changed & 0x1c00) == 0) {
            currentOnLineClick = onLineClick;
            dirty |= restartComposer.changedInstance(onLineClick) ? 2048 : 1024;
        } else {
            currentOnLineClick = onLineClick;
        }
        int contentActionDefaulted = defaultMask & 0x10;
        Function1 currentOnContentAction;
        if (contentActionDefaulted != 0) {
            dirty |= 0x6000;
            currentOnContentAction = onContentAction;
        } else if ((0xe000 & changed) == 0) {
            currentOnContentAction = onContentAction;
            dirty |= restartComposer.changedInstance(onContentAction) ? 16384 : 8192;
        } else {
            currentOnContentAction = onContentAction;
        }
        int queryChangeDefaulted = defaultMask & 0x20;
        Function1 currentOnQueryChange;
        if (queryChangeDefaulted != 0) {
            dirty |= 0x30000;
            currentOnQueryChange = onQueryChange;
        } else if ((0x70000 & changed) == 0) {
            currentOnQueryChange = onQueryChange;
            dirty |= restartComposer.changedInstance(onQueryChange) ? 131072 : 65536;
        } else {
            currentOnQueryChange = onQueryChange;
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the "same" value in all six slots. Only
        // then, with skipping allowed, is the body bypassed.
        if ((0x5b6db & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefaulted != 0) {
                currentModifier = Modifier.Companion;
            }
            // Omitted callbacks become no-op singletons only on the non-skipped path. The restart
            // lambda at the end receives these substitutes rather than nulls.
            if (backDefaulted != 0) {
                currentOnBack = NoOpAction.INSTANCE;
            }
            if (lineClickDefaulted != 0) {
                currentOnLineClick = NoOpLineClick.INSTANCE;
            }
            if (contentActionDefaulted != 0) {
                currentOnContentAction = NoOpContentCallback.INSTANCE;
            }
            if (queryChangeDefaulted != 0) {
                currentOnQueryChange = NoOpQueryChange.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1589162721, dirty, -1,
                        "de.zenbetro.info.feature.lantatro.screen.line.SelectLantaTroLineScreen (LantaTroLineSelectionScreen.kt:203)");
            }
            restartComposer.startReplaceableGroup(773894976);
            restartComposer.startReplaceableGroup(-492369756);
            Object rememberedValue = restartComposer.rememberedValue();
            Object canceller = rememberedValue;
            // The coroutine scope is created only when the slot is empty, so it lives as long as
            // this composition. The canceller wrapper ties its cancellation to the point where
            // Scaffold leaves composition.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                canceller = new CompositionScopedCoroutineScopeCanceller(
                        EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, restartComposer));
                restartComposer.updateRememberedValue(canceller);
            }
            restartComposer.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) canceller).getCoroutineScope();
            restartComposer.endReplaceableGroup();
            // The list starts at item 0, offset 0. This state is shared by the scaffold and the
            // scroll effect so both act on the same list.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, restartComposer, 0, 3);
            // The header starts expanded. Its draggable state is passed both to the scaffold and
            // to the scroll effect below.
            AnchoredDraggableState headerState = CollapsableHeaderScaffoldKt.rememberCollapsableHeaderScaffoldAnchorDraggableState(
                    HeaderState.HEADER_EXPANDED, restartComposer, 6);
            // Keyed on the content, so every new content value restarts the scroll effect, which
            // gets the scope, the list state and the header state.
            EffectsKt.LaunchedEffect(departureLazyContent,
                    new ScrollSuspendLambda(coroutineScope, listState, headerState, null), restartComposer,
                    dirty >> 3 & 0xe | 0x40);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            // The theme colors come from a composition local, and only the background is passed on
            // to the scaffold.
            HvvColors colors = (HvvColors) restartComposer.consume(HvvColorsKt.LocalHvvColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The header and body lambdas are composableLambda instances with fixed keys and
            // tracking enabled, so the scaffold can recompose them on their own when their
            // captured callbacks or content change.
            CollapsableHeaderScaffoldKt.CollapsableHeaderScaffold(currentModifier, colors.background, listState, false, null, 0,
                    headerState, false, false,
                    ComposableLambdaKt.composableLambda(restartComposer, -1464490279, true,
                            new SearchHeaderContent(currentOnBack, currentOnQueryChange, 0)),
                    null,
                    ComposableLambdaKt.composableLambda(restartComposer, 810254052, true,
                            new ScaffoldContent(departureLazyContent, currentOnContentAction, currentOnLineClick, 0)),
                    restartComposer, dirty & 0xe | 0x30000000, 48, 1464);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // On invalidation, Scaffold is re-invoked through the deferred lambda with the resolved
        // callbacks and the original flags.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DeferredComposable((Object) currentModifier, (Object) departureLazyContent,
                    (Object) currentOnBack, (Object) currentOnLineClick, (Object) currentOnContentAction,
                    (Object) currentOnQueryChange, changed, defaultMask, 2));
        }
    }

    /**
     * Draws the line list. It has no skip check, so every call composes the LazyColumn again. An
     * omitted modifier or item click callback, bits 1 and 0x10, is resolved before use.
     */
    public static final void Content(Modifier modifier, LazyListState state, PaddingValues padding, List list,
            Function1 onItemClick, Composer composer, int changed, int defaultMask) {
        Composer restartComposer = composer.startRestartGroup(759664148);
        Modifier currentModifier;
        if ((defaultMask & 1) != 0) {
            currentModifier = Modifier.Companion;
        } else {
            currentModifier = modifier;
        }
        Function1 currentOnItemClick;
        if ((defaultMask & 0x10) != 0) {
            currentOnItemClick = ClickIgnoreLambda.INSTANCE;
        } else {
            currentOnItemClick = onItemClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(759664148, changed, -1,
                    "de.zenbetro.info.feature.lantatro.screen.line.Content (LantaTroLineSelectionScreen.kt:276)");
        }
        SoftwareKeyboardController keyboardController = ComposeUtilKt.getKeyboardController(restartComposer);
        // Reading isScrollInProgress during composition makes Content recompose when scrolling
        // starts or stops. The keyboard is hidden as soon as a scroll is seen, and nothing happens
        // if no controller is available.
        if (state.isScrollInProgress() && keyboardController != null) {
            keyboardController.hide();
        }
        // The caller's padding is combined with a uniform 24 dp inset, and rows are spaced 10 dp
        // apart. The rows themselves come from LazyLineListBuilder, which receives the list and
        // the click callback.
        LazyDslKt.LazyColumn(currentModifier, state,
                PaddingValuesExt.plus(padding, PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(24))), false,
                Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(10)), null, null, false,
                new LazyLineListBuilder(list, currentOnItemClick), restartComposer,
                changed & 0xe | 0x6000 | changed & 0x70, 232);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContentLambda(currentModifier, state, padding, list,
                    currentOnItemClick, changed, defaultMask, 1));
        }
    }

    /**
     * Placeholder version of the list, shown while data is loading, with the same 24 dp inset and
     * 10 dp spacing as Content.
     */
    public static final void Loading(Modifier modifier, PaddingValues padding, Composer composer, int changed,
            int defaultMask) {
        Composer restartComposer = composer.startRestartGroup(508996195);
        int modifierDefaulted = defaultMask & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(padding) ? 32 : 16;
        }
        // 18 is 2 + 16, meaning both the modifier and the padding are unchanged. Only then, with
        // skipping allowed, is the placeholder list not redrawn.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefaulted != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(508996195, dirty, -1,
                        "de.zenbetro.info.feature.lantatro.screen.line.Loading (LantaTroLineSelectionScreen.kt:257)");
            }
            // No list state is passed, and the rows come from the shared LoadingPlaceholders item
            // builder rather than from data.
            LazyDslKt.LazyColumn(currentModifier, null,
                    PaddingValuesExt.plus(padding, PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(24))), false,
                    Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(10)), null, null, false,
                    LoadingPlaceholders.items, restartComposer, dirty & 0xe | 0x6006000, 234);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LineListWrapper(currentModifier, padding, changed, defaultMask, 0));
        }
    }

    /**
     * The line and the sequence are stored in the view model before either callback runs, so the
     * next screen already sees them. stationSequence must not be null, because its stations list
     * is read. For example, zero stations invoke onEmpty, while three stations invoke onFound.
     */
    public static final void handleSelection(LantaTroViewModel viewModel, Function0 onEmpty,
            Function0 onFound, Line line, StationSequence stationSequence) {
        viewModel.setLine(line);
        viewModel.updateStationSequence(stationSequence);
        if (stationSequence.stations.isEmpty()) {
            onEmpty.invoke();
        } else {
            onFound.invoke();
        }
    }
}
