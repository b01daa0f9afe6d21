/*
 * Flow collector that mirrors open press and drag interactions into a snapshot state list. Each
 * Press or drag Start is added. A matching Release, Stop or Cancel removes the start object it
 * refers to. The list therefore holds only interactions that have not yet ended.
 */
package rangeslider;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class InteractionStateCollector implements FlowCollector {
    /**
     * The caller owns this list, and each add or remove is a snapshot write that readers of the
     * list observe.
     */
    public final SnapshotStateList interactions;

    public InteractionStateCollector(SnapshotStateList snapshotStateList) {
        this.interactions = snapshotStateList;
    }

    // Keeps only the press and drag interactions that are still in progress.
    public final Object emit(Object obj, Continuation continuation) {
        Interaction interaction = (Interaction) obj;
        boolean z = interaction instanceof PressInteraction.Press;
        SnapshotStateList snapshotStateList = this.interactions;
        if (z) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof PressInteraction.Release) {
            // Removal goes by the original Press object the release carries; a release whose press
            // was never added removes nothing.
            snapshotStateList.remove(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            snapshotStateList.remove(((PressInteraction.Cancel) interaction).getPress());
        } else if (interaction instanceof DragInteraction.Start) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof DragInteraction.Stop) {
            snapshotStateList.remove(((DragInteraction.Stop) interaction).getStart());
        } else if (interaction instanceof DragInteraction.Cancel) {
            snapshotStateList.remove(((DragInteraction.Cancel) interaction).getStart());
        }
        // Other interaction types leave the list untouched, and the method never suspends,
        // returning Unit after at most one change.
        return Unit.INSTANCE;
    }
}
