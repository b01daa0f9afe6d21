package app.webview;

/**
 * A command the WebViewNavigator hands to the WebView it drives.
 */
public enum NavigationCommand {
  BACK,
  FORWARD,
  RELOAD,
  STOP_LOADING
}
