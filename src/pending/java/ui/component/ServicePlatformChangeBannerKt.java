/*
 * Draws a themed card about a new platform for a Line, as a restartable composable. It folds
 * changed and defaultMask into dirty and skips the body when all five inputs are unchanged and the
 * composer allows it. Otherwise it fills in an omitted modifier and omitted callbacks. The card's
 * background and border colors both come from AppTheme.LocalColors.
 * ServicePlatformChangeBannerContent receives the line, the new platform and both callbacks, and a
 * restart lambda is registered at the end.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import app.route.compose.AppColors;
import app.route.compose.AppTheme;
import app.parcel.Line;
import ui.component.ServicePlatformChangeBannerKt$ServicePlatformChangeBanner$1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServicePlatformChangeBannerKt {
    public static final void ServicePlatformChangeBanner(Modifier modifier, Line line, String newPlatform, Function0 onPrimaryAction, Function0 onSecondaryAction, Composer composer, int changed, int defaultMask) {
        int dirty;
        // line and newPlatform have no defaults and are checked for null on entry, so a null value
        // fails before any group is opened; the callbacks are not checked.
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(newPlatform, "newPlatform");
        Composer startRestartGroup = composer.startRestartGroup(1537292198);
        // Compose change flags: 3 bits per parameter
        if ((defaultMask & 1) != 0) {
            // An omitted argument gets slot value 6, and an explicit one gets 4 or 2 depending on
            // whether it changed. The two callbacks are compared by instance.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(line) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(newPlatform) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changedInstance(onPrimaryAction) ? 2048 : 1024;
        }
        if ((defaultMask & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onSecondaryAction) ? 16384 : 8192;
        }
        // 46811 keeps bit 0 plus the low and high bit of each of the five slots, and 9362 requires
        // only the low bits. For example, with all five arguments omitted, dirty gains 6, 48, 384,
        // 3072 and 24576, whose masked sum is 9362. The body is then skipped when bit 0 of changed
        // is clear and the composer is skipping.
        if ((46811 & dirty) != 9362 || !startRestartGroup.getSkipping()) {
            // Defaults are filled in only on a pass that is not skipped, and the filled values are
            // what the restart lambda below receives.
            if ((defaultMask & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaultMask & 8) != 0) {
                onPrimaryAction = EmptyLambda.INSTANCE;
            }
            if ((defaultMask & 16) != 0) {
                onSecondaryAction = NoOpCallback.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1537292198, dirty, -1, "de.zenbetro.info.ui.component.ServicePlatformChangeBanner (ServicePlatformChangeBanner.kt:45)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            AppColors colors = (AppColors) startRestartGroup.consume(AppTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The card uses bannerBackground as its background and a 4 dp elevation. The second
            // LocalColors read supplies only the border color.
            long background = colors.bannerBackground;
            float elevation = Dp.constructor_impl(4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            AppColors borderColors = (AppColors) startRestartGroup.consume(AppTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Only the modifier's slot of dirty is forwarded to the card. The rest of its flags
            // and its default mask are constants.
            ThemedCard.Card(modifier, false, background, null, false, false, elevation, borderColors.bannerBorder, 0.0f, ComposableLambdaKt.composableLambda(startRestartGroup, -176262784, true, new ServicePlatformChangeBannerContent(onPrimaryAction, line, newPlatform, onSecondaryAction)), startRestartGroup, (dirty & 14) | 806879232, 314);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip the body is not run and the card is not rebuilt.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // When a scope is returned, it reruns the banner with the current values and the original
        // changed and defaultMask.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ServicePlatformChangeBannerKt$ServicePlatformChangeBanner$1(modifier, line, newPlatform, onPrimaryAction, onSecondaryAction, changed, defaultMask));
        }
    }
}
