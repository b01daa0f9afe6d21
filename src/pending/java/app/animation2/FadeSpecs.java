/*
 * Shares one keyframes animation spec, built once from the ShortFadeKeyframes configuration.
 */
package app.animation2;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.KeyframesSpec;

public abstract class FadeSpecs {
    public static final KeyframesSpec spec = AnimationSpecKt.keyframes(ShortFadeKeyframes.INSTANCE);
}
