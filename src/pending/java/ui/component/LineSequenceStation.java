/*
 * Renders one station name as clickable text, using the caption style when highlighted and the
 * copy style otherwise. showStation follows the restart-group protocol: it folds the change flags
 * into a dirty mask and skips when nothing changed. Otherwise it resolves defaults, reads
 * typography, colors and shapes from the theme's composition locals, and draws the text. Before
 * returning, it registers itself to be re-run with the same arguments when its scope is
 * invalidated.
 */
package ui.component;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.modifier.ClickModifiers;
import app.route.compose.HvvColors;
import app.route.compose.AppShapes;
import app.route.compose.HvvTheme;
import app.route.compose.AppTypographies;
import app.ui.text.ClickableText;
import kotlin.jvm.functions.Function0;

public abstract class LineSequenceStation {
    /**
     * changed carries three bits per parameter, starting at bit 1, and defaults has one bit per
     * omitted parameter, from bit 0 for modifier to bit 3 for onClick.
     */
    public static final void showStation(Modifier modifier, String name, boolean highlighted, Function0 onClick, Composer composer, int changed, int defaults) {
        Function0 resolvedOnClick;
        Composer startRestartGroup = composer.startRestartGroup(784097764);
        int dirty = changed;
        // Each slot ends as 6 when defaulted, 4 when the composer saw a change, or 2 when
        // unchanged. A slot the caller already filled is left as given and not checked again.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(name) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(highlighted) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 plus the low and high bit of each slot, and 1170 means every slot reads
        // 2 or 6. For example, four unchanged slots give 2+16+128+1024 = 1170 and the call skips,
        // but a changed name puts 32 in slot 1, which masks to 1154, so it recomposes.
        if ((dirty & 5851) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            resolvedOnClick = onClick;
        } else {
            // Only modifier and onClick get substitute values when defaulted, and both resolved
            // values are written back below so the restart replays them.
            Modifier modifier2 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
            Function0 clickAction = (defaults & 8) != 0 ? EmptyStationAction.INSTANCE : onClick;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(784097764, dirty, -1, "de.zenbetro.info.ui.component.LineSequenceStation (LineSequenceStation.kt:38)");
            }
            TextStyle textStyle;
            if (highlighted) {
                // The two branches open groups with different keys so the composer can tell which
                // style branch ran, and the single endReplaceableGroup after the if closes
                // whichever group was opened.
                startRestartGroup.startReplaceableGroup(-450181409);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1634006299, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-typographies> (HvvTheme.kt:37)");
                }
                AppTypographies typographies = (AppTypographies) startRestartGroup.consume(HvvTheme.INSTANCE.getLocalTypography());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                textStyle = typographies.caption3;
            } else {
                startRestartGroup.startReplaceableGroup(-450181373);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1634006299, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-typographies> (HvvTheme.kt:37)");
                }
                AppTypographies typographies = (AppTypographies) startRestartGroup.consume(HvvTheme.INSTANCE.getLocalTypography());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                textStyle = typographies.copy3;
            }
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            HvvColors colors = (HvvColors) startRestartGroup.consume(HvvTheme.INSTANCE.getLocalColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long textColor = aj.e0_2.v(colors.stationText, startRestartGroup, 0);
            TextOverflow.Companion companion = TextOverflow.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
            }
            AppShapes shapes = (AppShapes) startRestartGroup.consume(HvvTheme.INSTANCE.getLocalShapes());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Modifier order matters here: the clip to the station-selection shape comes first,
            // then the click handler, then 20 dp horizontal and 12 dp vertical padding, so the
            // padding lies inside the clipped, clickable area. Names that overflow end with an
            // ellipsis.
            ClickableText.clickableText(name, PaddingKt.padding_VpY3zN4(ClickModifiers.clickableDebounce(ClipKt.clip(modifier2, shapes.stationSelection), "LineSequenceStation.value", false, false, 0, null, null, null, null, null, clickAction, 2046), Dp.constructor_impl(20), Dp.constructor_impl(12)), textColor, 0L, null, null, null, 0L, null, null, 0L, companion.getEllipsis_gIe3tQ8(), false, 1, null, textStyle, startRestartGroup, dirty & 112, 3120, 22520);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = modifier2;
            resolvedOnClick = clickAction;
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the original
        // changed and defaults are replayed with the resolved modifier and click action.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwitchableComposableWrapper(modifier, name, highlighted, resolvedOnClick, changed, defaults, 0));
        }
    }
}
