/*
 * Describes a fade highlight by a packed Compose color and an infinite repeatable animation spec,
 * and builds a SolidColor brush from that color at construction. Equality and hashing use only the
 * color and the spec; the brush is left out because it follows from the color. hashCode uses the
 * usual 31-multiplier form: the color hash times 31 plus the spec hash.
 */
package app.animation;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

import kotlin.jvm.internal.Intrinsics;

public final class FadeSpec implements HighlightSpec {
   public final long highlightColor;
   public final InfiniteRepeatableSpec animationSpec;
   public final SolidColor solidColor;

   public FadeSpec(long highlightColor, InfiniteRepeatableSpec animationSpec) {
      this.highlightColor = highlightColor;
      this.animationSpec = animationSpec;
      this.solidColor = new SolidColor(highlightColor, null);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FadeSpec)) {
         return false;
      } else {
         FadeSpec that = (FadeSpec)other;
         // Color is held as a raw long, so it is compared through Color.equals_impl0.
         if (!Color.equals_impl0(this.highlightColor, that.highlightColor)) {
            return false;
         } else {
            return !Intrinsics.areEqual(this.animationSpec, that.animationSpec) ? false : true;
         }
      }
   }

   public int hashCode() {
      return this.animationSpec.hashCode() + Color.hashCode_impl(this.highlightColor) * 31;
   }

   public String toString() {
      return "Fade(highlightColor=" + Color.toString_impl(this.highlightColor) + ", animationSpec=" + this.animationSpec + ")";
   }
}
