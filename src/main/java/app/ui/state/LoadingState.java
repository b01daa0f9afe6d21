/*
 * Data-free UiState variant with one shared INSTANCE; compares by identity.
 */
package app.ui.state;

public final class LoadingState extends UiState {
  public static final LoadingState INSTANCE = new LoadingState();

  public LoadingState() {}
}
