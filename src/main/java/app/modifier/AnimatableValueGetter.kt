/*
 * Wraps an Animatable as a function, so every call reads its current value instead of a snapshot.
 */
package app.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class AnimatableValueGetter (private val receiver: Animatable<Float, AnimationVector1D>): () -> Float{
    override fun invoke(): Float = receiver.value
}
