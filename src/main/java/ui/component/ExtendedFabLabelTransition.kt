package ui.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** An extended FAB's label cross-fades to its new text over 300 ms. */
val animDuration: AnimatedContentTransitionScope<String>.() -> ContentTransform = {
    fadeIn(tween(300)) togetherWith fadeOut(tween(300))
}
