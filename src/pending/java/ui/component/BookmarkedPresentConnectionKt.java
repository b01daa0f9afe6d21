/*
 * Draws a saved connection as a themed card in Jetpack Compose. The function first folds a change
 * check for each parameter into a flags value. It then either skips or fills in defaults, reads
 * the card background from the theme local, and passes the Dp value, both callbacks and the
 * connection to a content lambda shown inside ThemedCard.Card. The same arguments then go to the
 * restart scope so the runtime can run it again when invalidated.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.bookmark.db.PresentConnection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import theme.ThemeColors;
import theme.ThemeLocals;

public abstract class BookmarkedPresentConnectionKt {
    public static final void BookmarkedPresentConnection(Modifier modifier, float f, PresentConnection presentConnection, Function1 function1, Function1 function12, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(presentConnection, "connection");
        // The group key must stay fixed; endRestartGroup below closes the group on both the skip
        // path and the draw path.
        Composer composer2 = composer.startRestartGroup(2136180896);
        // Change flags for each parameter; the original i is handed to the restart scope unchanged
        int i3 = i;
        // A set bit in i2 marks an argument the caller left out, and that slot gets 6. Otherwise,
        // unless i already carries flags for it, the slot gets 4 when the composer sees a new
        // value and 2 when the value is unchanged.
        if ((i2 & 1) != 0) {
            i3 |= 6;
        } else if ((i & 14) == 0) {
            i3 |= composer2.changed(modifier) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composer2.changed(f) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composer2.changed(presentConnection) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            // Callbacks are compared by instance, not by equality.
            i3 |= composer2.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= composer2.changedInstance(function12) ? 16384 : 8192;
        }
        // Skip recomposition when no parameter changed
        if ((i3 & 46811) != 9362 || !composer2.getSkipping()) {
            // Defaults are assigned only after the skip check, so a skipped call never builds
            // them; the connection slot gets no default value here.
            if ((i2 & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((i2 & 2) != 0) {
                f = Dp.Companion.getUnspecified_D9Ej5fM();
            }
            if ((i2 & 8) != 0) {
                function1 = NoOpDataConsumer.INSTANCE;
            }
            if ((i2 & 16) != 0) {
                function12 = IgnoreArgLambda2.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2136180896, i3, -1, "de.zenbetro.info.ui.component.BookmarkedPresentConnection (BookmarkedPresentConnection.kt:68)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            // The card follows whatever ThemeColors the enclosing tree provides through this
            // local.
            ThemeColors themeColors = (ThemeColors) composer2.consume(ThemeLocals.colors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Forwarding the modifier's flags (i3 & 14) lets the card run its own skip check. The
            // content lambda is created through composableLambda under a fixed key, not as a plain
            // new object.
            ThemedCard.Card(modifier, false, themeColors.cardBackground, null, false, false, 0.0f, 0L, 0.0f, ComposableLambdaKt.composableLambda(composer2, -967136378, true, new BookmarkedPresentConnectionContent(f, function1, presentConnection, function12)), composer2, (i3 & 14) | 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The original i is passed, not i3, so a restart works out the change flags again from
            // the caller's values.
            endRestartGroup.updateScope(new ModeDispatchContent(modifier, f, presentConnection, function1, function12, i, i2, 3));
        }
    }
}
