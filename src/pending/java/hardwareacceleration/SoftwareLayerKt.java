/*
 * Shows composable content either inline or inside an Android view, depending on the device SDK
 * level. When minSdk is set and the running SDK meets it, content is invoked directly with the
 * modifier. Otherwise the content goes into an AndroidView made by a shared factory, with an
 * update callback remembered per content instance. The restart scope keeps the arguments so
 * Compose can run the function again when it recomposes.
 */
package hardwareacceleration;

import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.internal.Intrinsics;

import app.screen.lambdas.ComposableInvoker;

import app.route.result.ScheduleCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ui.component.ComposeLambda;

public abstract class SoftwareLayerKt {
    public static final void SoftwareLayer(Modifier modifier, Integer minSdk, Function3 content, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = $composer.startRestartGroup(-491228054);
        int modifierDefault = $default & 1;
        // $dirty gives each parameter a slot under masks 14, 112 and 896, for modifier, minSdk and
        // content. In these slots 2, 16 and 128 mean unchanged, 4, 32 and 256 mean changed, and 6,
        // 48 and 384 fill the slot of a parameter left at its default. A slot the caller already
        // set in $changed is kept as given.
        int $dirty;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int minSdkDefault = $default & 2;
        if (minSdkDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(minSdk) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the unchanged code in all three slots. After masking with 731, the
        // body is skipped only when every parameter reads as unchanged or defaulted and the
        // composer is skipping.
        if (($dirty & 731) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (minSdkDefault != 0) {
                minSdk = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-491228054, $dirty, -1, "de.zenbetro.info.ui.compose.hardwareacceleration.SoftwareLayer (SoftwareLayer.kt:15)");
            }
            // A null minSdk always takes the view path. For example, minSdk 28 runs inline on SDK
            // 30 but goes through the view on SDK 26.
            if (minSdk != null && Build.VERSION.SDK_INT >= minSdk.intValue()) {
                $composer2.startReplaceableGroup(354475904);
                // Modifier's slot is passed in place and content's slot is shifted down three
                // bits, so a changed content (256) arrives as 32.
                content.invoke(modifier, $composer2, ($dirty & 14) | (($dirty >> 3) & 112));
                $composer2.endReplaceableGroup();
            } else {
                // Below the given SDK level the content is hosted in a software-rendered view.
                $composer2.startReplaceableGroup(354475627);
                ComposeLambda viewFactory = ComposeLambda.softwareLayerViewFactory;
                $composer2.startReplaceableGroup(354475785);
                // Only a content reported as changed (256) rebuilds the update callback, and the
                // empty check builds it on first composition; otherwise the remembered one is
                // reused.
                int contentChanged = ($dirty & 896) == 256 ? 1 : 0;
                Object remembered = $composer2.rememberedValue();
                if (contentChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ScheduleCallback(content, 4);
                    $composer2.updateRememberedValue(remembered);
                }
                Function1 update = (Function1) remembered;
                $composer2.endReplaceableGroup();
                // Shifting left by three moves modifier's slot to the second position, matching
                // AndroidView's modifier parameter, and the constant 6 fills the factory's slot.
                AndroidView_androidKt.AndroidView(viewFactory, modifier, update, $composer2, (($dirty << 3) & 112) | 6, 0);
                $composer2.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The invoker re-runs this function with the original $changed and $default flags, so
            // defaults are applied again on restart.
            endRestartGroup.updateScope(new ComposableInvoker($changed, modifier, $default, minSdk, 27, content));
        }
    }
}
