/*
 * Compose UI for adding a favorite line, built in two layers. The outer AddFavoriteLineScreen
 * resolves the screen and analytics view models through Hilt and collects the screen state with
 * lifecycle awareness. It builds callbacks from these and passes everything to the inner overload,
 * while a one-time effect handles the view model's output. The inner overload remembers a list
 * state and a header drag state, and it reruns ScreenEffects whenever the state changes. It then
 * draws a collapsing-header scaffold around the state. Content and Loading are the result list and
 * placeholder list layouts, which share the same padding and spacing.
 */
package analytics;

import android.content.Context;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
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

import app.common.util.ComposeUtilKt;
import app.route.compose.CompositionLocals;
import app.route.compose.HvvColors;
import app.route.compose.HvvTheme;

import callbacks.CallbackRestartLambda;

import content.LoadingRestartLambda;
import content.StateContentLambda;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel;

import dj.v1_2;

import events.AnalyticsEventLambda;

import header.HeaderLambda;

import java.util.List;

import layout.PaddingValuesExtKt;

import placeholder.LoadingItems;

import restart.ContentRestartLambda;
import restart.ScreenRestartLambda;

import screen.ScreenSetupKt;

import search.SearchLambda;

import tracking.TrackingLambda;

import ui.component.CollapsableHeaderScaffoldKt;
import ui.component.HeaderState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class AddFavoriteLineScreenKt {
    /**
     * The composer and the changed mask come from the Compose runtime and say which of the two
     * callbacks may differ from the previous call.
     */
    public static final void AddFavoriteLineScreen(Function0 onNavigationClick, Function1 onSaveFavoriteLine, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onNavigationClick, "onNavigationClick");
        Intrinsics.checkNotNullParameter(onSaveFavoriteLine, "onSaveFavoriteLine");
        // Opens a restartable group so this function can be rerun alone, and endRestartGroup below
        // must close it on every path, the skip path included.
        Composer restartComposer = composer.startRestartGroup(-599335462);
        int dirty;
        // Each argument owns a three-bit field in changed. A zero field means the caller did not
        // know, so the composer is asked: changedInstance compares by identity and yields 4 for a
        // new callback object and 2 for the same one.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changedInstance(onNavigationClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            // Same check for the second callback in the next field: 32 when it changed, 16 when it
            // did not.
            dirty |= restartComposer.changedInstance(onSaveFavoriteLine) ? 32 : 16;
        }
        // The body is skipped only when both callbacks are unchanged and the composer allows
        // skipping. Unchanged callbacks give 2 | 16 = 18, and 18 & 0x5b = 18, so the body is
        // skipped. A new navigation callback gives 4 | 16 = 20, and 20 & 0x5b = 16, so the body
        // runs.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-599335462, dirty, -1,
                        "de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineScreen (AddFavoriteLineScreen.kt:87)");
            }
            // The context goes to the side-effect collector, and the keyboard controller goes to
            // the search callback.
            Context context = ComposeUtilKt.currentContext(restartComposer);
            SoftwareKeyboardController keyboardController = ComposeUtilKt.currentKeyboardController(restartComposer);
            // Group starts and ends must stay balanced and in this order, because the integer keys
            // identify the groups in the slot table.
            restartComposer.startReplaceableGroup(773894976);
            restartComposer.startReplaceableGroup(-492369756);
            Object remembered = restartComposer.rememberedValue();
            // On the first composition the slot is empty, so a composition coroutine scope holder
            // is built. Later passes reuse whatever the slot already holds.
            Object scopeHolder = remembered == Composer.Companion.getEmpty()
                    ? androidx.compose.animation.b_2.k(EffectsKt.createCompositionCoroutineScope(uf.i_2.a, restartComposer),
                    restartComposer) : remembered;
            restartComposer.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(-550968255);
            LocalViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE;
            ViewModelStoreOwner current = owner.getCurrent(restartComposer, 8);
            // Without a view model store owner no view model can be resolved, so the call fails at
            // once with IllegalStateException.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            // The Hilt factory creates the view model only on first request. After that the
            // owner's store returns the existing instance, so recomposition does not create new
            // view models.
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, restartComposer, 8);
            restartComposer.startReplaceableGroup(564614654);
            ViewModel model = ViewModelKt.viewModel(AddFavoriteLineViewModel.class, current, null, factory, restartComposer,
                    4168, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            AddFavoriteLineViewModel viewModel = (AddFavoriteLineViewModel) model;
            restartComposer.startReplaceableGroup(-550968255);
            // The analytics view model is looked up the same way from the same owner, so both
            // share that owner's lifetime.
            ViewModelStoreOwner analyticsOwner = owner.getCurrent(restartComposer, 8);
            if (analyticsOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory analyticsFactory = HiltViewModelKt.createHiltViewModelFactory(analyticsOwner, restartComposer, 8);
            restartComposer.startReplaceableGroup(564614654);
            ViewModel analyticsModel = ViewModelKt.viewModel(AnalyticsViewModel.class, analyticsOwner, null, analyticsFactory, restartComposer,
                    4168, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) analyticsModel;
            SnackbarHostState snackbarHostState = (SnackbarHostState) restartComposer.consume(CompositionLocals.LocalThree);
            // The view model state is collected only while the lifecycle is active. Each new value
            // recomposes this function and reaches the inner overload through the cast below.
            State uiState = FlowExtKt.collectAsStateWithLifecycle((v1_2) viewModel.uiState, (LifecycleOwner) null,
                    (Lifecycle.State) null, (CoroutineContext) null, restartComposer, 8, 7);
            ScreenSetupKt.ScreenSetup(restartComposer, 0);
            // The state value must be an AnnouncementListContent, or the cast throws. The trailing
            // 0, 0 say that no argument's change state is known and that no argument is defaulted.
            AddFavoriteLineScreen((AnnouncementListContent) uiState.getValue(), new TrackingLambda(analyticsViewModel, onNavigationClick, 10),
                    new SearchLambda(analyticsViewModel, viewModel, keyboardController, 3),
                    new ViewModelIntentLambda(viewModel, 0), new ViewModelIntentLambda(viewModel, 1),
                    new AnalyticsEventLambda(analyticsViewModel, 1), restartComposer, 0, 0);
            // Because it is keyed on Unit, this effect starts once when the screen enters
            // composition and is not restarted by recomposition. It receives the view model,
            // scope, save callback, snackbar host and context.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new CollectSideEffects(viewModel, coroutineScope, onSaveFavoriteLine, snackbarHostState, context, null),
                    restartComposer, 70);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the runtime returns a scope, the lambda lets it rerun this function later with the
        // same two callbacks and the original changed mask.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallbackRestartLambda(changed, onNavigationClick, 2, onSaveFavoriteLine));
        }
    }

    /**
     * Bits 1 to 32 of defaults mark arguments the caller left out, one bit per argument in order,
     * and omitted callbacks are replaced by no-op defaults before use.
     */
    public static final void AddFavoriteLineScreen(AnnouncementListContent state, Function0 onNavigationClick, dg.o_2 onLineSelected,
            Function1 onContentIntent, Function1 onHeaderIntent, Function0 onHeaderFocus, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-1588413592);
        int dirty;
        // An omitted state sets its field to 6. The skip test treats this like an unchanged
        // argument, since 6 & 0xa = 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // The state is checked with changed, which uses equals, so a new but equal state
            // object counts as unchanged. The callbacks below are checked by identity.
            dirty = (restartComposer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Every callback follows one pattern. When its defaults bit is set, its field is filled
        // with all bits set; otherwise, if the caller's field is zero, the composer chooses
        // between the changed and unchanged values, here 32 or 16.
        int navigationDefault = defaults & 2;
        Function0 navigationClick;
        if (navigationDefault != 0) {
            dirty |= 0x30;
            navigationClick = onNavigationClick;
        } else if ((changed & 0x70) == 0) {
            navigationClick = onNavigationClick;
            dirty |= restartComposer.changedInstance(onNavigationClick) ? 32 : 16;
        } else {
            navigationClick = onNavigationClick;
        }
        int lineSelectedDefault = defaults & 4;
        dg.o_2 lineSelected;
        if (lineSelectedDefault != 0) {
            dirty |= 0x180;
            lineSelected = onLineSelected;
        } else if ((changed & 0x380) == 0) {
            lineSelected = onLineSelected;
            dirty |= restartComposer.changedInstance(onLineSelected) ? 256 : 128;
        } else {
            lineSelected = onLineSelected;
        }
        int contentIntentDefault = defaults & 8;
        Function1 contentIntent;
        if (contentIntentDefault != 0) {
            dirty |= 0xc00;
            contentIntent = onContentIntent;
        } else if ((changed & 0x1c00) == 0) {
            contentIntent = onContentIntent;
            dirty |= restartComposer.changedInstance(onContentIntent) ? 2048 : 1024;
        } else {
            contentIntent = onContentIntent;
        }
        int headerIntentDefault = defaults & 0x10;
        Function1 headerIntent;
        if (headerIntentDefault != 0) {
            dirty |= 0x6000;
            headerIntent = onHeaderIntent;
        } else if ((0xe000 & changed) == 0) {
            headerIntent = onHeaderIntent;
            dirty |= restartComposer.changedInstance(onHeaderIntent) ? 16384 : 8192;
        } else {
            headerIntent = onHeaderIntent;
        }
        int headerFocusDefault = defaults & 0x20;
        Function0 headerFocus;
        if (headerFocusDefault != 0) {
            dirty |= 0x30000;
            headerFocus = onHeaderFocus;
        } else if ((0x70000 & changed) == 0) {
            headerFocus = onHeaderFocus;
            dirty |= restartComposer.changedInstance(onHeaderFocus) ? 131072 : 65536;
        } else {
            headerFocus = onHeaderFocus;
        }
        // 74898 is 2 | 16 | 128 | 1024 | 8192 | 65536, the unchanged value of all six fields, so
        // the body is skipped only when every argument is unchanged or defaulted. For example, a
        // defaulted navigation callback sets 0x30, and 0x30 & 0x5b6db = 16, the same as an
        // unchanged one.
        if ((0x5b6db & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Missing arguments fall back to no-op callbacks
            navigationClick = navigationDefault != 0 ? DefaultNavigationClick.INSTANCE : navigationClick;
            dg.o_2 lineSelectedOrDefault = lineSelectedDefault != 0 ? DefaultLineSelected.INSTANCE : lineSelected;
            if (contentIntentDefault != 0) {
                contentIntent = DefaultContentIntent.INSTANCE;
            }
            if (headerIntentDefault != 0) {
                headerIntent = DefaultHeaderIntent.INSTANCE;
            }
            headerFocus = headerFocusDefault != 0 ? DefaultHeaderFocus.INSTANCE : headerFocus;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1588413592, dirty, -1,
                        "de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineScreen (AddFavoriteLineScreen.kt:145)");
            }
            // The view models are resolved again from the current owner, so under the same owner
            // this returns the instances the outer overload already obtained.
            restartComposer.startReplaceableGroup(-550968255);
            LocalViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE;
            ViewModelStoreOwner current = owner.getCurrent(restartComposer, 8);
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, restartComposer, 8);
            restartComposer.startReplaceableGroup(564614654);
            ViewModel model = ViewModelKt.viewModel(AddFavoriteLineViewModel.class, current, null, factory, restartComposer,
                    4168, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            AddFavoriteLineViewModel viewModel = (AddFavoriteLineViewModel) model;
            restartComposer.startReplaceableGroup(-550968255);
            ViewModelStoreOwner analyticsOwner = owner.getCurrent(restartComposer, 8);
            if (analyticsOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory analyticsFactory = HiltViewModelKt.createHiltViewModelFactory(analyticsOwner, restartComposer, 8);
            restartComposer.startReplaceableGroup(564614654);
            ViewModel analyticsModel = ViewModelKt.viewModel(AnalyticsViewModel.class, analyticsOwner, null, analyticsFactory, restartComposer,
                    4168, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) analyticsModel;
            Object remembered = androidx.compose.animation.b_2.s(restartComposer, 773894976, -492369756);
            // This is the same remembered composition scope pattern as in the outer overload, and
            // this scope is the one handed to ScreenEffects.
            Object scopeHolder = remembered == Composer.Companion.getEmpty()
                    ? androidx.compose.animation.b_2.k(EffectsKt.createCompositionCoroutineScope(uf.i_2.a, restartComposer),
                    restartComposer) : remembered;
            restartComposer.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
            restartComposer.endReplaceableGroup();
            // The list starts at the first item with no offset and is remembered, so the scroll
            // position survives recomposition.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, restartComposer, 0, 3);
            // The header starts expanded, and the scaffold and ScreenEffects share this drag
            // state.
            AnchoredDraggableState draggableState = CollapsableHeaderScaffoldKt.rememberCollapsableHeaderScaffoldAnchorDraggableState(HeaderState.HEADER_EXPANDED, restartComposer, 6);
            // Keyed on state, so each new, unequal state cancels the running ScreenEffects and
            // starts a fresh one.
            EffectsKt.LaunchedEffect(state, new ScreenEffects(coroutineScope, state, viewModel, analyticsViewModel, listState, draggableState, null),
                    restartComposer, dirty & 0xe | 0x40);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            // Only the background color is used here, as the scaffold background.
            HvvColors colors = (HvvColors) restartComposer.consume(HvvTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The header lambda receives the navigation, focus and header-intent callbacks. The
            // body lambda receives the state, the content callback and the resolved line-selection
            // callback.
            CollapsableHeaderScaffoldKt.CollapsableHeaderScaffold(null, colors.background, listState, false, null, 0, draggableState, false, false,
                    ComposableLambdaKt.composableLambda(restartComposer, -1305053072, true,
                    new HeaderLambda(3, navigationClick, headerFocus, headerIntent)),
                    null,
                    ComposableLambdaKt.composableLambda(restartComposer, 1912192261, true,
                    new StateContentLambda(state, contentIntent, lineSelectedOrDefault, 1)), restartComposer, 805306368, 48, 1465);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Carrying the resolved callback out of the branch makes the restart lambda pass the
            // no-op default rather than what the caller passed for an omitted argument.
            lineSelected = lineSelectedOrDefault;
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda reuses the current arguments together with the original changed
            // and defaults masks.
            scope.updateScope(new ScreenRestartLambda((Object) state, (Object) navigationClick, (Object) lineSelected, (Object) contentIntent,
                    (Object) headerIntent, (Object) headerFocus, changed, defaults, 3));
        }
    }

    /**
     * Draws the result list; bit 1 of defaults swaps in an empty Modifier. There is no skip check,
     * so every call lays the list out again.
     */
    public static final void Content(Modifier modifier, LazyListState listState, PaddingValues contentPadding, List lines, dg.o_2 onLineSelected,
            Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(616147705);
        Modifier contentModifier;
        if ((defaults & 1) != 0) {
            contentModifier = Modifier.Companion;
        } else {
            contentModifier = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(616147705, changed, -1,
                    "de.zenbetro.info.feature.favorites.screen.addline.Content (AddFavoriteLineScreen.kt:240)");
        }
        SoftwareKeyboardController keyboardController = ComposeUtilKt.currentKeyboardController(restartComposer);
        // Scrolling the list dismisses the keyboard
        if (listState.isScrollInProgress() && keyboardController != null) {
            keyboardController.hide();
        }
        // The content padding is widened by 24dp on every side and items are spaced 10dp apart,
        // the same values Loading uses. Each row is built by LineListContent from the lines and
        // the selection callback.
        LazyDslKt.LazyColumn(contentModifier, listState,
                PaddingValuesExtKt.plus(contentPadding, PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(24))), false,
                Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(10)), null, null, false, new LineListContent(onLineSelected, lines),
                restartComposer, changed & 0xe | 0x6000 | changed & 0x70, 232);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestartLambda(contentModifier, listState, contentPadding, lines, onLineSelected, changed, defaults, 4));
        }
    }

    /**
     * Placeholder list for the loading state, with the same two-field skip pattern as the outer
     * screen: unchanged arguments give 2 | 16 = 18.
     */
    public static final void Loading(Modifier modifier, PaddingValues contentPadding, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-496455162);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier loadingModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            loadingModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            loadingModifier = modifier;
            dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            loadingModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(contentPadding) ? 32 : 16;
        }
        // The body is skipped when the modifier and padding are unchanged or defaulted. A
        // defaulted modifier sets 6, and 6 & 0x5b = 2, which matches an unchanged one.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                loadingModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-496455162, dirty, -1,
                        "de.zenbetro.info.feature.favorites.screen.addline.Loading (AddFavoriteLineScreen.kt:221)");
            }
            // No list state is passed, so this placeholder list does not share scroll position
            // with the results list. Its rows come from LoadingItems.CONTENT.
            LazyDslKt.LazyColumn(loadingModifier, null,
                    PaddingValuesExtKt.plus(contentPadding, PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(24))), false,
                    Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(10)), null, null, false, LoadingItems.CONTENT,
                    restartComposer, dirty & 0xe | 0x6006000, 234);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadingRestartLambda(loadingModifier, contentPadding, changed, defaults, 1));
        }
    }
}
