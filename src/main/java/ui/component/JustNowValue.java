/*
 * Supplies a label that needs no data: one shared instance implements LabelProvider, and getLabel
 * formats the common_refreshed string with the common_refresh_now string as its only argument.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class JustNowValue implements LabelProvider {
    public static final JustNowValue INSTANCE = new JustNowValue();

    @Override // component.LabelProvider
    public final String getLabel(Composer composer, int i) {
        // The replaceable group brackets both resource lookups so their slot-table positions stay
        // stable; the parameter i is only forwarded to tracing.
        composer.startReplaceableGroup(-40326941);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-40326941, i, -1, "de.transitapp.info.ui.component.RefreshOverlayValue.JustNow.<get-text> (RefreshOverlay.kt:180)");
        }
        String stringResource = StringResources_androidKt.stringResource(R.string.common_refreshed, new Object[]{StringResources_androidKt.stringResource(R.string.common_refresh_now, composer, 0)}, composer, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return stringResource;
    }
}
