/*
 * Anchor that records the constraint reference it is placed relative to, fixed at construction.
 */
package app.flow2;

import layout.Anchor;

import v2.ConstraintReference;

public final class RelativeAnchor extends Anchor {
   public final ConstraintReference relativeTo;

   public RelativeAnchor(ConstraintReference relativeTo) {
      super();
      this.relativeTo = relativeTo;
   }
}
