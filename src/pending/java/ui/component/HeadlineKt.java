/*
 * Draws text in the theme's overline typography, with a color that falls back to one resolved from
 * the theme. The body runs inside a restart group, where a change mask built from the caller's
 * masks decides whether it can be skipped. Omitted arguments are resolved in a defaults group
 * before drawing, and the closing scope receives the final arguments for recomposition.
 */
package ui.component;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import checks.ParameterChecks;
import graphics.ColorUtils2;
import theme.AppColors;
import theme.AppTheme;
import theme.AppTypographies;

public abstract class HeadlineKt {
    public static final void headline(Modifier modifier, String text, long j, Composer composer, int i, int i2) {
        int i3;
        ParameterChecks.checkParameterNotNull(text, "text");
        Composer composerStartRestartGroup = composer.startRestartGroup(86924471);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | (composerStartRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerStartRestartGroup.changed(text) ? 32 : 16;
        }
        // The color slot is never marked static: when omitted it counts as same (128), because its
        // default comes from the theme rather than from a constant.
        if ((i & 896) == 0) {
            i3 |= (i2 & 4) == 0 && composerStartRestartGroup.changed(j) ? 256 : 128;
        }
        // 731 keeps bit 0 and the low two bits of all three slots; 146 (2+16+128) means modifier,
        // text and color are all same or static.
        if ((i3 & 731) != 146 || !composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.startDefaults();
            // When bit 0 of i is set and the composer reports the stored defaults as still valid,
            // the defaults group is skipped, and the earlier resolved values are kept instead of
            // being recomputed.
            if ((i & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((i2 & 4) != 0) {
                    // Clearing bits 7 to 9 sets the color's slot to uncertain, since its value was
                    // never compared with the previous call.
                    i3 &= -897;
                }
            } else {
                if ((i2 & 1) != 0) {
                    modifier = Modifier.Companion;
                }
                // The text color defaults to the theme's color
                if ((i2 & 4) != 0) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
                    }
                    AppColors appColors = (AppColors) composerStartRestartGroup.consume(AppTheme.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    j = ColorUtils2.resolveWithFlags(appColors.unchecked, composerStartRestartGroup, 0);
                    i3 &= -897;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(86924471, i3, -1, "de.zenbetro.info.ui.component.Headline (Headline.kt:33)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1634006299, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-typographies> (HvvTheme.kt:37)");
            }
            AppTypographies appTypographies = (AppTypographies) composerStartRestartGroup.consume(AppTheme.LocalTypographies);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The mask is reordered to match Text's parameter order: text's bits move down from 4
            // to 6 into 1 to 3, and the modifier's bits move up from 1 to 3 into 4 to 6. The color
            // keeps bits 7 to 9. Example: a changed text (32) becomes 4 in Text's first slot.
            TextKt.Text__4IGK_g(text, modifier, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTypographies.overline1, composerStartRestartGroup, ((i3 >> 3) & 14) | ((i3 << 3) & 112) | (i3 & 896), 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableInvoker(modifier, text, j, i, i2, 0));
        }
    }
}
