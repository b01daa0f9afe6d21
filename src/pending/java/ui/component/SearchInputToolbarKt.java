/*
 * Builds a search toolbar: it resolves theme-based defaults for the title color and background,
 * then passes modifier, elevation and background to arcToolbar with a SearchToolbar content lambda
 * inside, which gets the title and its color, the location source, initial text, content
 * description, the three callbacks, the Context and the placeholder. With twelve parameters the
 * change bits spill into a second word, dirty1, for the last two callbacks. Defaults are resolved
 * inside a startDefaults/endDefaults group, and a restart lambda holds every argument for later
 * recomposition.
 */
package ui.component;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.common.util.ComposeUtilKt;
import kotlin.jvm.internal.Intrinsics;
import app.places.LocationSource;
import app.route.compose.ThemeColors;
import app.route.compose.ThemeColorsKt;
import app.util.ColorUtils2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SearchInputToolbarKt {
   /**
    * titleText and contentDescription must be non-null; the other parameters may be left out
    * through the defaults bits, from 1 for modifier up to 2048 for onClearClick.
    */
   public static final void SearchInputToolbar(
      Modifier modifier,
      LocationSource locationSource,
      String placeholder,
      String titleText,
      long titleColor,
      String initialText,
      String contentDescription,
      float elevation,
      long backgroundColor,
      Function0 onNavigationClick,
      Function1 onTextChange,
      Function0 onClearClick,
      Composer composer,
      int changed,
      int changed1,
      int defaults
   ) {
      Intrinsics.checkNotNullParameter(titleText, "titleText");
      Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
      composer = composer.startRestartGroup(193784463);
      int modifierDefault = defaults & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int locationSourceDefault = defaults & 2;
      if (locationSourceDefault != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= composer.changed(locationSource) ? 32 : 16;
      }

      int placeholderDefault = defaults & 4;
      if (placeholderDefault != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= composer.changed(placeholder) ? 256 : 128;
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 7168) == 0) {
         dirty |= composer.changed(titleText) ? 2048 : 1024;
      }

      // titleColor has no separate default branch: when left out, its slot is set to 8192,
      // unchanged, because its real value is only worked out from the theme further down.
      if ((changed & 57344) == 0) {
         dirty |= (defaults & 16) == 0 && composer.changed(titleColor) ? 16384 : 8192;
      }

      int initialTextDefault = defaults & 32;
      if (initialTextDefault != 0) {
         dirty |= 196608;
      } else if ((changed & 458752) == 0) {
         dirty |= composer.changed(initialText) ? 131072 : 65536;
      }

      if ((defaults & 64) != 0) {
         dirty |= 1572864;
      } else if ((changed & 3670016) == 0) {
         dirty |= composer.changed(contentDescription) ? 1048576 : 524288;
      }

      int elevationDefault = defaults & 128;
      if (elevationDefault != 0) {
         dirty |= 12582912;
      } else if ((changed & 29360128) == 0) {
         dirty |= composer.changed(elevation) ? 8388608 : 4194304;
      }

      // backgroundColor follows the same rule, with 33554432 as its unchanged value when left out.
      if ((changed & 234881024) == 0) {
         dirty |= (defaults & 256) == 0 && composer.changed(backgroundColor) ? 67108864 : 33554432;
      }

      int onNavigationClickDefault = defaults & 512;
      if (onNavigationClickDefault != 0) {
         dirty |= 805306368;
      } else if ((1879048192 & changed) == 0) {
         dirty |= composer.changedInstance(onNavigationClick) ? 536870912 : 268435456;
      }

      // The tenth parameter fills bits 28-30 of dirty, so onTextChange starts again at slot 0 of
      // dirty1.
      int onTextChangeDefault = defaults & 1024;
      int dirty1;
      if (onTextChangeDefault != 0) {
         dirty1 = changed1 | 6;
      } else if ((changed1 & 14) == 0) {
         dirty1 = changed1 | (composer.changedInstance(onTextChange) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      int onClearClickDefault = defaults & 2048;
      if (onClearClickDefault != 0) {
         dirty1 |= 48;
      } else if ((changed1 & 112) == 0) {
         dirty1 |= composer.changedInstance(onClearClick) ? 32 : 16;
      }

      // Skipping needs all ten slots of dirty and both slots of dirty1 to read unchanged:
      // 306783378 is 2 in each slot of the first word, and 18 is 2+16 in the second.
      if ((dirty & 1533916891) == 306783378 && (dirty1 & 91) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         // Force bit set and defaults still valid: the defaults group is skipped, so the arguments
         // keep the values passed in, and the titleColor and backgroundColor slots are cleared
         // when those values came from the theme.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 16) != 0) {
               dirty &= -57345;
            }

            if ((defaults & 256) != 0) {
               dirty &= -234881025;
            }
         } else {
            if (modifierDefault != 0) {
               modifier = Modifier.Companion;
            }

            if (locationSourceDefault != 0) {
               locationSource = null;
            }

            if (placeholderDefault != 0) {
               placeholder = null;
            }

            // The color is read from LocalThemeColors and run through ColorUtils2.resolveColor;
            // the slot is then cleared, because a value computed here is not covered by the
            // caller's change bits.
            if ((defaults & 16) != 0) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
               }

               ThemeColors colors = (ThemeColors)composer.consume(ThemeColorsKt.LocalThemeColors);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               titleColor = ColorUtils2.resolveColor(colors.toolbarContent, composer);
               dirty &= -57345;
            }

            // A left-out initial text becomes an empty string, while placeholder and
            // locationSource become null.
            if (initialTextDefault != 0) {
               initialText = "";
            }

            if (elevationDefault != 0) {
               elevation = 1.0F;
            }

            if ((defaults & 256) != 0) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
               }

               ThemeColors colors = (ThemeColors)composer.consume(ThemeColorsKt.LocalThemeColors);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               // Unlike titleColor, the background color is used exactly as stored in the theme,
               // with no resolveColor step.
               backgroundColor = colors.toolbarBackground;
               dirty &= -234881025;
            }

            if (onNavigationClickDefault != 0) {
               onNavigationClick = NoOpHandler.instance;
            }

            if (onTextChangeDefault != 0) {
               onTextChange = NoOpStringConsumer.INSTANCE;
            }

            if (onClearClickDefault != 0) {
               onClearClick = EmptyActionLambda2.instance;
            }
         }

         // This runs after both branches, so the defaults group opened above is always closed.
         composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(193784463, dirty, dirty1, "de.zenbetro.info.ui.component.SearchInputToolbar (SearchInputToolbar.kt:67)");
         }

         Context context = ComposeUtilKt.getContext(composer);
         // SearchToolbar holds every value the inner content needs and is wrapped below in a
         // keyed, tracked composable lambda.
         SearchToolbar toolbarContent = new SearchToolbar(titleText, titleColor, locationSource, initialText, contentDescription, onTextChange, onClearClick, onNavigationClick, context, placeholder);
         // Flag word: dirty & 14 keeps modifier in slot 0, elevation's slot (bits 22-24) shifts
         // down by 18 to slot 1, and backgroundColor's (bits 25-27) shifts down by 15 to slot 3,
         // matching arcToolbar's argument order; the trailing defaults value 4 marks the third
         // argument, 0.0F, as left out.
         ArcToolbarKt.arcToolbar(modifier, elevation, 0.0F, backgroundColor, ComposableLambdaKt.composableLambda(composer, 1043292981, true, toolbarContent), composer, dirty & 14 | 24576 | dirty >> 18 & 112 | dirty >> 15 & 7168, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Every argument plus the original changed, changed1 and defaults is captured, so a
         // restart replays this call with the same inputs.
         scope.updateScope(new ComposableWrapper(modifier, locationSource, placeholder, titleText, titleColor, initialText, contentDescription, elevation, backgroundColor, onNavigationClick, onTextChange, onClearClick, changed, changed1, defaults));
      }
   }
}
