/*
 * Composable that picks dashboard content by the type of its state: IdleState draws loading
 * content, ErrorState a fullscreen error with the retry callback, SuccessState the full content
 * with every callback, and any other state nothing. Before drawing it packs a change code for each
 * parameter into two int words, skips the whole body when the composer allows it and nothing has
 * changed, and otherwise substitutes defaults for arguments flagged in the defaults mask. The
 * resolved values are then handed to a restart scope so a later recomposition can re-enter with
 * the same inputs.
 */
package dashboard;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.error.GeneralError;
import ui.fullscreen.FullscreenErrorKt;
import app.route.compose.AppColors;
import theme.ThemeLocals;
import kotlin.jvm.internal.Intrinsics;

public abstract class DashboardKt {
    public static final void Dashboard(Modifier modifier, final DashboardTooltipState dashboardTooltipState, PaddingValues contentPadding, LazyListState listState, Function1 onRetry, Function2 onIndexedAction, Function1 onObjectAction, Function2 onPlaceIndexedAction, Function1 onPlaceClick, Function0 onAction, Function1 onReleaseNotesShown, Function1 onReleaseNotesDismiss, Function1 onFavoritesTooltipShown, Function1 onFavoritesTooltipDismiss, Function2 onCallEvent, Function1 onEventTooltipDismiss, Function1 onPermissionIgnore, Function1 onPermissionDismiss, Composer composer, int changed, int changed1, int defaults) {
        // Only the state is null-checked; other arguments may be omitted through the defaults
        // mask, which holds one bit per parameter in declaration order, from 1 for modifier up to
        // 0x20000 for onPermissionDismiss.
        Intrinsics.checkNotNullParameter(dashboardTooltipState, "state");
        // Opens a restart group that endRestartGroup closes at the end on both the skip path and
        // the drawing path.
        Composer group = composer.startRestartGroup(541739100);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            // Each parameter owns a 3-bit slot, the first at bits 1-3 (mask 0xe). A defaulted
            // argument is recorded as 6; only when the caller's slot is 0 does this call compare
            // the value itself, recording 4 if it changed and 2 if not, and otherwise the caller's
            // slot value is kept as given.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (group.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= group.changed(dashboardTooltipState) ? 32 : 16;
        }
        int defaultPadding = defaults & 4;
        if (defaultPadding != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= group.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            // The list state is never marked as defaulted here; an omitted one is recorded as
            // 1024, the unchanged code for slot 3, and that slot is cleared later once a default
            // is chosen.
            dirty |= (defaults & 8) == 0 && group.changed(listState) ? 2048 : 1024;
        }
        int defaultOnRetry = defaults & 0x10;
        if (defaultOnRetry != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            // Function arguments are compared with changedInstance, so a new lambda object counts
            // as changed even if it behaves the same.
            dirty |= group.changedInstance(onRetry) ? 16384 : 8192;
        }
        int defaultOnIndexedAction = defaults & 0x20;
        if (defaultOnIndexedAction != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= group.changedInstance(onIndexedAction) ? 131072 : 65536;
        }
        int defaultOnObjectAction = defaults & 0x40;
        if (defaultOnObjectAction != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= group.changedInstance(onObjectAction) ? 1048576 : 524288;
        }
        int defaultOnPlaceIndexedAction = defaults & 0x80;
        if (defaultOnPlaceIndexedAction != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= group.changedInstance(onPlaceIndexedAction) ? 8388608 : 4194304;
        }
        int defaultOnPlaceClick = defaults & 0x100;
        if (defaultOnPlaceClick != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= group.changedInstance(onPlaceClick) ? 67108864 : 33554432;
        }
        int defaultOnAction = defaults & 0x200;
        if (defaultOnAction != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= group.changedInstance(onAction) ? 536870912 : 268435456;
        }
        int defaultOnReleaseNotesShown = defaults & 0x400;
        int dirty1;
        if (defaultOnReleaseNotesShown != 0) {
            // dirty holds slots for the first ten parameters; dirty1 starts over at bits 1-3 with
            // onReleaseNotesShown and covers the remaining eight callbacks with the same codes.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (group.changedInstance(onReleaseNotesShown) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int defaultOnReleaseNotesDismiss = defaults & 0x800;
        if (defaultOnReleaseNotesDismiss != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= group.changedInstance(onReleaseNotesDismiss) ? 32 : 16;
        }
        int defaultOnFavoritesTooltipShown = defaults & 0x1000;
        if (defaultOnFavoritesTooltipShown != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= group.changedInstance(onFavoritesTooltipShown) ? 256 : 128;
        }
        int defaultOnFavoritesTooltipDismiss = defaults & 0x2000;
        if (defaultOnFavoritesTooltipDismiss != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            // Written negated, but the mapping is the same as elsewhere: 2048 when changed, 1024
            // when not.
            dirty1 |= !group.changedInstance(onFavoritesTooltipDismiss) ? 1024 : 2048;
        }
        int defaultOnCallEvent = defaults & 0x4000;
        if (defaultOnCallEvent != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= !group.changedInstance(onCallEvent) ? 8192 : 16384;
        }
        int defaultOnEventTooltipDismiss = defaults & 0x8000;
        if (defaultOnEventTooltipDismiss != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x70000) == 0) {
            dirty1 |= group.changedInstance(onEventTooltipDismiss) ? 131072 : 65536;
        }
        int defaultOnPermissionIgnore = defaults & 0x10000;
        if (defaultOnPermissionIgnore != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x380000) == 0) {
            dirty1 |= group.changedInstance(onPermissionIgnore) ? 1048576 : 524288;
        }
        int defaultOnPermissionDismiss = defaults & 0x20000;
        if (defaultOnPermissionDismiss != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0x1c00000) == 0) {
            dirty1 |= group.changedInstance(onPermissionDismiss) ? 8388608 : 4194304;
        }
        Modifier actualModifier;
        PaddingValues actualPadding;
        LazyListState actualListState;
        Function1 actualOnRetry;
        Function2 actualOnIndexedAction;
        Function1 actualOnObjectAction;
        Function2 actualOnPlaceIndexedAction;
        Function1 actualOnPlaceClick;
        Function0 actualOnAction;
        Function1 actualOnReleaseNotesShown;
        Function1 actualOnReleaseNotesDismiss;
        Function1 actualOnFavoritesTooltipShown;
        Function1 actualOnFavoritesTooltipDismiss;
        Function2 actualOnCallEvent;
        Function1 actualOnEventTooltipDismiss;
        Function1 actualOnPermissionIgnore;
        Function1 actualOnPermissionDismiss;
        // Skips the body only if bit 0 of both words is clear, every slot reads 2 or 6 (the mask
        // keeps the low and high bit of each slot, which must be 1 and 0), and the composer is in
        // skipping mode; a single changed argument with code 4 fails the test. The arguments are
        // still kept so the restart scope below receives them.
        if ((dirty & 0x5b6db6db) == 306783378 && (0x16db6db & dirty1) == 4793490 && group.getSkipping()) {
            group.skipToGroupEnd();
            actualModifier = modifier;
            actualPadding = contentPadding;
            actualListState = listState;
            actualOnRetry = onRetry;
            actualOnIndexedAction = onIndexedAction;
            actualOnObjectAction = onObjectAction;
            actualOnPlaceIndexedAction = onPlaceIndexedAction;
            actualOnPlaceClick = onPlaceClick;
            actualOnAction = onAction;
            actualOnReleaseNotesShown = onReleaseNotesShown;
            actualOnReleaseNotesDismiss = onReleaseNotesDismiss;
            actualOnFavoritesTooltipShown = onFavoritesTooltipShown;
            actualOnFavoritesTooltipDismiss = onFavoritesTooltipDismiss;
            actualOnCallEvent = onCallEvent;
            actualOnEventTooltipDismiss = onEventTooltipDismiss;
            actualOnPermissionIgnore = onPermissionIgnore;
            actualOnPermissionDismiss = onPermissionDismiss;
        } else {
            // Defaults are resolved inside their own group so that a later pass can skip
            // recomputing them.
            group.startDefaults();
            // When the caller sets bit 0 of changed and the composer reports defaults still valid,
            // the arguments are used exactly as passed; the restart scope below is handed already
            // resolved values, so re-entering this way needs no new defaults.
            if ((changed & 1) != 0 && !group.getDefaultsInvalid()) {
                group.skipToGroupEnd();
                // Clears the list-state slot when that argument was omitted, matching the default
                // branch below.
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
                actualModifier = modifier;
                actualPadding = contentPadding;
                actualListState = listState;
                actualOnRetry = onRetry;
                actualOnIndexedAction = onIndexedAction;
                actualOnObjectAction = onObjectAction;
                actualOnPlaceIndexedAction = onPlaceIndexedAction;
                actualOnAction = onAction;
                actualOnReleaseNotesShown = onReleaseNotesShown;
                actualOnReleaseNotesDismiss = onReleaseNotesDismiss;
                actualOnFavoritesTooltipShown = onFavoritesTooltipShown;
                actualOnFavoritesTooltipDismiss = onFavoritesTooltipDismiss;
                actualOnCallEvent = onCallEvent;
                actualOnEventTooltipDismiss = onEventTooltipDismiss;
                actualOnPermissionIgnore = onPermissionIgnore;
                actualOnPermissionDismiss = onPermissionDismiss;
                actualOnPlaceClick = onPlaceClick;
            } else {
                if (defaultModifier != 0) {
                    actualModifier = Modifier.Companion;
                } else {
                    actualModifier = modifier;
                }
                if (defaultPadding != 0) {
                    // An omitted padding is built from a single 0 dp value.
                    actualPadding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0f));
                } else {
                    actualPadding = contentPadding;
                }
                if ((defaults & 8) != 0) {
                    // The default list state is remembered in the composition, so recompositions
                    // keep the same scroll state; its slot is then cleared so callees get no
                    // change code for it.
                    actualListState = LazyListStateKt.rememberLazyListState(0, 0, group, 0, 3);
                    dirty &= ~0x1c00;
                } else {
                    actualListState = listState;
                }
                if (defaultOnRetry != 0) {
                    // Each omitted callback becomes a shared singleton instance, so repeated
                    // defaults keep the same identity and are not seen as changed by
                    // changedInstance in the callees.
                    actualOnRetry = IgnoreRetry.INSTANCE;
                } else {
                    actualOnRetry = onRetry;
                }
                if (defaultOnIndexedAction != 0) {
                    actualOnIndexedAction = NoopIndexedClick.INSTANCE;
                } else {
                    actualOnIndexedAction = onIndexedAction;
                }
                if (defaultOnObjectAction != 0) {
                    actualOnObjectAction = NoopObjectAction.INSTANCE;
                } else {
                    actualOnObjectAction = onObjectAction;
                }
                if (defaultOnPlaceIndexedAction != 0) {
                    actualOnPlaceIndexedAction = NoopPlaceIndexedAction.INSTANCE;
                } else {
                    actualOnPlaceIndexedAction = onPlaceIndexedAction;
                }
                if (defaultOnPlaceClick != 0) {
                    actualOnPlaceClick = NoopPlaceClickAction.INSTANCE;
                } else {
                    actualOnPlaceClick = onPlaceClick;
                }
                if (defaultOnAction != 0) {
                    actualOnAction = NoArgUnitLambda.INSTANCE;
                } else {
                    actualOnAction = onAction;
                }
                if (defaultOnReleaseNotesShown != 0) {
                    actualOnReleaseNotesShown = ReleaseNotesTooltipLambdaA.INSTANCE;
                } else {
                    actualOnReleaseNotesShown = onReleaseNotesShown;
                }
                if (defaultOnReleaseNotesDismiss != 0) {
                    actualOnReleaseNotesDismiss = ReleaseNotesTooltipLambdaB.INSTANCE;
                } else {
                    actualOnReleaseNotesDismiss = onReleaseNotesDismiss;
                }
                if (defaultOnFavoritesTooltipShown != 0) {
                    actualOnFavoritesTooltipShown = FavoritesTooltipLambdaE.INSTANCE;
                } else {
                    actualOnFavoritesTooltipShown = onFavoritesTooltipShown;
                }
                if (defaultOnFavoritesTooltipDismiss != 0) {
                    actualOnFavoritesTooltipDismiss = FavoritesTooltipNoOp.INSTANCE;
                } else {
                    actualOnFavoritesTooltipDismiss = onFavoritesTooltipDismiss;
                }
                if (defaultOnCallEvent != 0) {
                    actualOnCallEvent = NoOpInfoCallback.INSTANCE;
                } else {
                    actualOnCallEvent = onCallEvent;
                }
                if (defaultOnEventTooltipDismiss != 0) {
                    actualOnEventTooltipDismiss = NoOpEventHandler.INSTANCE;
                } else {
                    actualOnEventTooltipDismiss = onEventTooltipDismiss;
                }
                if (defaultOnPermissionIgnore != 0) {
                    actualOnPermissionIgnore = PermissionTooltipIgnore.INSTANCE;
                } else {
                    actualOnPermissionIgnore = onPermissionIgnore;
                }
                if (defaultOnPermissionDismiss != 0) {
                    actualOnPermissionDismiss = PermissionTooltipDismiss.INSTANCE;
                } else {
                    actualOnPermissionDismiss = onPermissionDismiss;
                }
            }
            group.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(541739100, dirty, dirty1, "de.zenbetro.info.feature.home.screen.dashboard.Dashboard (Dashboard.kt:132)");
            }
            // Only the state's type decides what is drawn; each branch opens its own replaceable
            // group key, so switching state replaces the previous content instead of reusing its
            // slots.
            if (dashboardTooltipState instanceof IdleState) {
                group.startReplaceableGroup(-239374107);
                // Only the modifier's slot (dirty & 0xe) is forwarded, since the modifier is the
                // callee's first parameter.
                DashboardLoadingContentKt.DashboardLoadingContent(actualModifier, group, dirty & 0xe, 0);
                group.endReplaceableGroup();
            } else if (dashboardTooltipState instanceof ErrorState) {
                group.startReplaceableGroup(-239374027);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
                }
                // Reads the theme colors from the LocalColors composition local; the trace calls
                // around it only bracket this read.
                AppColors colors = (AppColors) group.consume(ThemeLocals.LocalColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                long background = colors.background;
                // The flags keep the modifier slot and move onRetry from slot 4 (bits 13-15) to
                // slot 5 with a left shift of 3, so a changed onRetry, 16384, becomes 131072,
                // inside 0x70000.
                FullscreenErrorKt.FullscreenError(actualModifier, GeneralError.INSTANCE, Color.box_impl(background), 0.0f, null, actualOnRetry, group, (dirty & 0xe) | 0 | ((dirty << 3) & 0x70000), 24);
                group.endReplaceableGroup();
            } else if (dashboardTooltipState instanceof SuccessState) {
                group.startReplaceableGroup(-239373791);
                SuccessState successState = (SuccessState) dashboardTooltipState;
                int shifted = dirty >> 3;
                int shifted1 = dirty1 >> 3;
                // DashboardSuccessContent has no onRetry, so every later parameter sits one slot
                // lower; shifting dirty right by 3 realigns them, e.g. a changed onObjectAction at
                // 1048576 (slot 6) becomes 131072 (slot 5). Modifier, padding and list state keep
                // their slots, onReleaseNotesShown moves from dirty1 slot 0 into slot 9 through
                // the left shift by 27, and dirty1 >> 3 lines up the other seven callbacks from
                // slot 0 of the second word.
                DashboardSuccessContentKt.DashboardSuccessContent(actualModifier, successState, actualPadding, actualListState, actualOnIndexedAction, actualOnObjectAction, actualOnPlaceIndexedAction, actualOnPlaceClick, actualOnAction, actualOnReleaseNotesShown, actualOnReleaseNotesDismiss, actualOnFavoritesTooltipShown, actualOnFavoritesTooltipDismiss, actualOnCallEvent, actualOnEventTooltipDismiss, actualOnPermissionIgnore, actualOnPermissionDismiss, group,
                        (dirty & 0xe) | 0x40 | (dirty & 0x380) | (dirty & 0x1c00) | (shifted & 0xe000) | (shifted & 0x70000) | (shifted & 0x380000)
                        | (0x1c00000 & shifted) | (0xe000000 & shifted) | ((dirty1 << 27) & 0x70000000),
                        (shifted1 & 0xe) | (shifted1 & 0x70) | (shifted1 & 0x380) | (shifted1 & 0x1c00) | (shifted1 & 0xe000) | (shifted1 & 0x70000)
                        | (shifted1 & 0x380000), 0);
                group.endReplaceableGroup();
            } else {
                // Any other state draws nothing but still opens and closes a group under its own
                // key.
                group.startReplaceableGroup(-239372704);
                group.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = group.endRestartGroup();
        // endRestartGroup returns null when there is no scope to update; otherwise the scope
        // receives the resolved values plus the original changed and defaults words, so a restart
        // calls back in with the same inputs.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DashboardFavoriteRowComposable(actualModifier, dashboardTooltipState, actualPadding, actualListState, actualOnRetry, actualOnIndexedAction, actualOnObjectAction, actualOnPlaceIndexedAction, actualOnPlaceClick, actualOnAction, actualOnReleaseNotesShown, actualOnReleaseNotesDismiss, actualOnFavoritesTooltipShown, actualOnFavoritesTooltipDismiss, actualOnCallEvent, actualOnEventTooltipDismiss, actualOnPermissionIgnore, actualOnPermissionDismiss, changed, changed1, defaults));
        }
    }
}
