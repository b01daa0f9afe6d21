/*
 * Draws a card for a line using the lantaTro colour and lantaTroLine shape from TransitTheme, with
 * LantaTroLineContent as its body. The function folds the caller's change bits and default flags
 * into dirty, skips the body when nothing changed, otherwise fills defaults and emits
 * ThemedCard.Card. It then registers SwitchableScreenLambda so the runtime can rerun it with the
 * same arguments.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.parcel.Line;
import theme.TransitColors;
import theme.TransitShapes;
import theme.TransitTheme;

public abstract class LantaTroLineToActivateKt {
    /**
     * i holds per-parameter change bits in 3-bit slots (modifier under 14, line under 112,
     * function1 under 896), and i2 flags omitted parameters with 1, 2 and 4.
     */
    public static final void LantaTroLineToActivate(Modifier modifier, final Line line, Function1 function1, Composer composer, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(line, "line");
        Composer startRestartGroup = composer.startRestartGroup(-1506176164);
        int i3 = i2 & 1;
        int dirty = i;
        // An omitted parameter gets 6 in its slot, which passes the skip test below just as an
        // unchanged value (2) does.
        if (i3 != 0) {
            dirty |= 6;
        } else if ((i & 14) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            dirty |= 48;
        } else if ((i & 112) == 0) {
            dirty |= startRestartGroup.changed(line) ? 32 : 16;
        }
        int i4 = i2 & 4;
        if (i4 != 0) {
            dirty |= 384;
        } else if ((i & 896) == 0) {
            dirty |= startRestartGroup.changedInstance(function1) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the unchanged value in each of the three slots; the 731 mask keeps
        // bits 2, 16 and 128 but drops the changed bits 4, 32 and 256, so a single changed
        // parameter fails the test and forces recomposition.
        if ((dirty & 731) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (i3 != 0) {
                modifier = Modifier.Companion;
            }
            if (i4 != 0) {
                // An omitted callback becomes the shared ConsumeNavItemLambda instance, so the
                // same object is reused on every call.
                function1 = ConsumeNavItemLambda.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1506176164, dirty, -1, "de.transitapp.info.ui.component.LantaTroLineToActivate (LantaTroLineToActivate.kt:40)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.transitapp.info.common.compose.theme.TransitTheme.<get-colors> (TransitTheme.kt:22)");
            }
            long j = ((TransitColors) startRestartGroup.consume(TransitTheme.LocalColors)).lantaTro;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            float f = Dp.constructor_impl(8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1, "de.transitapp.info.common.compose.theme.TransitTheme.<get-shapes> (TransitTheme.kt:32)");
            }
            Shape shape = ((TransitShapes) startRestartGroup.consume(TransitTheme.LocalShapes)).lantaTroLine;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Only the modifier's slot (dirty & 14) is forwarded to the card, whose content is a
            // tracked composable lambda capturing line and function1.
            ThemedCard.Card(modifier, false, j, shape, false, false, 0.0f, 0L, f, ComposableLambdaKt.composableLambda(startRestartGroup, 891157954, true, new LantaTroLineContent(line, function1)), startRestartGroup, (dirty & 14) | 905969664, 242);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwitchableScreenLambda(modifier, line, function1, i, i2, 1));
        }
    }
}
