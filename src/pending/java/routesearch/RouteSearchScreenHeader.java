/*
 * Composable header for the route search screen. It resolves defaults for omitted arguments and
 * decides whether the call can be skipped. Otherwise it draws an arcToolbar whose content is a
 * RouteSearchHeaderContent built from the input states, the current-place state, the flags and the
 * callbacks. i10 and i11 are the change masks and i12 the default mask, where bit n set means
 * parameter n was omitted. It then registers a RouteSearchHeaderRestart holding the resolved
 * arguments and the original masks.
 */
package routesearch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.route.compose.HvvColors;
import app.route.compose.HvvTheme;
import app.ticket.availability.ChangeState;

import search.state.RouteSearchInputState;
import search.state.TextQuery;

import ui.component.ArcToolbarKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class RouteSearchScreenHeader {
    public static final void RouteSearchScreenHeader(Modifier modifier, ChangeState changeState, RouteSearchInputState routeSearchInputState, RouteSearchInputState routeSearchInputState2, boolean z10, boolean z11, float f10, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Composer composer, int i10, int i11, int i12) {
        // Only changeState is null-checked; the other arguments may be null or take defaults.
        Intrinsics.checkNotNullParameter(changeState, "currentPlaceState");
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-983961024);
        int i15 = i12 & 1;
        int iChanged;
        // Each parameter has a 3-bit slot in i10, starting at bit 1. For modifier the mask is 14:
        // the code stores 6 when the argument was omitted, 4 when changed reports a new value and
        // 2 when it does not. A slot the caller already filled is kept as it is.
        if (i15 != 0) {
            iChanged = i10 | 6;
        } else if ((i10 & 14) == 0) {
            iChanged = (composerImplStartRestartGroup.changed(modifier) ? 4 : 2) | i10;
        } else {
            iChanged = i10;
        }
        if ((i12 & 2) != 0) {
            iChanged |= 48;
        } else if ((i10 & 112) == 0) {
            iChanged |= composerImplStartRestartGroup.changed(changeState) ? 32 : 16;
        }
        // The input states have no separate branch for omitted arguments. An omitted one records
        // 128 or 1024, as if unchanged, and that slot is cleared again below once a default is
        // built.
        if ((i10 & 896) == 0) {
            iChanged |= (i12 & 4) == 0 && composerImplStartRestartGroup.changed(routeSearchInputState) ? 256 : 128;
        }
        if ((i10 & 7168) == 0) {
            iChanged |= (i12 & 8) == 0 && composerImplStartRestartGroup.changed(routeSearchInputState2) ? 2048 : 1024;
        }
        int i16 = i12 & 16;
        if (i16 != 0) {
            iChanged |= 24576;
        } else if ((57344 & i10) == 0) {
            iChanged |= composerImplStartRestartGroup.changed(z10) ? 16384 : 8192;
        }
        int i17 = i12 & 32;
        if (i17 != 0) {
            iChanged |= 196608;
        } else if ((458752 & i10) == 0) {
            iChanged |= composerImplStartRestartGroup.changed(z11) ? 131072 : 65536;
        }
        if ((i12 & 64) != 0) {
            iChanged |= 1572864;
        } else if ((i10 & 3670016) == 0) {
            iChanged |= composerImplStartRestartGroup.changed(f10) ? 1048576 : 524288;
        }
        int i18 = i12 & 128;
        if (i18 != 0) {
            iChanged |= 12582912;
        } else if ((i10 & 29360128) == 0) {
            iChanged |= composerImplStartRestartGroup.changedInstance(function1) ? 8388608 : 4194304;
        }
        int i19 = i12 & 256;
        if (i19 != 0) {
            iChanged |= 100663296;
        } else if ((i10 & 234881024) == 0) {
            iChanged |= composerImplStartRestartGroup.changedInstance(function12) ? 67108864 : 33554432;
        }
        int i20 = i12 & 512;
        if (i20 != 0) {
            iChanged |= 805306368;
        } else if ((i10 & 1879048192) == 0) {
            iChanged |= composerImplStartRestartGroup.changedInstance(function0) ? 536870912 : 268435456;
        }
        int i21 = i12 & 1024;
        int iChanged1;
        // function02 is the eleventh parameter, so its slot lives in i11, at the same low position
        // as modifier's slot in i10.
        if (i21 != 0) {
            iChanged1 = i11 | 6;
        } else if ((i11 & 14) == 0) {
            iChanged1 = i11 | (composerImplStartRestartGroup.changedInstance(function02) ? 4 : 2);
        } else {
            iChanged1 = i11;
        }
        Modifier modifierDefaultComposableModifier;
        RouteSearchInputState startLocation;
        RouteSearchInputState destinationLocation;
        Function1 noOpBooleanCallback;
        Function1 noOpStringCallback;
        Function0 function03;
        Function0 function04;
        // Skipping needs three conditions: every slot in both masks reports no change, force bit 0
        // is clear, and the composer allows skipping. The previous arguments are then reused
        // unchanged.
        if ((iChanged & 1533916891) == 306783378 && (iChanged1 & 11) == 2 && composerImplStartRestartGroup.getSkipping()) {
            composerImplStartRestartGroup.skipToGroupEnd();
            modifierDefaultComposableModifier = modifier;
            startLocation = routeSearchInputState;
            destinationLocation = routeSearchInputState2;
            noOpBooleanCallback = function1;
            noOpStringCallback = function12;
            function03 = function0;
            function04 = function02;
        } else {
            composerImplStartRestartGroup.startDefaults();
            // When bit 0 of i10 is set and the defaults are still valid, the supplied arguments
            // are kept as given, even for omitted parameters. Only the slots of defaulted input
            // states are cleared.
            if ((i10 & 1) != 0 && !composerImplStartRestartGroup.getDefaultsInvalid()) {
                composerImplStartRestartGroup.skipToGroupEnd();
                if ((i12 & 4) != 0) {
                    // -897 is ~896, so this clears the startLocation slot to zero and a defaulted
                    // state is not treated as unchanged.
                    iChanged &= -897;
                }
                modifierDefaultComposableModifier = modifier;
                destinationLocation = routeSearchInputState2;
                noOpBooleanCallback = function1;
                noOpStringCallback = function12;
                function03 = function0;
                function04 = function02;
                iChanged = (i12 & 8) != 0 ? iChanged & -7169 : iChanged;
                startLocation = routeSearchInputState;
            } else {
                // Otherwise each omitted parameter gets its default: Modifier.Companion, a new
                // TextQuery per input state, false for both flags, and no-op callbacks.
                modifierDefaultComposableModifier = i15 != 0 ? Modifier.Companion : modifier;
                if ((i12 & 4) != 0) {
                    startLocation = new TextQuery();
                    // A fresh TextQuery is built on every pass, so its slot is cleared rather than
                    // kept as unchanged.
                    iChanged &= -897;
                } else {
                    startLocation = routeSearchInputState;
                }
                if ((i12 & 8) != 0) {
                    destinationLocation = new TextQuery();
                    // -7169 is ~7168, the destinationLocation slot.
                    iChanged &= -7169;
                } else {
                    destinationLocation = routeSearchInputState2;
                }
                z10 = i16 != 0 ? false : z10;
                z11 = i17 != 0 ? false : z11;
                noOpBooleanCallback = i18 != 0 ? NoOpBooleanCallback.INSTANCE : function1;
                noOpStringCallback = i19 != 0 ? NoOpStringCallback.INSTANCE : function12;
                function03 = i20 != 0 ? NoOpAction.INSTANCE : function0;
                function04 = i21 != 0 ? EmptyAction.INSTANCE : function02;
            }
            composerImplStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-983961024, iChanged, iChanged1, "de.zenbetro.info.feature.route.screen.search.RouteSearchScreenHeader (RouteSearchScreenHeader.kt:69)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            // Theme colors come from the LocalColors composition local; only headerBackground is
            // used.
            HvvColors hvvColors = (HvvColors) composerImplStartRestartGroup.consume(HvvTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The content receives the callbacks and flags in reverse order, with z11 before z10.
            // For the flags, iChanged & 14 keeps modifier's slot, and iChanged >> 15 & 112 moves
            // f10's slot (mask 3670016) into arcToolbar's second slot. 24576 marks the content
            // lambda's slot, and default mask 4 sets bit 2 for the third argument, 0.0f.
            ArcToolbarKt.arcToolbar(modifierDefaultComposableModifier, f10, 0.0f, hvvColors.headerBackground,
                    ComposableLambdaKt.composableLambda(composerImplStartRestartGroup, 308558566, true,
                    new RouteSearchHeaderContent(startLocation, destinationLocation, changeState, function04, function03, noOpStringCallback, noOpBooleanCallback, z11, z10)),
                    composerImplStartRestartGroup, iChanged & 14 | 24576 | iChanged >> 15 & 112, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        // endRestartGroup returns null when nothing in the group can trigger recomposition.
        // Otherwise the restart lambda receives the resolved values but the original i10, i11 and
        // i12.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new RouteSearchHeaderRestart(modifierDefaultComposableModifier, changeState, startLocation, destinationLocation, z10, z11, f10, noOpBooleanCallback, noOpStringCallback, function03, function04, i10, i11, i12));
        }
    }
}
