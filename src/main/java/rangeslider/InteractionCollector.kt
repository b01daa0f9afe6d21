/*
 * Hands each interaction the source emits to an InteractionStateCollector built on the given
 * snapshot list, suspending while it collects.
 */
package rangeslider

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun MutableInteractionSource.collectInteractions(
    list:SnapshotStateList<Interaction>
) {
    this.interactions.collect(InteractionStateCollector( list))
}
