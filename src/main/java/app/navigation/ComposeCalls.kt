package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/*
 * Compose calls that Java can't make under their own names (Compose's value classes give them
 * mangled names), for ComposeHelpers.
 */

/** [measurable] measured under the constraints packed in [constraints]. */
fun measureWith(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

/** Applies [value] to the node being composed through [block] when it differs from the last one. */
fun <T, V> setOnNode(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
