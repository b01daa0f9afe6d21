/*
 * Renders a card filled with the theme's background color and card shape, whose content
 * DeutschlandTicketCard builds around the click callback. A change mask computed from the caller's
 * masks decides whether the body runs or the group is skipped. When the body runs, omitted
 * arguments fall back to an empty modifier and a no-op action. The closing restart scope then
 * receives the arguments for recomposition.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import alarm.ui.DispatchingComposable;
import functions.NoArgLambda;
import app.route.compose.AppColors;
import app.route.compose.AppShapes;
import app.route.compose.AppTheme;

public abstract class DeutschlandTicketKt {
    /**
     * i carries three change bits per parameter from bit 1 up, where 2 means same, 4 changed and 6
     * static; i2 sets bit 0 for an omitted modifier and bit 1 for an omitted onClick.
     */
    public static final void deutschlandTicket(Modifier modifier, NoArgLambda onClick, Composer composer, int i, int i2) {
        int i3;
        Modifier modifier2;
        NoArgLambda function0;
        Composer composerStartRestartGroup = composer.startRestartGroup(1306241639);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 14) == 0) {
            modifier2 = modifier;
            i3 = i | (composerStartRestartGroup.changed(modifier2) ? 4 : 2);
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
            function0 = onClick;
        } else if ((i & 112) == 0) {
            function0 = onClick;
            i3 |= composerStartRestartGroup.changedInstance(function0) ? 32 : 16;
        } else {
            function0 = onClick;
        }
        // Masking with 91 keeps bit 0 and the low two bits of each slot, so the result is 18 only
        // when both slots hold 2 or 6. Example: 2|16 masks to 18 and may skip, while a changed
        // modifier, 4|16, masks to 16 and the body runs.
        if ((i3 & 91) != 18 || !composerStartRestartGroup.getSkipping()) {
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((i2 & 2) != 0) {
                function0 = NoOpAction14.instance;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1306241639, i3, -1, "de.zenbetro.info.ui.component.DeutschlandTicket (DeutschlandTicket.kt:38)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            AppColors appColors = (AppColors) composerStartRestartGroup.consume(AppTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long background = appColors.background;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
            }
            AppShapes appShapes = (AppShapes) composerStartRestartGroup.consume(AppTheme.LocalShapes);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Only the modifier's slot is forwarded; 805306368 is 6 shifted into the tenth
            // argument's slot, marking the content lambda static, and 498 flags arguments 1 and 4
            // to 8 as omitted.
            ThemedCard.Card(modifier2, false, background, appShapes.cardShape, false, false, 0.0f, 0L, 0.0f, ComposableLambdaKt.composableLambda(composerStartRestartGroup, 55866561, true, new DeutschlandTicketCard(function0)), composerStartRestartGroup, (i3 & 14) | 805306368, 498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new DispatchingComposable(modifier2, function0, i, i2, 4));
        }
    }
}
