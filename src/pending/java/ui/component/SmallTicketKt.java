/*
 * Composable that shows a fixed-size ticket card. Its width and height are set in sp and converted
 * to dp, and its shape comes from LocalShapes. The method records which of its five parameters
 * changed and skips when none did. Otherwise it fills in defaults for the modifier and action and
 * passes the action, colours and ticket into the card's content lambda. A restart lambda calls it
 * again with the resolved modifier and action.
 */
package ui.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;
import app.compose.util.SizesKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.route.compose.HvvShapes;
import theme.HvvThemeKt;
import app.ticket.purchase.Ticket;

public abstract class SmallTicketKt {
    /**
     * Slots in dirty start at bit 1: modifier 14, ticket 112, backgroundColor 896, contentColor
     * 7168 and action 57344. The colours are compared as raw long values. Only the modifier and
     * action defaults are ever replaced; the other default bits only mark their slots as static.
     */
    public static final void SmallTicket(Modifier modifier, final Ticket ticket, final long backgroundColor, final long contentColor, Function0 action, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier currentModifier;
        Function0 currentAction;
        // A null ticket fails here, before any composer group is opened.
        Intrinsics.checkNotNull(ticket, "ticket");
        Composer startRestartGroup = composer.startRestartGroup(968759793);
        // Collect the change flags of every parameter; defaulted ones count as static.
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(ticket) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(backgroundColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changed(contentColor) ? 2048 : 1024;
        }
        int defaultAction = defaults & 16;
        if (defaultAction != 0) {
            dirty |= 24576;
            currentAction = action;
        } else if ((57344 & changed) == 0) {
            currentAction = action;
            dirty |= startRestartGroup.changedInstance(action) ? 16384 : 8192;
        } else {
            currentAction = action;
        }
        // Mask 46811 keeps bit 0 and 0b101 from each of the five slots. It matches 9362 (2 + 16 +
        // 128 + 1024 + 8192) only when every slot is unchanged or defaulted. A new backgroundColor
        // sets 256 in its slot, which masks to 0 and makes the body run.
        if ((46811 & dirty) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                currentModifier = Modifier.Companion;
            }
            if (defaultAction != 0) {
                currentAction = DefaultTicketAction.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(968759793, dirty, -1, "de.zenbetro.info.ui.component.SmallTicket (SmallTicket.kt:73)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
            }
            HvvShapes shapes = (HvvShapes) startRestartGroup.consume(HvvThemeKt.LocalShapes);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Shape smallTicket = shapes.smallTicket;
            // Width is set first and height applied on top of the caller's modifier. The 154 × 146
            // sp box goes through SizesKt.spToDp, so the card is sized in text units rather than
            // fixed dp.
            Modifier height = SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(currentModifier, SizesKt.spToDp(TextUnitKt.getSp(154), startRestartGroup, 6)), SizesKt.spToDp(TextUnitKt.getSp(146), startRestartGroup, 6));
            // No dirty bits are passed to the card, because the modifier it gets is a new chain
            // built above and not the caller's modifier.
            ThemedCard.Card(height, false, 0L, smallTicket, false, false, 0.0f, 0L, 0.0f,
                    ComposableLambdaKt.composableLambda(startRestartGroup, 534238807, true,
                            new SmallTicketContent(currentAction, backgroundColor, ticket, contentColor)),
                    startRestartGroup, 805306368, 502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Keeps the resolved modifier and action for the restart lambda. The ticket and colours
        // are already final parameters and are captured directly.
        final Modifier modifier2 = currentModifier;
        final Function0 action2 = currentAction;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer composer2, Integer ignored) {
                    SmallTicketKt.SmallTicket(modifier2,
                            ticket,
                            backgroundColor,
                            contentColor,
                            action2,
                            composer2,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
