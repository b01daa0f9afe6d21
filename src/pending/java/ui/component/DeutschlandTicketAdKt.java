/*
 * Composable that shows an advert card whose background colour and shape come from the theme
 * composition locals. The method records whether the modifier and action changed and skips when
 * neither did. Otherwise it fills in defaults for omitted arguments and draws the card with the
 * action wrapped in its content lambda. It also registers a restart lambda that calls it again
 * with the resolved values.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.route.compose.HvvColors;
import app.route.compose.HvvShapes;
import theme.HvvThemeKt;

public abstract class DeutschlandTicketAdKt {
    /**
     * dirty holds 3-bit slots starting at bit 1: modifier uses 14 and action 48 + 64 (mask 112). A
     * slot holds 2 when unchanged, 4 when changed and 6 when defaulted. In defaults, bit 1 marks
     * an omitted modifier and bit 2 an omitted action.
     */
    public static final void DeutschlandTicketAd(Modifier modifier, Function0 action,
            Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier currentModifier;
        Function0 currentAction;
        Composer startRestartGroup = composer.startRestartGroup(-527745631);
        // Collect the change flags of every parameter; defaulted ones count as static.
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = changed | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
            currentModifier = modifier;
        }
        int defaultAction = defaults & 2;
        if (defaultAction != 0) {
            dirty |= 48;
            currentAction = action;
        } else if ((changed & 112) == 0) {
            currentAction = action;
            // changedInstance compares the action by identity, so a new lambda object with the
            // same behaviour still counts as changed.
            dirty |= startRestartGroup.changedInstance(action) ? 32 : 16;
        } else {
            currentAction = action;
        }
        // Mask 91 keeps bit 0 and 0b101 from each of the two slots. The result is 18 only when
        // both slots mask to 2, either unchanged (2) or defaulted (6), and no forced restart bit
        // is set.
        if ((dirty & 91) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // This function has no separate defaults group, so omitted arguments are replaced
            // every time the body runs.
            if (defaultModifier != 0) {
                currentModifier = Modifier.Companion;
            }
            if (defaultAction != 0) {
                currentAction = DefaultAdAction.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-527745631, dirty, -1, "de.zenbetro.info.ui.component.DeutschlandTicketAd (DeutschlandTicketAd.kt:37)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            HvvColors colors = (HvvColors) startRestartGroup.consume(HvvThemeKt.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Colour and shape are read fresh on every run from LocalColors and LocalShapes, so a
            // theme change reaches the card without any parameter changing.
            long backgroundColor = colors.backgroundColor;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
            }
            HvvShapes shapes = (HvvShapes) startRestartGroup.consume(HvvThemeKt.LocalShapes);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Only the modifier slot (dirty & 14) is passed to the card; colour and shape are
            // theme values with no flags of their own here.
            ThemedCard.Card(currentModifier, false, backgroundColor, shapes.deutschlandTicket, false, false, 0.0f, 0L, 0.0f,
                    ComposableLambdaKt.composableLambda(startRestartGroup, 1032014587, true,
                            new DeutschlandTicketAdContent(currentAction)),
                    startRestartGroup, dirty & 14 | 805306368, 498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final Modifier modifier3 = currentModifier;
        final Function0 action3 = currentAction;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer composer2, Integer ignored) {
                    // updateChangedFlags(changed | 1) sets bit 0, so the restarted call does not
                    // skip.
                    DeutschlandTicketAdKt.DeutschlandTicketAd(modifier3, action3, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
