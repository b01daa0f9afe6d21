/*
 * Renders a route option as a pill-shaped ThemedCard whose container colour, content colour and
 * two Dp values animate when the selection flag z changes. After the change-bit and skip checks,
 * it reads haptic feedback and high-contrast mode, derives animation targets from z, and hands the
 * animated values and a PenaltyChipContent body to the card. A ComposeDispatchLambda restart scope
 * reruns it with the original arguments.
 */
package ui.component;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;

import appearance.MaterialTheme2;
import kotlin.jvm.internal.Intrinsics;
import colors.ColorResolver;
import app.departure.ComposeDispatchLambda;
import kotlin.jvm.functions.Function1;
import app.routeoptions.RouteOption;

public abstract class RouteOptionClipKt {
    /**
     * Four slots are tracked, for modifier, routeOption, z and function1, and i2 bits 1, 2, 4 and
     * 8 mark which were omitted.
     */
    public static final void RouteOptionClip(Modifier modifier, final RouteOption routeOption, boolean z, Function1 function1, Composer composer, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(routeOption, "routeOption");
        Composer startRestartGroup = composer.startRestartGroup(1284008856);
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
            dirty |= startRestartGroup.changed(routeOption) ? 32 : 16;
        }
        int i4 = i2 & 4;
        if (i4 != 0) {
            dirty |= 384;
        } else if ((i & 896) == 0) {
            dirty |= startRestartGroup.changed(z) ? 256 : 128;
        }
        int i5 = i2 & 8;
        if (i5 != 0) {
            dirty |= 3072;
        } else if ((i & 7168) == 0) {
            dirty |= startRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the unchanged value in all four slots; any slot marked
        // changed fails the mask and the card is recomposed.
        if ((dirty & 5851) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (i3 != 0) {
                modifier = Modifier.Companion;
            }
            if (i4 != 0) {
                // z defaults to unselected, and function1 falls back to the shared
                // NoOpEventHandler2 instance.
                z = false;
            }
            if (i5 != 0) {
                function1 = NoOpEventHandler2.instance;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1284008856, dirty, -1, "de.transitapp.info.ui.component.RouteOptionClip (RouteOptionClip.kt:53)");
            }
            HapticFeedback hapticFeedback = startRestartGroup.consume(CompositionLocalsKt.getLocalHapticFeedback());
            boolean isHighContrastMode = MaterialTheme2.isHighContrastMode(startRestartGroup);
            float f = 6;
            // The target is 6 dp only when selected and not in high-contrast mode; every other
            // combination animates to 0.
            State<Dp> animateDpAsState_AjpBEmI = AnimateAsStateKt.animateDpAsState_AjpBEmI(Dp.constructor_impl((z && !isHighContrastMode) ? f : 0), null, null, null, startRestartGroup, 0, 14);
            float f2 = -1;
            // The xor gives -1 when exactly one of selection and high contrast holds: selected in
            // normal mode gives -1, selected in high contrast 1, unselected in high contrast -1,
            // and unselected in normal mode 1.
            State<Dp> animateDpAsState_AjpBEmI2 = AnimateAsStateKt.animateDpAsState_AjpBEmI(Dp.constructor_impl((z ^ isHighContrastMode) ? f2 : 1), null, null, null, startRestartGroup, 0, 14);
            long j;
            if (!z) {
                // Each branch has its own replaceable group with a distinct key, so flipping z
                // does not misalign the theme reads stored under either branch.
                startRestartGroup.startReplaceableGroup(1429461640);
                j = MaterialTheme2.getColors(startRestartGroup).unselectedContainer;
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(1429461710);
                j = MaterialTheme2.getColors(startRestartGroup).selectedContainer;
                startRestartGroup.endReplaceableGroup();
            }
            State<Color> animateColorAsState_euL9pac = SingleValueAnimationKt.animateColorAsState_euL9pac(j, null, null, null, startRestartGroup, 0, 14);
            long resolve;
            if (z) {
                startRestartGroup.startReplaceableGroup(1429461854);
                // Selected content goes through ColorResolver.resolve while unselected content
                // uses resolveColor, so the two states are resolved by different calls before
                // animating.
                resolve = ColorResolver.resolve(MaterialTheme2.getColors(startRestartGroup).selectedContent, startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(1429461925);
                resolve = ColorResolver.resolveColor(MaterialTheme2.getColors(startRestartGroup).unselectedContent, startRestartGroup);
                startRestartGroup.endReplaceableGroup();
            }
            State<Color> animateColorAsState_euL9pac2 = SingleValueAnimationKt.animateColorAsState_euL9pac(resolve, null, null, null, startRestartGroup, 0, 14);
            Shape shape = MaterialTheme2.getShapes(startRestartGroup).pill;
            float f3 = animateDpAsState_AjpBEmI.getValue().unbox_impl();
            float f4 = animateDpAsState_AjpBEmI2.getValue().unbox_impl();
            // This colour always comes from selectedContent, whatever z is, and is not animated.
            long resolve2 = ColorResolver.resolveColor(MaterialTheme2.getColors(startRestartGroup).selectedContent, startRestartGroup);
            long j2 = animateColorAsState_euL9pac.getValue().unbox_impl();
            // The content lambda receives the animated content colour as its State object, not as
            // a snapshot of the current value.
            ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(startRestartGroup, 1994736114, true, new PenaltyChipContent(z, routeOption, animateColorAsState_euL9pac2, hapticFeedback, function1));
            // Each recomposition unwraps the latest animated Dp and colour values here; only the
            // modifier's slot from dirty is forwarded.
            ThemedCard.Card(modifier, false, j2, shape, false, false, f4, resolve2, f3, composableLambda, startRestartGroup, (dirty & 14) | 805306368, 50);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeDispatchLambda(modifier, routeOption, z, function1, i, i2, 8));
        }
    }
}
