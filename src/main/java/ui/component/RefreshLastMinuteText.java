/*
 * Builds one localized refresh label by nesting three string resources, for use as a LabelProvider
 * label inside composition. The lookups run inside a replaceable group, so they occupy the same
 * composition slot on every call.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

/**
 * Has no state, so callers can share the single INSTANCE.
 */
public final class RefreshLastMinuteText implements LabelProvider {
    public static final RefreshLastMinuteText INSTANCE = new RefreshLastMinuteText();

    @Override 
    public final String getLabel(Composer composer, int i) {
        composer.startReplaceableGroup(1172524289);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1172524289, i, -1, "de.zenbetro.info.ui.component.RefreshOverlayValue.LastMinute.<get-text> (RefreshOverlay.kt:188)");
        }
        // The lookups run from the inside out: the minutes text is formatted with the count 1,
        // that result fills common_refresh_before, and that result in turn fills common_refreshed.
        String stringResource = StringResources_androidKt.stringResource(R.string.common_refreshed, new Object[]{StringResources_androidKt.stringResource(R.string.common_refresh_before, new Object[]{StringResources_androidKt.stringResource(R.string.common_time_minutes, new Object[]{1}, composer, 64)}, composer, 64)}, composer, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return stringResource;
    }
}
