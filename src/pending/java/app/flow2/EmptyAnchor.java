/*
 * Anchor with no target, shared through INSTANCE; the constructor that takes a reference ignores
 * it.
 */
package app.flow2;

import layout.Anchor;

import v2.ConstraintReference;

public final class EmptyAnchor extends Anchor {
   public static final EmptyAnchor INSTANCE = new EmptyAnchor();

   private EmptyAnchor() {
      super();
   }

   public EmptyAnchor(ConstraintReference reference) {
      this();
   }
}
