/*
 * Data-free UiState variant with one shared INSTANCE; compares by identity.
 */
package app.ui.state;

public final class ContentState extends UiState {
  public static final ContentState INSTANCE = new ContentState();

  public ContentState() {}
}
