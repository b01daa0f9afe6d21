/*
 * Draws an outlined secondary button by passing a flat, bordered style to PrimaryButton. After the
 * change flags and the skip check, it fills defaults inside a defaults group. It then animates
 * opacity toward full or half depending on the enabled flag, builds a 2 dp border in the colours'
 * enabled content colour and takes the outlined shape from the theme. Text, test tag and click
 * handler are checked for null; the other parameters can be left out.
 */
package ui.component;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.unit.Dp;

import functions.Function0;
import app.flow2.Intrinsics;
import theme.ThemeColors;
import theme.ThemeLocals;
import theme.ThemeShapes;

public abstract class SecondaryOutlinedButtonKt {
    public static final void SecondaryOutlinedButton(Modifier modifier, String str, String str2, String str3, float f, boolean z, ButtonColors buttonColors, Function0 function0, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(str3, "testTag");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        Composer composer2 = composer.startRestartGroup(697371554);
        // Change flags for each parameter; the original i is handed to the restart scope unchanged
        int i3 = i;
        if ((i2 & 1) != 0) {
            i3 |= 6;
        } else if ((i & 14) == 0) {
            i3 |= composer2.changed(modifier) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composer2.changed(str) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composer2.changed(str2) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= composer2.changed(str3) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= composer2.changed(f) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            i3 |= 196608;
        } else if ((458752 & i) == 0) {
            i3 |= composer2.changed(z) ? 131072 : 65536;
        }
        // The default colours are known only after reading the theme. An omitted value is
        // therefore marked 524288, like an unchanged one, and not 6-style static, and its flags
        // are cleared once the default is filled in.
        if ((3670016 & i) == 0) {
            i3 |= (i2 & 64) == 0 && composer2.changed(buttonColors) ? 1048576 : 524288;
        }
        if ((i2 & 128) != 0) {
            i3 |= 12582912;
        } else if ((i & 29360128) == 0) {
            i3 |= composer2.changedInstance(function0) ? 8388608 : 4194304;
        }
        // Skip recomposition when no parameter changed
        if ((i3 & 23967451) == 4793490 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            // Defaults are worked out when bit 0 of the caller's i is clear or the composer
            // reports invalid defaults. Otherwise the defaults group is skipped and the arguments
            // stay as passed.
            if ((i & 1) == 0 || composer2.getDefaultsInvalid()) {
                if ((i2 & 1) != 0) {
                    modifier = Modifier.Companion;
                }
                if ((i2 & 4) != 0) {
                    str2 = null;
                }
                if ((i2 & 16) != 0) {
                    // f defaults to 40 dp, str2 to null and enabled to true.
                    f = Dp.constructor_impl(40);
                }
                if ((i2 & 32) != 0) {
                    z = true;
                }
                if ((i2 & 64) != 0) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
                    }
                    ThemeColors themeColors = (ThemeColors) composer2.consume(ThemeLocals.colors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    buttonColors = themeColors.buttonColors;
                    // -3670017 is the complement of the colours' slot mask, so this clears that
                    // slot. The theme-derived value then carries no flag taken from the caller.
                    i3 &= -3670017;
                }
            } else {
                composer2.skipToGroupEnd();
                if ((i2 & 64) != 0) {
                    // The same slot is cleared on this path, so the flags agree with a defaulted
                    // colour argument in both branches.
                    i3 &= -3670017;
                }
            }
            composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(697371554, i3, -1, "de.zenbetro.info.ui.component.SecondaryOutlinedButton (SecondaryOutlinedButton.kt:40)");
            }
            // Disabled buttons are drawn half transparent
            float f2 = z ? 1.0f : 0.5f;
            // When enabled toggles, the alpha animates, for example from 1.0 to 0.5, instead of
            // jumping.
            State<Float> state = AnimateAsStateKt.animateFloatAsState(f2, null, 0.0f, null, null, composer2, 0, 30);
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            // Default and pressed elevation are both 0 dp, so the outlined button stays flat.
            ButtonElevation buttonElevation = buttonDefaults.elevation_R_JCAzs(Dp.constructor_impl(0), Dp.constructor_impl(0), 0.0f, 0.0f, 0.0f, composer2, (ButtonDefaults.$stable << 15) | 54, 28);
            float borderWidth = Dp.constructor_impl(2);
            // Shifting by 15 moves later slots down. The colours' flags land in bits 4 to 6 (mask
            // 112) for contentColor, and onClick's flags land in bits 7 to 9 (mask 896) for
            // PrimaryButton's second flags word.
            int i4 = i3 >> 15;
            // The border always uses the enabled content colour, so only the alpha above dims a
            // disabled button.
            BorderStroke borderStroke = BorderStrokeKt.BorderStroke_cXLIe8U(borderWidth, buttonColors.contentColor(true, composer2, (i4 & 112) | 6).getValue().unbox_impl());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
            }
            ThemeShapes themeShapes = (ThemeShapes) composer2.consume(ThemeLocals.shapes);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // PrimaryButton takes text, the str2 value, tag, f and enabled in the same positions,
            // so their flags keep their bits. The colours move from slot 6 to slot 7 and are
            // shifted left three bits. The alpha modifier is new, so no modifier flag is
            // forwarded.
            PrimaryButtonKt.PrimaryButton(AlphaKt.alpha(modifier, state.getValue().floatValue()), str, str2, str3, f, z, null, buttonColors, null, buttonElevation, themeShapes.outlinedButton, borderStroke, function0, composer2, (i3 & 112) | (i3 & 896) | (i3 & 7168) | (i3 & 57344) | (i3 & 458752) | (i3 << 3 & 29360128), i4 & 896, 320);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The original i and i2 go to the restart scope, so a restart works out the defaults
            // and change flags again.
            endRestartGroup.updateScope(new ButtonContentLambda2(modifier, str, str2, str3, f, z, buttonColors, function0, i, i2, 1));
        }
    }
}
