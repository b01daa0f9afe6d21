/*
 * Resolves the defaults of a text composable and passes them to a BoxWithConstraints whose content
 * is an AutoResizeTextContent. That content is built from the text, style, current density and
 * font settings. The method first folds each argument's change state, taken from the caller's
 * flags i and the default mask i2, into i3. It skips the body when nothing differs, and otherwise
 * fills in defaults between startDefaults and endDefaults. The resolved values, not the raw
 * arguments, go to a StyledTextContent, so a restart re-enters with the same inputs.
 */
package ui.component;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnit;

import checks.ParameterChecks;

public abstract class AutoResizeTextKt {
    /**
     * i2 has one default bit per argument in parameter order, from 1 for modifier up to 512 for
     * style. Text's bit only marks it static, since no default value is computed for it.
     */
    public static final void AutoResizeText(Modifier modifier, String text, long color, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, int textAlign, TextStyle style, Composer composer, final int i, final int i2) {
        TextStyle textStyle;
        FontStyle fontStyle2;
        FontWeight fontWeight2;
        long j;
        int i3;
        Modifier modifier2;
        FontFamily fontFamily2;
        TextDecoration textDecoration2;
        // The null check on text runs before the restart group opens, so a null text throws
        // without leaving a group open in the composer.
        ParameterChecks.checkNotNullParameter(text, "text");
        Composer startRestartGroup = composer.startRestartGroup(1290046349);
        int i5 = i2 & 1;
        // A defaulted argument is written as 6 (static) in its three-bit field and never counts as
        // changed. When the caller left the field at 0, the composer compares the value itself and
        // writes 4 if it differs or 2 if it is the same.
        if (i5 != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changed((Object) modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // Text uses the same pattern shifted three bits to the left (48, 32, 16), and each later
        // argument moves three bits further.
        int i6 = i2 & 2;
        if (i6 != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changed((Object) text) ? 32 : 16;
        }
        int i7 = i2 & 4;
        if (i7 != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changed(color) ? 256 : 128;
        }
        // fontStyle2 is copied in every branch so that it can be set to null later when its
        // default bit is set.
        int i8 = i2 & 8;
        if (i8 != 0) {
            i3 |= 3072;
            fontStyle2 = fontStyle;
        } else if ((i & 7168) == 0) {
            fontStyle2 = fontStyle;
            i3 |= startRestartGroup.changed((Object) fontStyle2) ? 2048 : 1024;
        } else {
            fontStyle2 = fontStyle;
        }
        int i9 = i2 & 16;
        if (i9 != 0) {
            i3 |= 24576;
            fontWeight2 = fontWeight;
        } else if ((57344 & i) == 0) {
            fontWeight2 = fontWeight;
            i3 |= startRestartGroup.changed((Object) fontWeight2) ? 16384 : 8192;
        } else {
            fontWeight2 = fontWeight;
        }
        int i10 = i2 & 32;
        if (i10 != 0) {
            i3 |= 196608;
        } else if ((458752 & i) == 0) {
            i3 |= startRestartGroup.changed((Object) fontFamily) ? 131072 : 65536;
        }
        int i11 = i2 & 64;
        if (i11 != 0) {
            i3 |= 1572864;
            j = letterSpacing;
        } else if ((3670016 & i) == 0) {
            j = letterSpacing;
            i3 |= startRestartGroup.changed(j) ? 1048576 : 524288;
        } else {
            j = letterSpacing;
        }
        int i12 = i2 & 128;
        if (i12 != 0) {
            i3 |= 12582912;
        } else if ((29360128 & i) == 0) {
            i3 |= startRestartGroup.changed((Object) textDecoration) ? 8388608 : 4194304;
        }
        // textAlign and style are never marked static. A defaulted one is written as unchanged
        // (33554432 or 268435456), and its field is cleared again once the default is known.
        if ((234881024 & i) == 0) {
            i3 |= ((i2 & 256) == 0 && startRestartGroup.changed(textAlign)) ? 67108864 : 33554432;
        }
        if ((1879048192 & i) == 0) {
            i3 |= ((i2 & 512) == 0 && startRestartGroup.changed((Object) style)) ? 536870912 : 268435456;
        }
        // Skip only when no argument changed and the composer allows skipping
        if (((i3 & 1533916891) == 306783378) && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            // Skipping keeps the raw arguments in these locals so that the restart lambda below
            // still receives them.
            modifier2 = modifier;
            textDecoration2 = textDecoration;
            fontFamily2 = fontFamily;
            textStyle = style;
        } else {
            startRestartGroup.startDefaults();
            // Defaults are recomputed unless bit 0 of i is set and the composer reports its stored
            // defaults as valid. In that case the else branch skips the defaults group and reuses
            // the arguments as given.
            if ((i & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                modifier2 = i5 != 0 ? Modifier.Companion : modifier;
                if (i7 != 0) {
                    color = Color.Companion.getUnspecified_0d7_KjU();
                }
                // textDecoration2 starts as null and takes the argument only when bit 128 of i2 is
                // clear, so null is its default.
                textDecoration2 = null;
                if (i8 != 0) {
                    fontStyle2 = null;
                }
                if (i9 != 0) {
                    fontWeight2 = null;
                }
                fontFamily2 = i10 != 0 ? null : fontFamily;
                j = i11 != 0 ? TextUnit.Companion.getUnspecified_XSAIIZE() : j;
                if (i12 == 0) {
                    textDecoration2 = textDecoration;
                }
                if ((i2 & 256) != 0) {
                    // A defaulted textAlign becomes center, and its field in i3 is cleared
                    // (-234881025 is the complement of 234881024).
                    textAlign = TextAlign.Companion.getCenter_e0LSkKk();
                    i3 &= -234881025;
                }
                if ((i2 & 512) != 0) {
                    // A defaulted style is read from LocalTextStyle at this point in the tree.
                    textStyle = (TextStyle) startRestartGroup.consume(TextKt.getLocalTextStyle());
                    i3 &= -1879048193;
                } else {
                    textStyle = style;
                }
            } else {
                startRestartGroup.skipToGroupEnd();
                // The defaulted fields are cleared here too, so i3 ends the same way in both
                // branches.
                if ((i2 & 256) != 0) {
                    i3 &= -234881025;
                }
                modifier2 = modifier;
                textDecoration2 = textDecoration;
                fontFamily2 = fontFamily;
                textStyle = style;
                if ((i2 & 512) != 0) {
                    i3 &= -1879048193;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1290046349, i3, -1, "de.zenbetro.info.ui.component.AutoResizeText (AutoResizeText.kt:116)");
            }
            // Density is read outside the content lambda and captured by AutoResizeTextContent.
            Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            // (i3 & 14) forwards only the modifier's state, and 3072 marks the content lambda
            // static. The final 6 sets the default bits for the null second argument and the false
            // third argument.
            BoxWithConstraintsKt.BoxWithConstraints(modifier2, null, false, ComposableLambdaKt.composableLambda(startRestartGroup, -1671723983, true, new AutoResizeTextContent(text, textStyle, density, color, fontStyle2, fontWeight2, fontFamily2, j, textDecoration2, textAlign)), startRestartGroup, (i3 & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no restart scope is kept. Otherwise the scope receives
        // the resolved values together with the original i and i2.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StyledTextContent(modifier2, text, color, fontStyle2, fontWeight2, fontFamily2, j, textDecoration2, textAlign, textStyle, i, i2));
        }
    }
}
