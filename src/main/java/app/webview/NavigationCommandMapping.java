/*
 * Maps each NavigationCommand ordinal to a small case number for use in switch statements.
 */
package app.webview;

// Ordinal lookup table for switches over NavigationCommand
public abstract class NavigationCommandMapping {
  public static final int[] $SwitchMap$app$webview$NavigationCommand;

  static {
    // Slots left at 0 mean a constant with no case; for example, BACK gets 1 whatever its ordinal
    // is.
    int[] iArr = new int[NavigationCommand.values().length];
    try {
      iArr[NavigationCommand.BACK.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[NavigationCommand.FORWARD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[NavigationCommand.RELOAD.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[NavigationCommand.STOP_LOADING.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$webview$NavigationCommand = iArr;
  }
}
