/*
 * Composable that paints a two-color transition on a Canvas by handing the fraction, both colors
 * and an easing Interpolator to WaveCanvasDrawer. It follows the restartable-function protocol.
 * Change bits for each argument are gathered into dirty and the body may be skipped. Otherwise
 * defaults are resolved (fraction 1.0, the emphasized interpolator, an empty Modifier) and the
 * canvas is drawn. BubbleSwitcherScopeUpdate is registered so the call can be repeated on
 * recomposition.
 */
package ui.component;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class BubbleSwitcher {
    /**
     * Cubic curve with control points (0.9, 0) and (0.1, 1): very slow at both ends and steep
     * through the middle; used as the default interpolator.
     */
    public static final PathInterpolator emphasizedInterpolator = new PathInterpolator(0.9f, 0.0f, 0.1f, 1.0f);
    public static final jg.d fullRange = new jg.d(0.0f, 1.0f);
    public static final jg.d reverseRange = new jg.d(1.0f, 0.0f);
    public static final jg.d firstHalfRange = new jg.d(0.0f, 0.5f);
    public static final jg.d secondHalfRange = new jg.d(0.5f, 1.0f);

    public static final void BubbleSwitcher(Modifier modifier, float fraction, long firstColor, long secondColor, Interpolator interpolator, Composer composer, int changed, int defaultMask) {
        Composer startRestartGroup = composer.startRestartGroup(347570436);
        // defaultMask bits are 1 modifier, 2 fraction, 4 firstColor, 8 secondColor and 16
        // interpolator. Each argument has a three-bit slot in changed and dirty, at masks 14, 112,
        // 896, 7168 and 57344, and bit 0 is kept separate.
        int modifierDefault = defaultMask & 1;
        int dirty;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // A 6 in a slot means the value needs no comparison; changed() yields 4 for a
            // different value or 2 for the same one.
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        int fractionDefault = defaultMask & 2;
        if (fractionDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(fraction) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(firstColor) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changed(secondColor) ? 2048 : 1024;
        }
        int interpolatorDefault = defaultMask & 16;
        if (interpolatorDefault != 0) {
            dirty |= 8192;
        }
        Interpolator interpolator2;
        // Skipping is tried only for a defaulted interpolator, because an explicit one is never
        // compared. 9362 is 2 in all five slots (2+16+128+1024+8192), so every argument must read
        // same and bit 0 must be clear.
        if (interpolatorDefault == 16 && (46811 & dirty) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            interpolator2 = interpolator;
        } else {
            startRestartGroup.startDefaults();
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if (interpolatorDefault != 0) {
                    // -57345 clears bits 13 to 15, the interpolator's slot.
                    dirty &= -57345;
                }
                interpolator2 = interpolator;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (fractionDefault != 0) {
                    fraction = 1.0f;
                }
                if (interpolatorDefault != 0) {
                    interpolator2 = emphasizedInterpolator;
                    dirty &= -57345;
                } else {
                    interpolator2 = interpolator;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(347570436, dirty, -1, "de.zenbetro.info.ui.component.BubbleSwitcher (BubbleSwitcher.kt:74)");
            }
            // Only the modifier's change bits (dirty & 14) go to Canvas; the drawer receives
            // secondColor before firstColor.
            CanvasKt.Canvas(modifier2, new WaveCanvasDrawer(interpolator2, fraction, secondColor, firstColor), startRestartGroup, dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BubbleSwitcherScopeUpdate(modifier2, fraction, firstColor, secondColor, interpolator2, changed, defaultMask));
        }
    }
}
