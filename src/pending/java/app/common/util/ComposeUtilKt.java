/*
 * Composable helpers that read values from the current composition. They supply the Android
 * Context, the software keyboard controller and the status bar height in Dp. Each helper opens a
 * replaceable group and emits trace events only while tracing is active. Every start call has a
 * matching end call, so the helpers are safe to call from any composable body.
 */
package app.common.util;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import app.flow2.RuntimeChecks;

public abstract class ComposeUtilKt {
    public static final Context getContext(Composer composer) {
        // This group must be closed by the endReplaceableGroup call below before returning;
        // otherwise the composer's group structure is left unbalanced.
        composer.startReplaceableGroup(1316051636);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1316051636, 0, -1, "de.zenbetro.info.common.util.<get-context> (ComposeUtil.kt:25)");
        }
        // Reads LocalContext, the Context of the hosting Android view.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return context;
    }

    public static final SoftwareKeyboardController getKeyboardController(Composer composer) {
        composer.startReplaceableGroup(938939685);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(938939685, 0, -1, "de.zenbetro.info.common.util.<get-keyboardController> (ComposeUtil.kt:30)");
        }
        // The type of LocalSoftwareKeyboardController is nullable, so the result may be null when
        // no controller is provided.
        SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return softwareKeyboardController;
    }

    public static final float getStatusBarHeightDp(Composer composer) {
        composer.startReplaceableGroup(-1910186153);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1910186153, 0, -1, "de.zenbetro.info.common.util.<get-statusBarHeightDp> (ComposeUtil.kt:20)");
        }
        // This density is used below to convert the inset from pixels to Dp.
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // A nested group wraps the read of the status bar inset. It is closed before the
        // conversion, so the two groups end in reverse order of opening.
        composer.startReplaceableGroup(1659968998);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1659968998, 0, -1, "de.zenbetro.info.common.util.<get-statusBarHeight> (ComposeUtil.kt:15)");
        }
        // The top inset of the status bars, in pixels.
        int top = WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 8).getTop((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        // For example, a 72 px inset at density 3 converts to 24 Dp.
        float height = density.toDp_u2uoSUM(top);
        float minimum = Dp.constructor_impl((float) 0);
        RuntimeChecks.checkNotNullParameter(Dp.box_impl(height), "<this>");
        RuntimeChecks.checkNotNullParameter(Dp.box_impl(minimum), "minimumValue");
        // The height is clamped to at least 0 Dp, so a negative value is returned as 0.
        if (Dp.box_impl(height).compareTo(Dp.box_impl(minimum)) < 0 ) {
            height = minimum;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return height;
    }
}
