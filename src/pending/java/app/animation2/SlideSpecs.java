/*
 * Shares one keyframes animation spec, built once from the LongSlideKeyframes configuration.
 */
package app.animation2;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.KeyframesSpec;

public abstract class SlideSpecs {
    public static final KeyframesSpec spec = AnimationSpecKt.keyframes(LongSlideKeyframes.INSTANCE);
}
