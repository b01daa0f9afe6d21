/*
 * Draws a small card whose background color and rowPlaceAdd shape come from the app theme, with
 * SmallFavoriteAddContent inside. Change flags for modifier, padding and onClick decide whether
 * the body can be skipped. Omitted arguments become Modifier.Companion, 0 dp padding and
 * NoOpTrigger.INSTANCE. The padding and click handler go to the content lambda, and a
 * ComponentWrapper restart lambda is registered with the final values.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import app.route.compose.AppColors;
import app.route.compose.AppShapes;
import app.route.compose.AppTheme;
import kotlin.jvm.functions.Function0;

public abstract class SmallFavoriteAddKt {
    public static final void SmallFavoriteAdd(Modifier modifier, float padding, Function0 onClick, Composer composer, int changed, int defaultMask) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(1373427059);
        // Compose change flags: 3 bits per parameter
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // padding is compared by its float value, and onClick below is compared by instance.
            dirty |= startRestartGroup.changed(padding) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 256 : 128;
        }
        // 731 keeps bit 0 plus the low and high bit of each of the three slots. For example, with
        // all three arguments omitted and no other bits in changed, dirty is 6 | 48 | 384 = 438,
        // and 438 & 731 = 146. A composer that is skipping therefore skips the body.
        if ((dirty & 731) != 146 || !startRestartGroup.getSkipping()) {
            // Defaults are applied only when the body runs, so the restart lambda sees the filled
            // values.
            if ((defaultMask & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaultMask & 2) != 0) {
                padding = Dp.constructor_impl(0);
            }
            if ((defaultMask & 4) != 0) {
                onClick = NoOpTrigger.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1373427059, dirty, -1, "de.zenbetro.info.ui.component.SmallFavoriteAdd (SmallFavoriteAdd.kt:41)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            AppColors colors = (AppColors) startRestartGroup.consume(AppTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long background = colors.favoriteAddBackground;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
            }
            AppShapes shapes = (AppShapes) startRestartGroup.consume(AppTheme.LocalShapes);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The card is given -1 dp elevation and a 0L border color as they stand, and only the
            // modifier slot of dirty is forwarded.
            ThemedCard.Card(modifier, false, background, shapes.rowPlaceAdd, false, false, Dp.constructor_impl(-1), 0L, 0.0f, ComposableLambdaKt.composableLambda(startRestartGroup, 1266505305, true, new SmallFavoriteAddContent(padding, onClick)), startRestartGroup, (dirty & 14) | 806879232, 434);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // When a scope is returned, ComponentWrapper reruns this function with the current
            // modifier, padding and onClick and the original flags.
            endRestartGroup.updateScope(new ComponentWrapper(modifier, padding, onClick, changed, defaultMask));
        }
    }
}
