/*
 * Draws a notice for a Line as a themed card with 2 dp elevation, the theme's cancellation
 * background and accent colors, and content that receives the line and two actions. showBanner
 * uses the restart-group protocol: it builds a dirty mask from the change and default flags and
 * skips when every argument is unchanged. Otherwise it resolves defaults before composing the
 * card, then registers a restart that replays its arguments.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.parcel.Line;
import app.route.compose.HvvColors;
import app.route.compose.HvvTheme;
import app.ui.ComposableInvoker;
import kotlin.jvm.functions.Function0;

public abstract class ServiceCancellationBanner {
    /**
     * defaults bit 0 replaces modifier with the empty Modifier, and bits 2 and 3 replace the two
     * actions with the EmptyBannerAction and EmptySecondaryBannerAction instances. line has no
     * substitute.
     */
    public static final void showBanner(Modifier modifier, Line line, Function0 primaryAction, Function0 secondaryAction, Composer composer, int changed, int defaults) {
        Function0 resolvedPrimary;
        Function0 resolvedSecondary;
        Composer startRestartGroup = composer.startRestartGroup(1706929751);
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(line) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changedInstance(primaryAction) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changedInstance(secondaryAction) ? 2048 : 1024;
        }
        // The call skips only when the composer is skipping and every slot reads as unchanged or
        // defaulted, as in 2+16+128+1024 = 1170. A changed line sets 32 instead of 16, the mask no
        // longer matches, and the card is recomposed.
        if ((dirty & 5851) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            resolvedPrimary = primaryAction;
            resolvedSecondary = secondaryAction;
        } else {
            Modifier modifier2 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
            Function0 primary = (defaults & 4) != 0 ? EmptyBannerAction.instance : primaryAction;
            Function0 secondary = (defaults & 8) != 0 ? EmptySecondaryBannerAction.instance : secondaryAction;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1706929751, dirty, -1, "de.zenbetro.info.ui.component.ServiceCancellationBanner (ServiceCancellationBanner.kt:43)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            // LocalColors is read twice, once for the background and once for the accent. Within
            // one composition both reads return the same provided value.
            HvvColors colors = (HvvColors) startRestartGroup.consume(HvvTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long background = colors.cancellationBackground;
            float elevation = Dp.constructor_impl(2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            HvvColors accentColors = (HvvColors) startRestartGroup.consume(HvvTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // composableLambda remembers the content lambda under its key and refreshes the
            // captured actions and line, so the card sees a stable lambda instance across
            // recompositions. Only the modifier bits of dirty are forwarded, ORed with fixed flags
            // for the other card arguments.
            ThemedCard.Card(modifier2, false, background, null, false, false, elevation, accentColors.cancellationAccent, 0.0f, ComposableLambdaKt.composableLambda(startRestartGroup, -190703427, true, new ServiceCancellationBannerContent(primary, line, secondary)), startRestartGroup, (dirty & 14) | 806879232, 314);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            resolvedPrimary = primary;
            resolvedSecondary = secondary;
            modifier = modifier2;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Replays the resolved modifier and actions with the original changed and defaults
            // flags, so defaults are applied the same way when the scope restarts.
            endRestartGroup.updateScope(new ComposableInvoker(modifier, line, resolvedPrimary, resolvedSecondary, changed, defaults, 2));
        }
    }
}
