/*
 * Exposes one lazy holder that LazyFactory builds from DEFAULT_BRUSH; class initialization also
 * calls LazyFactory for ALTERNATE_BRUSH.
 */
package app.animation;

import brushes.DefaultBrushes;

import deferred.LazyValue;

import factory.LazyFactory;

public abstract class AnimationDefaults {
   public static final LazyValue defaultBrush$delegate = LazyFactory.create(DefaultBrushes.DEFAULT_BRUSH);

   static {
      // The result is not kept.
      LazyFactory.create(DefaultBrushes.ALTERNATE_BRUSH);
   }
}
