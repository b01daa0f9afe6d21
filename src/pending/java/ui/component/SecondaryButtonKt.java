/*
 * Draws a button by delegating to PrimaryButton with zero elevation, the theme's button shape and
 * an alpha that animates between 1.0 and 0.5 as z flips. Parameters pass the change-bit and skip
 * checks, then a startDefaults/endDefaults block fills modifier, str2, f, z and buttonColors when
 * omitted, the colours coming from TransitTheme. The collected bits are remapped to
 * PrimaryButton's argument positions, and ButtonRecomposeLambda is registered to rerun the call
 * with the resolved values.
 */
package ui.component;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import checks.Preconditions;
import dispatch.Function0;
import theme.TransitColors;
import theme.TransitShapes;
import theme.TransitTheme;

public abstract class SecondaryButtonKt {
    public static final void SecondaryButton(Modifier modifier, final String str, String str2, String str3, float f, boolean z, ButtonColors buttonColors, final Function0 function0, Composer composer, final int i, final int i2) {
        Preconditions.checkNotNullParameter(str, "text");
        Preconditions.checkNotNullParameter(str3, "testTag");
        Preconditions.checkNotNullParameter(function0, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(-949686686);
        int i3 = i2 & 1;
        int dirty = i;
        if (i3 != 0) {
            dirty |= 6;
        } else if ((i & 14) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            dirty |= 48;
        } else if ((i & 112) == 0) {
            dirty |= startRestartGroup.changed(str) ? 32 : 16;
        }
        int i4 = i2 & 4;
        // str4 keeps the caller's str2 unless the defaults block runs with that argument omitted,
        // in which case it becomes null.
        String str4 = str2;
        if (i4 != 0) {
            dirty |= 384;
        } else if ((i & 896) == 0) {
            dirty |= startRestartGroup.changed(str2) ? 256 : 128;
        }
        int i5 = i2 & 8;
        if (i5 != 0) {
            dirty |= 3072;
        } else if ((i & 7168) == 0) {
            dirty |= startRestartGroup.changed(str3) ? 2048 : 1024;
        }
        int i6 = i2 & 16;
        if (i6 != 0) {
            dirty |= 24576;
        } else if ((57344 & i) == 0) {
            dirty |= startRestartGroup.changed(f) ? 16384 : 8192;
        }
        int i7 = i2 & 32;
        if (i7 != 0) {
            dirty |= 196608;
        } else if ((458752 & i) == 0) {
            dirty |= startRestartGroup.changed(z) ? 131072 : 65536;
        }
        // Unlike the other slots, an omitted buttonColors is marked 524288 (unchanged) rather than
        // with both low bits set, because its real value is read from the theme below.
        if ((3670016 & i) == 0) {
            dirty |= (i2 & 64) == 0 && startRestartGroup.changed(buttonColors) ? 1048576 : 524288;
        }
        if ((i2 & 128) != 0) {
            dirty |= 12582912;
        } else if ((i & 29360128) == 0) {
            dirty |= startRestartGroup.changedInstance(function0) ? 8388608 : 4194304;
        }
        Modifier modifier2;
        ButtonColors buttonColors2;
        // 4793490 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304, the unchanged value in
        // each of the eight slots; the body is skipped only when every slot reads unchanged and
        // the composer allows skipping.
        if ((23967451 & dirty) == 4793490 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            buttonColors2 = buttonColors;
        } else {
            startRestartGroup.startDefaults();
            // With the lowest bit of i set and defaults still valid, the values passed in are kept
            // and the defaults group is skipped; otherwise each omitted parameter gets its
            // default.
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((i2 & 64) != 0) {
                    // Clearing the bits under 3670016 empties the buttonColors slot, so no
                    // unchanged claim is forwarded for a value taken from the theme.
                    dirty &= -3670017;
                }
                modifier2 = modifier;
                buttonColors2 = buttonColors;
            } else {
                modifier2 = i3 != 0 ? Modifier.Companion : modifier;
                if (i4 != 0) {
                    str4 = null;
                }
                if (i6 != 0) {
                    // f defaults to 40 dp, and z to true, which yields full alpha.
                    f = Dp.constructor_impl(40);
                }
                if (i7 != 0) {
                    z = true;
                }
                if ((i2 & 64) != 0) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-82895138, 0, -1, "de.transitapp.info.common.compose.theme.TransitTheme.<get-colors> (TransitTheme.kt:22)");
                    }
                    buttonColors2 = ((TransitColors) startRestartGroup.consume(TransitTheme.LocalColors)).buttonColors;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    dirty &= -3670017;
                } else {
                    buttonColors2 = buttonColors;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-949686686, dirty, -1, "de.transitapp.info.ui.component.SecondaryButton (SecondaryButton.kt:39)");
            }
            // Animates toward 1.0 when z is true and 0.5 when false; the value drives the alpha
            // modifier wrapped around modifier2.
            State<Float> animateFloatAsState = AnimateAsStateKt.animateFloatAsState(z ? 1.0f : 0.5f, null, 0.0f, null, null, startRestartGroup, 0, 30);
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            float noElevation = Dp.constructor_impl(0);
            ButtonElevation buttonElevation = buttonDefaults.elevation_R_JCAzs(noElevation, noElevation, 0.0f, 0.0f, 0.0f, startRestartGroup, (ButtonDefaults.$stable << 15) | 54, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578225504, 0, -1, "de.transitapp.info.common.compose.theme.TransitTheme.<get-shapes> (TransitTheme.kt:32)");
            }
            Shape shape = ((TransitShapes) startRestartGroup.consume(TransitTheme.LocalShapes)).button;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Slots 1 to 5 pass through unchanged, buttonColors moves up one slot (shift by 3)
            // since PrimaryButton takes an extra argument before it, and function0's bits are
            // shifted down by 15 into bits 7 to 9 of the second bit word; the modifier's bits are
            // dropped because the modifier is wrapped with alpha.
            PrimaryButtonKt.PrimaryButton(AlphaKt.alpha(modifier2, ((Number) animateFloatAsState.getValue()).floatValue()), str, str4, str3, f, z, null, buttonColors2, null, buttonElevation, shape, null, function0, startRestartGroup, ((dirty << 3) & 29360128) | (dirty & 112) | (dirty & 896) | (dirty & 7168) | (57344 & dirty) | (458752 & dirty), (dirty >> 15) & 896, 2368);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier2, str4, f, z and buttonColors2
            // alongside the caller's original i and i2.
            endRestartGroup.updateScope(new ButtonRecomposeLambda(modifier2, str, str4, str3, f, z, buttonColors2, function0, i, i2, 0));
        }
    }
}
