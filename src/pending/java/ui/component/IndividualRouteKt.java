/*
 * Renders an individual route as a card and provides a title line showing its start and end times
 * joined by an arrow. IndividualRoute folds its three arguments' change states into i3 and skips
 * when none differ. Otherwise it reads the Android context and the theme's route shape, wraps the
 * modifier in merged semantics and composes IndividualRouteContent inside the card. Title has no
 * skip test and rebuilds its text each time it runs. Both register a RestartScopeLambda, told
 * apart by the tags 18 and 19.
 */
package ui.component;

import android.content.Context;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import app.route.mode.IndividualRoute;
import kotlin.jvm.internal.Intrinsics;
import color.ColorResolver;
import dispatch.Callback;
import format.DateFormatter;
import recompose.RestartScopeLambda;
import style.ThemeLookup;
import text.TextFormatter;
import app.route.compose.AppShapes;
import app.route.compose.AppTheme;
import util.ComposeContext;

import java.time.LocalDateTime;
import java.time.format.FormatStyle;

public abstract class IndividualRouteKt {
    public static final void IndividualRoute(Modifier modifier, IndividualRoute individualRoute, Callback onClick, Composer composer, int i, final int i2) {
        int i3;
        Modifier modifier2 = modifier;
        Callback function1 = onClick;
        Intrinsics.checkNotNullParameter(individualRoute, "individualRoute");
        Composer startRestartGroup = composer.startRestartGroup(-1334215798);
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
            i3 |= startRestartGroup.changed((Object) individualRoute) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changedInstance(function1) ? 256 : 128;
        }
        // 731 and 146 require bit 0 clear and each of the three fields to read 2 or 6.
        if ((i3 & 731) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((i2 & 4) != 0) {
                // A defaulted onClick becomes IgnoreEvent.INSTANCE. individualRoute has no default
                // value, so its bit only marks it static.
                function1 = IgnoreEvent.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1334215798, i3, -1, "de.zenbetro.info.ui.component.IndividualRoute (IndividualRoute.kt:57)");
            }
            // The context is read once here and captured by IndividualRouteContent.
            Context context = ComposeContext.current(startRestartGroup);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
            }
            AppShapes shapes = (AppShapes) startRestartGroup.consume(AppTheme.LocalShapes);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Shape shape = shapes.individualRoute;
            // Passing true to semantics merges the descendants' semantics into one node. Only
            // 805306368 (content static) is sent, because the card gets a new semantics chain
            // rather than the caller's modifier. Mask 502 leaves the modifier, the shape (argument
            // 3) and the content unflagged.
            ThemedCard.Card(SemanticsModifierKt.semantics(modifier2, true, ModifierSemanticsLambda.emptySemanticsD), false, 0L, shape, false, false, 0.0f, 0L, 0.0f, ComposableLambdaKt.composableLambda(startRestartGroup, 790859492, true, new IndividualRouteContent(function1, individualRoute, context)), startRestartGroup, 805306368, 502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Tag 18 restarts with the resolved modifier and callback, the route and the original
            // flags.
            endRestartGroup.updateScope(new RestartScopeLambda(i, modifier2, i2, individualRoute, 18, function1));
        }
    }

    /**
     * Title never calls getSkipping and does not compare its arguments, so every run reformats
     * both times. Only bit 0 of i2 is consulted, for the modifier default.
     */
    public static final void Title(Modifier modifier, LocalDateTime startTime, LocalDateTime endTime, Composer composer, int i, final int i2) {
        Modifier modifier2;
        Composer startRestartGroup = composer.startRestartGroup(-2024248283);
        if ((i2 & 1) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2024248283, i, -1, "de.zenbetro.info.ui.component.Title (IndividualRoute.kt:130)");
        }
        Context context = ComposeContext.current(startRestartGroup);
        // Both times go through the same formatter with FormatStyle.SHORT, and buildArrowText
        // joins them into one annotated string.
        AnnotatedString textWithArrow = TextFormatter.buildArrowText(context, DateFormatter.formatLocalizedDateTimeWithDefaults(startTime, context, null, FormatStyle.SHORT, false, false, false, 122), DateFormatter.formatLocalizedDateTimeWithDefaults(endTime, context, null, FormatStyle.SHORT, false, false, false, 122), false, false);
        TextStyle textStyle = ThemeLookup.getTypographies(startRestartGroup).individualInfo;
        // The text colour is resolved twice, once for the text and once for the arrow's inline
        // content, so the two match. (i << 3) & 112 moves the modifier's state from bits 1-3 to
        // bits 4-6, Text's second slot; for example, 2 becomes 16.
        TextKt.Text_IbK3jfQ(textWithArrow, modifier2, ColorResolver.resolveColor(ThemeLookup.getColors(startRestartGroup).textColor, startRestartGroup, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextFormatter.arrowInlineContentMap(ColorResolver.resolveColor(ThemeLookup.getColors(startRestartGroup).textColor, startRestartGroup, 0)), null, textStyle, startRestartGroup, (i << 3) & 112, 262144, 98296);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Tag 19 restarts with the resolved modifier and both times.
            endRestartGroup.updateScope(new RestartScopeLambda(i, modifier2, i2, startTime, 19, endTime));
        }
    }
}
