/*
 * Shows a bookmarked past connection as a card in the theme's surface colour. The card's body is a
 * BookmarkedPastConnectionContent carrying the width, the connection and both callbacks. Change
 * states for the five arguments are folded into i3, and the body is skipped when none differ.
 * Otherwise defaults are filled in, the colours are read from AppTheme.LocalColors and the card is
 * composed. A ModeDispatchContent with tag 2 is registered to restart the call with the resolved
 * values.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.bookmark.db.PastConnection;
import kotlin.jvm.internal.Intrinsics;
import dispatch.Callback;
import app.route.compose.AppColors;
import app.route.compose.AppTheme;

public abstract class BookmarkedPastConnectionKt {
    /**
     * The defaults are Modifier.Companion for bit 1, unspecified Dp for bit 2, and the INSTANCE
     * objects for bits 8 and 16. Connection has no default value, so its bit 4 only marks it
     * static.
     */
    public static final void BookmarkedPastConnection(Modifier modifier, float width, PastConnection connection, Callback onRemovePastConnectionBookmark, Callback onConnectionClick, Composer composer, int i, final int i2) {
        int i3;
        Modifier modifier2 = modifier;
        float width3 = width;
        Callback function1 = onRemovePastConnectionBookmark;
        Callback function12 = onConnectionClick;
        Intrinsics.checkNotNullParameter(connection, "connection");
        Composer startRestartGroup = composer.startRestartGroup(-1528160751);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changed((Object) modifier2) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changed(width3) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changed((Object) connection) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            // changedInstance compares callbacks by identity, so a new lambda object passed on
            // each call counts as changed.
            i3 |= startRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 57344) == 0) {
            i3 |= startRestartGroup.changedInstance(function12) ? 16384 : 8192;
        }
        // 46811 and 9362 apply the same skip test as AutoResizeText to five fields, each of which
        // must read 2 or 6.
        if ((i3 & 46811) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((i2 & 2) != 0) {
                width3 = Dp.Companion.getUnspecified_D9Ej5fM();
            }
            if ((i2 & 8) != 0) {
                function1 = IgnoreEventHandler.INSTANCE;
            }
            if ((i2 & 16) != 0) {
                function12 = IgnoreArgumentLambda.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1528160751, i3, -1, "de.zenbetro.info.ui.component.BookmarkedPastConnection (BookmarkedPastConnection.kt:44)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            // The colours are read inside their own trace span, nested within this composable's
            // span.
            AppColors colors = (AppColors) startRestartGroup.consume(AppTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // 805306368 marks the content lambda, argument 9, as static. Default mask 506 (binary
            // 111111010) leaves only arguments 0, 2 and 9 unflagged: the modifier, the surface
            // colour and the content.
            ThemedCard.Card(modifier2, false, colors.surface, null, false, false, 0.0f, 0L, 0.0f, ComposableLambdaKt.composableLambda(startRestartGroup, -225247125, true, new BookmarkedPastConnectionContent(width3, function1, connection, function12)), startRestartGroup, (i3 & 14) | 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // SmallFavoritePlace uses the same restart class and passes 5 instead of 2.
            endRestartGroup.updateScope(new ModeDispatchContent(modifier2, width3, connection, function1, function12, i, i2, 2));
        }
    }
}
