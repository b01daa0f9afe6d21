/*
 * Empty base type extended by ContentState, IdleState and LoadingState.
 */
package app.ui.state;

public abstract class UiState {
  public UiState() {}
}
