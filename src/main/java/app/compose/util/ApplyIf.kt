package app.compose.util

import androidx.compose.ui.Modifier

/**
 * Kotlin callers' form of ModifierUtils.applyIf: the receiver unchanged when the condition is
 * false, otherwise followed by the modifier the block builds.
 */
fun Modifier.applyIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this
