/*
 * Composable that resolves addresses around its content. It obtains an AddressResolutionViewModel,
 * from Hilt by default, and starts a one-time effect that collects the view model's address flow.
 * It follows the view model's event flow as lifecycle-aware state and restarts a second effect on
 * every new resolution state. The content lambda is drawn inside a top-start Box built from the
 * modifier. Snackbar, loading and selection dialog hosts come from composition locals, and a
 * coroutine scope remembered across recompositions is handed to the collection. The two int
 * arguments carry per-parameter change flags and an omitted-argument mask, which decide whether
 * the body can be skipped.
 */
package app.address;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.route.compose.CompositionLocals;

import app.compose2.LoadingHostState;

import coroutinecontext.CoroutineContextHolder;
import coroutinecontext.CoroutineDispatchers;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel;

import app.aida.detail.ComposeContentLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import dispatch.ModifierMaterializer;

import kotlin.jvm.internal.Intrinsics;

import app.screen.lambdas.SelectionDialogState;

import kotlin.Unit;

import app.navigation.ComposeHelpers;

import app.places.LocationSource;

import stream.Flow2;

import app.common.util.ComposeUtilKt;

public abstract class AddressResolutionKt {
    /**
     * Each bit of i2 marks a parameter taken as omitted (1 modifier, 2 view model, 4 callback, 8
     * content). i holds the caller's change flags in one group per parameter, at masks 14, 112,
     * 896 and 7168.
     */
    public static final void AddressResolution(Modifier modifier, AddressResolutionViewModel addressResolutionViewModel, Function1<? super LocationSource, Unit> function1, Function2<? super Composer, ? super Integer, Unit> function2, Composer composer, int i, int i2) {
        Modifier modifier2;
        AddressResolutionViewModel addressResolutionViewModel2;
        int i3;
        Intrinsics.checkNotNullParameter(function1, "onLocalityWithAddressSelected");
        Intrinsics.checkNotNullParameter(function2, "content");
        // Opens a restart group so this call can be re-run on its own; endRestartGroup at the end
        // closes it on both the skip path and the full path.
        Composer composerStartRestartGroup = composer.startRestartGroup(257123508);
        // An omitted modifier sets its flag group to 6 without any comparison.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 14) == 0) {
            modifier2 = modifier;
            i3 = (composerStartRestartGroup.changed(modifier2) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        // An omitted view model always sets 16 in its group, which the skip test below requires.
        if ((i2 & 2) != 0) {
            i3 |= 16;
        }
        // The callback and content are compared by instance when not omitted: 256 or 128 for the
        // callback, and 2048 or 1024 for the content, for changed or unchanged.
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(function1) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(function2) ? 2048 : 1024;
        }
        // The body is skipped only when the view model is defaulted, the masked flags equal 1170
        // (2 + 16 + 128 + 1024, every checked parameter unchanged), and the composer allows
        // skipping. Example: a changed modifier sets 4, which the mask 5851 drops, so that group
        // reads 0, the total is 1168, and the body runs.
        if ((i2 & 2) == 2 && (5851 & i3) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            addressResolutionViewModel2 = addressResolutionViewModel;
        } else {
            // Omitted arguments receive their default values between startDefaults and
            // endDefaults.
            composerStartRestartGroup.startDefaults();
            // A clear bit 1 in i, or defaults marked invalid, means the defaults are evaluated
            // now. Otherwise the group is skipped and the passed view model is kept.
            if ((i & 1) == 0 || composerStartRestartGroup.getDefaultsInvalid()) {
                if ((i2 & 1) != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((i2 & 2) != 0) {
                    composerStartRestartGroup.startReplaceableGroup(-550968255);
                    // Fails with IllegalStateException when no ViewModelStoreOwner is provided,
                    // since the view model would have no store to live in.
                    ViewModelStoreOwner viewModelStoreOwnerCurrent = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerStartRestartGroup, 8);
                    if (viewModelStoreOwnerCurrent == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelProvider.Factory factoryCreateHiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwnerCurrent, composerStartRestartGroup, 8);
                    composerStartRestartGroup.startReplaceableGroup(564614654);
                    // Returns the view model the store owner already holds for this class, or
                    // creates one through the Hilt factory, so recompositions get the same
                    // instance.
                    ViewModel viewModel = ViewModelKt.viewModel(AddressResolutionViewModel.class, viewModelStoreOwnerCurrent, null, factoryCreateHiltViewModelFactory, composerStartRestartGroup, 4168, 0);
                    composerStartRestartGroup.endReplaceableGroup();
                    composerStartRestartGroup.endReplaceableGroup();
                    addressResolutionViewModel2 = (AddressResolutionViewModel) viewModel;
                    // Clears the view model's flag group (-113 is the complement of 112) once the
                    // default has been resolved.
                    i3 &= -113;
                } else {
                    addressResolutionViewModel2 = addressResolutionViewModel;
                }
            } else {
                composerStartRestartGroup.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    // The same group is cleared on the path that keeps earlier defaults.
                    i3 &= -113;
                }
                addressResolutionViewModel2 = addressResolutionViewModel;
            }
            composerStartRestartGroup.endDefaults();
            // Trace events are emitted only while a composition trace runs, paired with
            // traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(257123508, i3, -1, "de.zenbetro.info.featurecommon.address.AddressResolution (AddressResolution.kt:31)");
            }
            Context context = ComposeUtilKt.getContext(composerStartRestartGroup);
            composerStartRestartGroup.startReplaceableGroup(773894976);
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The scope is created once, on the first composition, on the default dispatcher. The
            // canceller wrapper ends it when this call leaves the composition.
            if (objRememberedValue == companion.getEmpty()) {
                CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(CoroutineDispatchers.DEFAULT, composerStartRestartGroup));
                composerStartRestartGroup.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
                objRememberedValue = compositionScopedCoroutineScopeCanceller;
            }
            composerStartRestartGroup.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) objRememberedValue).getCoroutineScope();
            composerStartRestartGroup.endReplaceableGroup();
            // The three hosts come from the nearest providers of these locals and are cast to
            // their types.
            LoadingHostState loadingHostState = (LoadingHostState) composerStartRestartGroup.consume(CompositionLocals.LocalOne);
            SnackbarHostState snackbarHostState = (SnackbarHostState) composerStartRestartGroup.consume(CompositionLocals.LocalThree);
            SelectionDialogState selectionDialogState = (SelectionDialogState) composerStartRestartGroup.consume(CompositionLocals.LocalTwo);
            // Keyed on Unit, this effect starts once when the call enters the composition and is
            // not restarted by recomposition. Leaving the composition cancels it, along with the
            // collection it launched.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new LaunchResolutionCoroutine(addressResolutionViewModel2, coroutineScope, function1, snackbarHostState, context, selectionDialogState, null), composerStartRestartGroup, 70);
            // Lifecycle owner, minimum state and context use their defaults (mask 14), so the
            // event flow is collected only while the lifecycle is at least started.
            State stateCollectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow2) addressResolutionViewModel2.eventFlow, (Object) null, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContextHolder) null, composerStartRestartGroup, 56, 14);
            AddressResolutionState addressResolutionState = (AddressResolutionState) stateCollectAsStateWithLifecycle.getValue();
            composerStartRestartGroup.startReplaceableGroup(-36179573);
            // A new ResetOnIdleState block is built only when the collected state object or the
            // loading host changes; otherwise the remembered one is reused.
            boolean zChanged = composerStartRestartGroup.changed(stateCollectAsStateWithLifecycle) | composerStartRestartGroup.changed(loadingHostState);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new ResetOnIdleState(loadingHostState, stateCollectAsStateWithLifecycle, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Keyed on the current resolution state, so the block is cancelled and started again
            // whenever a state that is not equal arrives. States that are equal under the
            // variants' equals do not restart it.
            EffectsKt.LaunchedEffect(addressResolutionState, (Function2) objRememberedValue2, composerStartRestartGroup, 64);
            // Box layout that hosts the content
            int i4 = i3 & 14;
            composerStartRestartGroup.startReplaceableGroup(733328855);
            Alignment topStart = Alignment.Companion.getTopStart();
            // i4 is at most 14, so i5 is at most 1 and both masked terms are 0: the measure policy
            // is remembered with no flags.
            int i5 = i4 >> 3;
            // Top-start alignment with propagateMinConstraints false.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composerStartRestartGroup, (i5 & 112) | (i5 & 14));
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            ModifierMaterializer modifierMaterializer = LayoutKt.modifierMaterializerOf(modifier2);
            // For every i4 up to 14 the shifted term lands above 7168's bits and masks to 0. So i6
            // is always 6, and the flags passed to materializeModifier as (i6 >> 3) & 112 are 0.
            int i6 = ((((i4 << 3) & 112) << 9) & 7168) | 6;
            // Guards that the composer builds UI nodes; invalidApplier throws otherwise.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // A new layout node is created on first insertion; on recomposition the existing node
            // is reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl(composerStartRestartGroup);
            Function2 setCompositeKeyHash = ComposeHelpers.applyMeasurePolicyAndLocals(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
            // The composite key hash is written to the node only when inserting or when it differs
            // from the value remembered for it.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(currentCompositeKeyHash, updaterComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.materializeModifier((i6 >> 3) & 112, modifierMaterializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup, 2058660585);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Content gets its own flags from bits 10 to 12 of i3: 2048 becomes 4, 1024 becomes 2,
            // and the omitted value 3072 becomes 6.
            function2.invoke(composerStartRestartGroup, (i3 >> 9) & 14);
            // These ends close the node and groups opened above in reverse order and must stay
            // balanced with those starts.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in the body can invalidate it. Otherwise the
        // lambda re-runs this function with the same arguments and flags, including the resolved
        // view model, on the next recomposition.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeContentLambda(modifier2, addressResolutionViewModel2, function1, function2, i, i2, 9));
        }
    }
}
