/*
 * Data-free UiState variant with one shared INSTANCE; compares by identity.
 */
package app.ui.state;

public final class IdleState extends UiState {
  public static final IdleState INSTANCE = new IdleState();

  public IdleState() {}
}
