/*
 * Builds a composable label by nesting three string resources: the hours text formatted with the
 * count 1 becomes the argument of the refresh-after text, and that result fills the refreshed
 * text. The class is a stateless singleton that callers use through LabelProvider.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class RefreshedOverAnHourValue implements LabelProvider {
    public static final RefreshedOverAnHourValue INSTANCE = new RefreshedOverAnHourValue();

    @Override
    public final String getLabel(Composer composer, int i) {
        // The replaceable group under this constant key brackets the resource reads, and the
        // matching endReplaceableGroup must run before the method returns.
        composer.startReplaceableGroup(-1444986499);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1444986499, i, -1, "de.zenbetro.info.ui.component.RefreshOverlayValue.OverAnHourAgo.<get-text> (RefreshOverlay.kt:210)");
        }
        String stringResource = StringResources_androidKt.stringResource(R.string.common_refreshed, new Object[]{StringResources_androidKt.stringResource(R.string.common_refresh_after, new Object[]{StringResources_androidKt.stringResource(R.string.common_time_hours, new Object[]{1}, composer, 64)}, composer, 64)}, composer, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return stringResource;
    }
}
