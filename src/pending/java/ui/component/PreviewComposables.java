/*
 * Wraps the ReleaseNotesTooltipPreview and TooltipActionLabel singletons in two static, untracked
 * ComposableLambda instances that are created once when the class loads.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {
    public static final ComposableLambda previewBannerContent = ComposableLambdaKt.composableLambdaInstance(1147747926, false, ReleaseNotesTooltipPreview.INSTANCE);
    public static final ComposableLambda previewBannerAltContent = ComposableLambdaKt.composableLambdaInstance(374894623, false, TooltipActionLabel.INSTANCE);
}
