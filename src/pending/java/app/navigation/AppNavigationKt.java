/*
 * Builds the root navigation UI in Compose and offers a helper that gates a chosen location behind
 * an attention dialog. AppNavigation composes a Box holding a NavHost whose graph comes from
 * NavGraphSetup, a ModalDialogHost when available, and two LaunchedEffects running
 * NavGraphSetupLambda and OnboardingRedirectLambda. The NavHostController, a remembered coroutine
 * scope, the AppViewModel and the Context are shared among these parts.
 * showLocalityAttentionDialog either hands the location back at once or opens a dialog route and
 * launches ReturnResultCollector to deliver the result.
 */
package app.navigation;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostKt;

import app.argument.DestinationNavigationKt;
import app.argument.LocalityAttentionRoute;
import app.common.util.ComposeUtilKt;
import app.flow.collect.FlowCollectLatest;
import app.flow.transform.ItemKeyFunction;
import kotlin.jvm.internal.Intrinsics;
import app.map.dialog.ModalDialogNavigator;
import kotlinx.coroutines.BuildersKt;
import app.places.LocationSource;
import app.res.ResourceStrings;
import app.route.compose.CompositionLocals;
import app.route.compose.HvvColors;
import app.route.compose.HvvTheme;
import app.route.map.RouteStyleLambda;

import app.map.dialog.ModalDialogHostKt;

import de.zenbetro.info.AppViewModel;
import de.zenbetro.info.navigation.ArgumentViewModel;
import de.zenbetro.info.navigation.argument.LocalityAttentionDialogArgument;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public abstract class AppNavigationKt {
    /**
     * The model and the last two callbacks are required. i carries change information for each
     * parameter and i2 marks defaulted ones: i2 bits 2, 4 and 8 replace function1, function12 and
     * function0 with defaults, while bits 1, 16 and 32 only mark model, function02 and function03
     * as unchanged.
     */
    public static final void AppNavigation(final AppNavigationModel appNavigationModel, Function1 function1, Function1 function12, Function0 function0, final Function0 function02, final Function0 function03, Composer composer, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(appNavigationModel, "model");
        Intrinsics.checkNotNullParameter(function02, "tryShowingTicketProductDetailPageFromDeeplink");
        Intrinsics.checkNotNullParameter(function03, "onNoAidaSubscriptionLeft");
        Composer startRestartGroup = composer.startRestartGroup(37850799);
        int i3;
        // Each parameter owns a three-bit slot in i and i3, with masks 14, 112, 896, 7168, 57344
        // and 458752. When the caller gives no information for a slot, changed or changedInstance
        // fills it with the higher value for changed or the lower for unchanged, e.g. 4 or 2 for
        // model and 32 or 16 for function1.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changed(appNavigationModel) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        Function1 function13;
        if (i4 != 0) {
            i3 |= 48;
            function13 = function1;
        } else if ((i & 112) == 0) {
            function13 = function1;
            i3 |= startRestartGroup.changedInstance(function1) ? 32 : 16;
        } else {
            function13 = function1;
        }
        int i5 = i2 & 4;
        Function1 function14;
        if (i5 != 0) {
            i3 |= 384;
            function14 = function12;
        } else if ((i & 896) == 0) {
            function14 = function12;
            i3 |= startRestartGroup.changedInstance(function12) ? 256 : 128;
        } else {
            function14 = function12;
        }
        int i6 = i2 & 8;
        Function0 function04;
        if (i6 != 0) {
            i3 |= 3072;
            function04 = function0;
        } else if ((i & 7168) == 0) {
            function04 = function0;
            i3 |= startRestartGroup.changedInstance(function0) ? 2048 : 1024;
        } else {
            function04 = function0;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= startRestartGroup.changedInstance(function02) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            i3 |= 196608;
        } else if ((458752 & i) == 0) {
            i3 |= startRestartGroup.changedInstance(function03) ? 131072 : 65536;
        }
        // 374491 keeps bit 0 plus the low and high bit of every slot; 74898 is the low bit of
        // every slot. The body is skipped only when bit 0 is clear, every slot reads unchanged
        // (such as 2 or 16) or defaulted (such as 6 or 48, whose middle bit is masked off), and
        // the composer allows skipping.
        if ((374491 & i3) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are filled in only when the body runs; the restart lambda below captures
            // these possibly defaulted values.
            if (i4 != 0) {
                function13 = IgnoreNavigationTheme.INSTANCE;
            }
            if (i5 != 0) {
                function14 = IgnoreBoolean.INSTANCE;
            }
            if (i6 != 0) {
                function04 = NoOpAction.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(37850799, i3, -1, "de.zenbetro.info.ui.navigation.AppNavigation (AppNavigation.kt:172)");
            }
            startRestartGroup.startReplaceableGroup(733328855);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignment.Companion, false, startRestartGroup, 0, -1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            Function3 materializeModifier = LayoutKt.modifierMaterializerOf(companion);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // The layout node is created on first insertion and reused on later recompositions;
            // the composite key hash is written only when inserting or when the remembered hash
            // differs.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            Function2 setCompositeKeyHash = ComposeHelpers.setMeasurePolicyAndLocals(companion3, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeHelpers.setCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.startMaterializedGroup(0, materializeModifier, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(startRestartGroup)), startRestartGroup, 2058660585);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            Context current = ComposeUtilKt.getCurrent(startRestartGroup);
            NavHostController navHostController2 = appNavigationModel.navController;
            startRestartGroup.startReplaceableGroup(773894976);
            startRestartGroup.startReplaceableGroup(-492369756);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object rememberedValue2 = rememberedValue;
            // The scope is created once and stored in the slot table, so recompositions reuse the
            // same scope; NavGraphSetupLambda and NavGraphSetup both get it.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue2 = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, startRestartGroup));
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            startRestartGroup.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue2).getCoroutineScope();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(-550968255);
            ViewModelStoreOwner current2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 8);
            // Both view-model lookups throw IllegalStateException when no ViewModelStoreOwner is
            // present in the composition.
            if (current2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory createHiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(current2, startRestartGroup, 8);
            startRestartGroup.startReplaceableGroup(564614654);
            // The AppViewModel comes from the owner's store through a Hilt factory, so
            // compositions under the same owner get the same instance.
            ViewModel viewModel = ViewModelKt.viewModel(AppViewModel.class, current2, null, createHiltViewModelFactory, startRestartGroup, 4168, 0);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            AppViewModel appViewModel4 = (AppViewModel) viewModel;
            startRestartGroup.startReplaceableGroup(-550968255);
            ViewModelStoreOwner current3 = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 8);
            if (current3 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory createHiltViewModelFactory2 = HiltViewModelKt.createHiltViewModelFactory(current3, startRestartGroup, 8);
            startRestartGroup.startReplaceableGroup(564614654);
            ViewModel viewModel2 = ViewModelKt.viewModel(ArgumentViewModel.class, current3, null, createHiltViewModelFactory2, startRestartGroup, 4168, 0);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            ArgumentViewModel argumentViewModel2 = (ArgumentViewModel) viewModel2;
            // The snackbar state is read from a composition local and passed into the graph
            // builder.
            SnackbarHostState snackbarHostState = (SnackbarHostState) startRestartGroup.consume(CompositionLocals.LocalThree);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            HvvColors hvvColors = (HvvColors) startRestartGroup.consume(HvvTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The timeout from the theme colors is converted by ResourceStrings.toMillis and
            // handed to NavGraphSetup.
            long millis = ResourceStrings.toMillis(hvvColors.timeout);
            // Keyed on the controller, so this setup coroutine is cancelled and restarted only
            // when a different NavHostController arrives, not on ordinary recompositions.
            EffectsKt.LaunchedEffect(navHostController2, new NavGraphSetupLambda(coroutineScope, navHostController2, current, appViewModel4, function13, function04, function02, function14, null), startRestartGroup, 72);
            // The graph starts at the route home and uses the four transitions from
            // RouteStyleLambda; NavGraphSetup gets the shared scope, both view models, the
            // snackbar state, function03 and the whole model.
            NavHostKt.NavHost(navHostController2, "home", null, null, null, RouteStyleLambda.enterTransition, RouteStyleLambda.exitTransition, RouteStyleLambda.popEnterTransition, RouteStyleLambda.popExitTransition, new NavGraphSetup(millis, navHostController2, coroutineScope, appViewModel4, snackbarHostState, current, function03, argumentViewModel2, appNavigationModel), startRestartGroup, 115015736, 28);
            Navigator navigator = navHostController2.getNavigatorProvider().getNavigator("modalDialog");
            ModalDialogNavigator modalDialogNavigator;
            // The dialog host is composed only when the navigator registered as modalDialog is a
            // ModalDialogNavigator; otherwise nothing is drawn for it.
            if (navigator instanceof ModalDialogNavigator) {
                modalDialogNavigator = (ModalDialogNavigator) navigator;
            } else {
                modalDialogNavigator = null;
            }
            startRestartGroup.startReplaceableGroup(1163479603);
            if (modalDialogNavigator != null) {
                ModalDialogHostKt.ModalDialogHost(modalDialogNavigator, startRestartGroup, 0);
            }
            startRestartGroup.endReplaceableGroup();
            // Keyed on Unit, so the onboarding check runs once when this composable enters the
            // composition, and again only after it leaves and re-enters.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new OnboardingRedirectLambda(appViewModel4, navHostController2, null), startRestartGroup, 70);
            // These end calls close the groups and the node opened above in reverse order;
            // removing or reordering any of them breaks the composer's group structure.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no recomposition scope was recorded. Otherwise the
        // lambda reruns AppNavigation with the same arguments, passing i | 1 through
        // updateChangedFlags; bit 0 of i is carried into i3, and a set bit 0 makes the skip test
        // fail.
        ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            final Function1 function15 = function13;
            final Function1 function16 = function14;
            final Function0 function05 = function04;
            scope.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj3, Object obj4) {
                    Composer composer2 = (Composer) obj3;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    AppNavigationKt.AppNavigation(appNavigationModel, function15, function16, function05, function02, function03, composer2, updateChangedFlags, i2);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Calls function1 with the location straight away unless isDeleted() is true. In that case it
     * opens LocalityAttentionRoute with the location and z, then launches ReturnResultCollector in
     * coroutineScope with the controller, the key str and function1, so any callback comes from
     * that collector rather than from here.
     */
    public static final void showLocalityAttentionDialog(NavHostController navHostController, CoroutineScope coroutineScope, String str, LocationSource locationSource, boolean z, Function1 function1) {
        if (locationSource.isDeleted()) {
            DestinationNavigationKt.navigate(navHostController, new LocalityAttentionRoute(new LocalityAttentionDialogArgument(locationSource, z)), null, 14);
            BuildersKt.launch$default(coroutineScope, FlowCollectLatest.withBlock(navHostController, ItemKeyFunction.DEFAULT), null, new ReturnResultCollector(navHostController, str, function1, null), 2, null);
        } else {
            function1.invoke(locationSource);
        }
    }

    /**
     * Same as showLocalityAttentionDialog with z fixed to false.
     */
    public static void showLocalityAttentionDialogSimple(NavHostController navHostController, CoroutineScope coroutineScope, String str, LocationSource locationSource, Function1 function1) {
        showLocalityAttentionDialog(navHostController, coroutineScope, str, locationSource, false, function1);
    }
}
