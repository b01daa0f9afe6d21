/*
 * Keeps WebViewState and WebViewNavigator in step with WebView page events. A page start resets
 * load state, errors, title and icon. A page finish marks the load Done and refreshes back and
 * forward availability. Resource errors are collected, and URL changes from history updates or
 * link clicks are written to the navigation state as a UrlState that keeps the existing headers.
 * Both state and navigator must be assigned before the WebView calls in.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;

public class WebViewClientBase extends WebViewClient {
  public WebViewNavigator navigator;
  public WebViewState state;

  @Override // android.webkit.WebViewClient
  public final void doUpdateVisitedHistory(WebView webView, String url, boolean z) {
    super.doUpdateVisitedHistory(webView, url, z);
    // URLs of inline data:text/html pages, and null URLs, are not written to the navigation state.
    if (url == null || StringsKt.startsWith(url, "data:text/html", false)) {
        return;
    }
    NavigationState navigationState = (NavigationState) getState().navigation.getValue();
    navigationState.getClass();
    // Only UrlState is handled here; any other navigation state throws.
    if (!(navigationState instanceof UrlState)) {
      throw new NoWhenBranchMatchedException();
    }
    // An unchanged URL returns early, so the same value is not set again.
    if (Intrinsics.areEqual(((UrlState) navigationState).url, url)) {
      return;
    }
    WebViewState state = getState();
    UrlState urlStateWithUrl = ((NavigationState) getState().navigation.getValue()).withUrl(url);
    state.navigation.setValue(urlStateWithUrl);
  }

  /**
   * Throws when state was never assigned, so callers never get null.
   */
  public final WebViewState getState() {
    WebViewState webViewState = this.state;
    if (webViewState != null) {
      return webViewState;
    }
    Intrinsics.throwUninitializedPropertyAccessException("state");
    throw null;
  }

  @Override // android.webkit.WebViewClient
  public void onPageFinished(WebView webView, String str) {
    super.onPageFinished(webView, str);
    WebViewState state = getState();
    DoneState doneState = DoneState.INSTANCE;
    state.loadState.setValue(doneState);
    WebViewNavigator webViewNavigator = this.navigator;
    if (webViewNavigator == null) {
      Intrinsics.throwUninitializedPropertyAccessException("navigator");
      throw null;
    }
    // A null WebView reports no history in either direction.
    webViewNavigator.canGoBack.setValue(Boolean.valueOf(webView != null ? webView.canGoBack() : false));
    WebViewNavigator webViewNavigator2 = this.navigator;
    if (webViewNavigator2 != null) {
      webViewNavigator2.canGoForward.setValue(Boolean.valueOf(webView != null ? webView.canGoForward() : false));
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("navigator");
      throw null;
    }
  }

  @Override // android.webkit.WebViewClient
  public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    super.onPageStarted(webView, str, bitmap);
    WebViewState state = getState();
    LoadingState loadingState = new LoadingState(0.0f);
    state.loadState.setValue(loadingState);
    // Errors from the previous page are cleared, so the list only holds failures from the current
    // load.
    getState().errors.clear();
    getState().title.setValue(null);
    getState().icon.setValue(null);
  }

  @Override // android.webkit.WebViewClient
  public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    super.onReceivedError(webView, webResourceRequest, webResourceError);
    // Callbacks without a WebResourceError are dropped, because WebViewErrorInfo requires one.
    if (webResourceError != null) {
      WebViewState state = getState();
      WebViewErrorInfo webViewErrorInfo = new WebViewErrorInfo(webResourceRequest, webResourceError);
      state.errors.add(webViewErrorInfo);
    }
  }

  @Override // android.webkit.WebViewClient
  public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
    // String.valueOf turns the request URL into text, so a null request compares as "null". When
    // the URL matches the one already loaded, the WebView is left to load it itself.
    if (Intrinsics.areEqual(webView != null ? webView.getUrl() : null, String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null))) {
      return false;
    }
    if (webResourceRequest != null) {
      WebViewState state = getState();
      NavigationState navigationState = (NavigationState) getState().navigation.getValue();
      String string = webResourceRequest.getUrl().toString();
      Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
      UrlState urlStateWithUrl = navigationState.withUrl(string);
      state.navigation.setValue(urlStateWithUrl);
    }
    // Returning true cancels the WebView's own load, and the new URL goes only into the navigation
    // state. A null request also returns true, with no state change.
    return true;
  }
}
