/*
 * Configures a one-second float keyframe animation, started after a one-second delay, that rises
 * linearly from 6 to 15 over the first 666 ms and then holds at 15.
 */
package linedetail

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing

// Keyframes for the pulse animation
class KeyframesPulseInit : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        config.durationMillis = 1000
        config.delayMillis = 1000
        val start = 6f to 0
        // Peak and end share the value 15, so the final 334 ms are a hold.
        val peak = 15f to 666
        val end = 15f to 1000
        with(config) {
            start.first at start.second using LinearEasing
            peak.first at peak.second using LinearEasing
            end.first at end.second using LinearEasing
        }
    }

}
