/*
 * Shows a favourite place as a card in the theme's background colour and row shape, with its width
 * capped by a fraction of the screen width and by 135 dp. The five arguments' change states are
 * folded into i3, and the body is skipped when none differ. Otherwise defaults are filled in,
 * theme values are read and a SmallFavoritePlaceContent with the place and both callbacks fills
 * the card. A ModeDispatchContent with tag 5 restarts it with the resolved values.
 */
package ui.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import dispatch.Callback;
import app.route.compose.AppColors;
import app.route.compose.AppShapes;
import app.route.compose.AppTheme;

public abstract class SmallFavoritePlaceKt {
    /**
     * The defaults are Modifier.Companion, a fraction of 0.36, PlaceNoOpLambda.INSTANCE for the
     * secondary action and IgnorePlaceLambda.INSTANCE for the primary one. place has no default
     * value.
     */
    public static final void SmallFavoritePlace(Modifier modifier, Place place, float widthFraction, Callback onSecondaryAction, Callback onPrimaryAction, Composer composer, int i, final int i2) {
        int i3;
        Modifier modifier2 = modifier;
        float widthFraction2 = widthFraction;
        Callback function1 = onSecondaryAction;
        Callback function12 = onPrimaryAction;
        Intrinsics.checkNotNullParameter(place, "place");
        Composer startRestartGroup = composer.startRestartGroup(530053836);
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
            i3 |= startRestartGroup.changed((Object) place) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changed(widthFraction2) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= startRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= startRestartGroup.changedInstance(function12) ? 16384 : 8192;
        }
        // This is the same skip test as BookmarkedPastConnection: bit 0 must be clear and each of
        // the five fields must read 2 or 6.
        if ((i3 & 46811) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((i2 & 4) != 0) {
                widthFraction2 = 0.36f;
            }
            if ((i2 & 8) != 0) {
                function1 = PlaceNoOpLambda.INSTANCE;
            }
            if ((i2 & 16) != 0) {
                function12 = IgnorePlaceLambda.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(530053836, i3, -1, "de.zenbetro.info.ui.component.SmallFavoritePlace (SmallFavoritePlace.kt:98)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            AppColors colors = (AppColors) startRestartGroup.consume(AppTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long j = colors.background;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
            }
            AppShapes shapes = (AppShapes) startRestartGroup.consume(AppTheme.LocalShapes);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Shape rowPlace = shapes.rowPlace;
            // The -1 dp value is passed to the card as its seventh argument.
            float minusOneDp = Dp.constructor_impl(-1);
            // For example, with screenWidthDp 400 and the default 0.36, the fraction gives 144 dp
            // and the 135 dp cap wins. At 360 it gives 129.6 dp, which is used.
            float maxWidth = Dp.constructor_impl(135);
            // i4 moves the fraction's state from bits 7-9 to bits 1-3 and marks the second slot
            // static (48). It is used only for the trace event.
            int i4 = (i3 >> 6) & 14 | 48;
            // The width calculation gets its own replaceable group, keyed 187554701, around the
            // read of LocalConfiguration.
            startRestartGroup.startReplaceableGroup(187554701);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(187554701, i4, -1, "de.zenbetro.info.common.ext.minOfDisplayWidthFractionAndDp (ComposeUtil.kt:14)");
            }
            // The smaller of the given fraction of the screen width and the maximum width
            float width = Dp.constructor_impl(Math.min(Dp.constructor_impl(Dp.constructor_impl((float) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp) * widthFraction2), maxWidth));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            startRestartGroup.endReplaceableGroup();
            // 806879232 marks both the content lambda and the -1 dp argument static. Mask 434
            // (binary 110110010) leaves the sized modifier, background colour, row shape, -1 dp
            // and content unflagged.
            ThemedCard.Card(SizeKt.width_3ABfNKs(modifier2, width), false, j, rowPlace, false, false, minusOneDp, 0L, 0.0f, ComposableLambdaKt.composableLambda(startRestartGroup, -2100439258, true, new SmallFavoritePlaceContent(function12, place, function1)), startRestartGroup, 806879232, 434);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Tag 5 distinguishes this restart from BookmarkedPastConnection's, which uses the
            // same class with tag 2.
            endRestartGroup.updateScope(new ModeDispatchContent(modifier2, place, widthFraction2, function1, function12, i, i2, 5));
        }
    }
}
