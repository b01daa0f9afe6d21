/*
 * Renders a favorite tooltip as a card: the caller's modifier gets a 4 dp border in the theme's
 * tooltipBorder color with 14 dp rounded corners, then 4 dp of inner padding, and the card itself
 * uses a 0 dp corner shape. Its body is FavoriteTooltipContent, which receives the tooltip, the
 * tooltip's place, the current Context and both callbacks. Change tracking, skipping and the
 * restart lambda follow the usual Compose pattern with one three-bit slot per parameter.
 */
package ui.component;

import android.content.Context;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.aida.detail.ComposeContentLambda;
import app.common.util.ComposeUtilKt;
import kotlin.jvm.internal.Intrinsics;
import app.route.compose.ThemeColors;
import app.route.compose.ThemeColorsKt;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import kotlin.jvm.functions.Function1;

public abstract class FavoriteTooltipKt {
   /**
    * tooltip must be non-null; modifier, onAction and onDismiss can each be left out through
    * defaults bits 1, 4 and 8.
    */
   public static final void FavoriteTooltip(
      Modifier modifier,
      FavoriteTooltip tooltip,
      Function1 onAction,
      Function1 onDismiss,
      Composer composer,
      int changed,
      int defaults
   ) {
      Intrinsics.checkNotNullParameter(tooltip, "favoriteTooltip");
      composer = composer.startRestartGroup(-1339239104);
      int modifierDefault = defaults & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= composer.changed(tooltip) ? 32 : 16;
      }

      int onActionDefault = defaults & 4;
      if (onActionDefault != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         // Callbacks are compared by reference with changedInstance, so passing a new lambda on
         // each call counts as a change and prevents skipping.
         dirty |= composer.changedInstance(onAction) ? 256 : 128;
      }

      int onDismissDefault = defaults & 8;
      if (onDismissDefault != 0) {
         dirty |= 3072;
      } else if ((changed & 7168) == 0) {
         dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
      }

      // 5851 keeps the low two bits of the four slots plus the force bit; 1170 is 2+16+128+1024,
      // every slot unchanged, which is the only case where the previous output is reused.
      if ((dirty & 5851) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         if (onActionDefault != 0) {
            onAction = FavoriteTooltipIgnoreLambda.instance;
         }

         if (onDismissDefault != 0) {
            onDismiss = IgnoreFavoriteTooltipLambda.INSTANCE;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1339239104, dirty, -1, "de.zenbetro.info.ui.component.FavoriteTooltip (FavoriteTooltip.kt:61)");
         }

         Context context = ComposeUtilKt.getContext(composer);
         Place place = tooltip.getPlace();
         RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(0));
         // One value sets both the border width and the padding, so changing it moves both.
         float spacing = 4;
         float borderWidth = Dp.constructor_impl(spacing);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
         }

         // Reading the composition local ties this call to the provided ThemeColors, so a
         // different theme value recomposes it.
         ThemeColors colors = (ThemeColors)composer.consume(ThemeColorsKt.LocalThemeColors);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         // The border is applied to the caller's modifier before the padding, so the 4 dp padding
         // sits inside the border.
         ThemedCard.Card(PaddingKt.padding_3ABfNKs(BorderKt.border_xT4_qwU(modifier, borderWidth, colors.tooltipBorder, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(14))), Dp.constructor_impl(spacing)), false, 0L, shape, false, false, 0.0F, 0L, 0.0F, ComposableLambdaKt.composableLambda(composer, -1274937318, true, new FavoriteTooltipContent(tooltip, place, context, onDismiss, onAction)), composer, 805330944, 486);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda keeps the original changed and defaults, so a later recomposition
         // resolves defaults and change bits again.
         scope.updateScope(new ComposeContentLambda(modifier, tooltip, onAction, onDismiss, changed, defaults, 14));
      }
   }
}
