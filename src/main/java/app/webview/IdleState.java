/*
 * Singleton load state, separate from Loading and Done.
 */
package app.webview;

public final class IdleState extends WebViewLoadState {
  public static final IdleState INSTANCE = new IdleState();
}
