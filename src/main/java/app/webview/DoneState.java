/*
 * Singleton load state that onPageFinished sets when a page has finished loading.
 */
package app.webview;

public final class DoneState extends WebViewLoadState {
  public static final DoneState INSTANCE = new DoneState();
}
