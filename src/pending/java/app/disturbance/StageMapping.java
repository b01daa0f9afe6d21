/*
 * Maps each Stage ordinal to a small branch number, 1 to 4, for switching on stages.
 */
package app.disturbance;

import environment.Stage;

public abstract class StageMapping {
  // switch branch number for each stage ordinal
  public static final int[] $SwitchMap$environment$Stage;

  static {
    // The array is sized from Stage.values(), so every ordinal is a valid index, and stages not
    // listed below keep 0.
    int[] ordinals = new int[Stage.values().length];
    try {
      // Each catch lets the class load even when that constant is absent from Stage at runtime;
      // its slot then stays 0.
      ordinals[Stage.TEST.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[Stage.DEV.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[Stage.QA.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[Stage.LIVE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$environment$Stage = ordinals;
  }
}
