package ui.component

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing

private class KeyframesConfigurer(
    val durationMillis: Int,
    val delayMillis: Int,
    val startValue: Float,
    val peakValue: Float,
) : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        val duration = durationMillis
        config.durationMillis = duration
        // The configured delay is applied as given.
        config.delayMillis = delayMillis
        with(config) {
            startValue at 0 using LinearEasing
            // Peak is reached after two thirds of the duration and held until the end
            peakValue at (duration * 0.6666667f).toInt() using LinearEasing
            peakValue at duration using LinearEasing
        }
    }
}
