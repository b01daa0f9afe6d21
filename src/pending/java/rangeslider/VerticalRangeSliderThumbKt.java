/*
 * Composable that draws a slider thumb as a circle-shaped ThemedCard in the theme's surface and
 * border colours, with an animated Dp value passed into the card. A remembered snapshot list is
 * handed to an InteractionCollector, which is launched as an effect keyed on the interaction
 * source. The list's emptiness decides between 4 dp and 8 dp, and high-contrast mode forces 0 dp.
 * The function follows Compose's restart protocol and re-registers itself with its resolved
 * arguments.
 */
package rangeslider;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import component.SliderThumbRestartLambda;
import ui.component.ThemedCard;
import kotlin.jvm.functions.Function2;
import app.util.SupportKt;

public abstract class VerticalRangeSliderThumbKt {
    // i carries Compose's changed flags and i2 the default flags of the parameters.
    public static final void VerticalRangeSliderThumb(Modifier modifier, MutableInteractionSource mutableInteractionSource, float f, Composer composer, int i, int i2) {
        Composer startRestartGroup = composer.startRestartGroup(1281402995);
        int i6 = i2 & 1;
        Modifier modifier2;
        int i3;
        if (i6 != 0) {
            // A defaulted modifier is marked static (6 in its 3-bit slot at bits 1 to 3), so it
            // never counts as changed.
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 14) == 0) {
            modifier2 = modifier;
            i3 = (startRestartGroup.changed(modifier2) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        MutableInteractionSource mutableInteractionSource2 = mutableInteractionSource;
        if ((i & 112) == 0) {
            // The source slot is bits 4 to 6. It is compared only when the source was passed
            // explicitly, and a defaulted source is always marked unchanged (16).
            i3 |= (i2 & 2) == 0 && startRestartGroup.changed(mutableInteractionSource) ? 32 : 16;
        }
        int i7 = i2 & 4;
        if (i7 != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changed(f) ? 256 : 128;
        }
        // 731 keeps the force bit and two bits of each 3-bit slot. 146 (2 + 16 + 128) is the case
        // where all three slots read unchanged and nothing was forced, and only that case may skip
        // the body.
        if ((i3 & 731) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // With the force bit set and the stored defaults still valid, the defaults block is
            // skipped and the earlier values stand.
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    i3 &= -113;
                }
            } else {
                if (i6 != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((i2 & 2) != 0) {
                    // Clearing bits 4 to 6 makes the later check for 32 fail for a default source,
                    // so only an explicit source that changed rebuilds the collector.
                    i3 &= -113;
                    mutableInteractionSource2 = InteractionSourceKt.MutableInteractionSource();
                }
                if (i7 != 0) {
                    // Without an argument, f is 34 dp.
                    f = Dp.constructor_impl(34);
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1281402995, i3, -1, "de.zenbetro.info.ui.component.slider.VerticalRangeSliderThumb (VerticalRangeSliderThumb.kt:47)");
            }
            boolean isHighContrastMode = SupportKt.isHighContrastMode(startRestartGroup);
            startRestartGroup.startReplaceableGroup(-1720894820);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion2 = Composer.Companion;
            if (rememberedValue == companion2.getEmpty()) {
                rememberedValue = SnapshotStateKt.mutableStateListOf();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            SnapshotStateList snapshotStateList = (SnapshotStateList) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            // High contrast wins with 0 dp. Otherwise the target is 4 dp while the list is empty
            // and 8 dp while it holds any entry.
            State<Dp> animateDpAsState = AnimateAsStateKt.animateDpAsState_AjpBEmI(isHighContrastMode ? Dp.constructor_impl(0) : snapshotStateList.isEmpty() ? Dp.constructor_impl(4) : Dp.constructor_impl(8), null, null, null, startRestartGroup, 0, 14);
            startRestartGroup.startReplaceableGroup(-1720894543);
            int i5;
            // A value of 32 means the caller passed a source that the composer found changed,
            // which forces a new collector even when one is remembered.
            if ((i3 & 112) == 32) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (i5 != 0 || rememberedValue2 == companion2.getEmpty()) {
                rememberedValue2 = new InteractionCollector(mutableInteractionSource2, snapshotStateList, null);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            startRestartGroup.endReplaceableGroup();
            // (i3 >> 3) & 14 moves the source's slot bits into the first-parameter slot of the
            // effect's mask. The effect restarts whenever the source key changes.
            EffectsKt.LaunchedEffect(mutableInteractionSource2, (Function2) rememberedValue2, startRestartGroup, (i3 >> 3) & 14 | 64);
            ThemedCard.Card(modifier2, false, SupportKt.getColors(startRestartGroup).surfaceColor, RoundedCornerShapeKt.getCircleShape(), false, false, 0.0f, SupportKt.getColors(startRestartGroup).borderColor, animateDpAsState.getValue().unbox_impl(), ComposableLambdaKt.composableLambda(startRestartGroup, 545213657, true, new VerticalRangeSliderThumb(mutableInteractionSource2, f)), startRestartGroup, (i3 & 14) | 805306368, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the caller's original masks i and i2 together with the
            // resolved modifier, source and size.
            endRestartGroup.updateScope(new SliderThumbRestartLambda(modifier2, mutableInteractionSource2, f, i, i2));
        }
    }
}
