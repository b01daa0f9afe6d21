/*
 * Holds an expanded flag fixed at construction and a snapshot-backed progress value that starts at
 * 0; composables that read getProgress recompose when that value changes.
 */
package ui.component;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class MotionProgressState {
   public final boolean expanded;
   public final MutableFloatState progressState;

   public MotionProgressState(boolean expanded) {
      this.expanded = expanded;
      this.progressState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
   }

   public final float getProgress() {
      return this.progressState.getFloatValue();
   }
}
