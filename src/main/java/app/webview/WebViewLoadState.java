/*
 * Base of the load states: Loading with progress, Done and Idle.
 */
package app.webview;

public abstract class WebViewLoadState {
}
