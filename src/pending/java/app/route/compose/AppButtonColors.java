/*
 * Supplies button background and content colors under Material's ButtonColors contract, choosing
 * the enabled or disabled color by the flag each call passes. Colors are held as packed long
 * values and boxed into Color only when they are wrapped in composition state.
 */
package app.route.compose;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

public final class AppButtonColors implements ButtonColors {
    public final long disabledBackground;
    public final long disabledContent;
    public final long enabledBackground;
    public final long enabledContent;

    /**
     * Positional order is enabled background, disabled background, enabled content, disabled
     * content, which differs from the field declaration order.
     */
    public AppButtonColors(long enabledBackground, long disabledBackground, long enabledContent, long disabledContent) {
        this.enabledBackground = enabledBackground;
        this.disabledBackground = disabledBackground;
        this.enabledContent = enabledContent;
        this.disabledContent = disabledContent;
    }

    @Override
    public State<Color> backgroundColor(boolean enabled, Composer composer, int changed) {
        // The replaceable group opened here must be closed by endReplaceableGroup before
        // returning. The same key goes to the trace event, which runs only while tracing is
        // active.
        composer.startReplaceableGroup(179924576);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(179924576, changed, -1, "de.zenbetro.info.common.compose.theme.buttonColors.<no name provided>.backgroundColor (HvvColors.kt:136)");
        }
        // rememberUpdatedState keeps one State across recompositions and writes the newly chosen
        // color into it, so toggling enabled changes its value rather than creating a new State.
        State<Color> rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(Color.box_impl(enabled ? this.enabledBackground : this.disabledBackground), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return rememberUpdatedState;
    }

    @Override
    public State<Color> contentColor(boolean enabled, Composer composer, int changed) {
        composer.startReplaceableGroup(-1014808239);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1014808239, changed, -1, "de.zenbetro.info.common.compose.theme.buttonColors.<no name provided>.contentColor (HvvColors.kt:141)");
        }
        // Same pattern as backgroundColor, using the content pair of colors.
        State<Color> rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(Color.box_impl(enabled ? this.enabledContent : this.disabledContent), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return rememberUpdatedState;
    }
}
