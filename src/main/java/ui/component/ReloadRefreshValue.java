/*
 * Supplies the plain reload label as a stateless LabelProvider singleton by resolving one string
 * resource, with no format arguments, inside a replaceable group.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class ReloadRefreshValue implements LabelProvider {
    public static final ReloadRefreshValue INSTANCE = new ReloadRefreshValue();

    @Override
    public final String getLabel(Composer composer, int i) {
        composer.startReplaceableGroup(-1113353553);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1113353553, i, -1, "de.zenbetro.info.ui.component.RefreshOverlayValue.None.<get-text> (RefreshOverlay.kt:175)");
        }
        // With no format arguments, the overload without an argument array is used, and nothing is
        // cached here, so each call looks the resource up again.
        String stringResource = StringResources_androidKt.stringResource(R.string.common_reload, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return stringResource;
    }
}
