/*
 * Copies WebView progress, icon and title into the shared WebViewState. The state field must be
 * assigned before the WebView reports any of these, or each callback throws.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebChromeHandler extends WebChromeClient {
  public WebViewState state;

  @Override // android.webkit.WebChromeClient
  public final void onProgressChanged(WebView webView, int i) {
    super.onProgressChanged(webView, i);
    WebViewState webViewState = this.state;
    // An unassigned state throws an uninitialized-property error rather than a
    // NullPointerException.
    if (webViewState == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
      throw null;
    }
    // Once the load is Done, late progress reports are ignored, so the state never falls back to
    // Loading.
    if (((WebViewLoadState) webViewState.loadState.getValue()) instanceof DoneState) {
      return;
    }
    WebViewState webViewState2 = this.state;
    if (webViewState2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("state");
      throw null;
    }
    // Progress arrives as a percentage; for example, 45 becomes 0.45f.
    LoadingState loadingState = new LoadingState(i / 100.0f);
    webViewState2.loadState.setValue(loadingState);
  }

  @Override // android.webkit.WebChromeClient
  public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
    super.onReceivedIcon(webView, bitmap);
    WebViewState webViewState = this.state;
    if (webViewState != null) {
      webViewState.icon.setValue(bitmap);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("state");
      throw null;
    }
  }

  @Override // android.webkit.WebChromeClient
  public final void onReceivedTitle(WebView webView, String str) {
    super.onReceivedTitle(webView, str);
    WebViewState webViewState = this.state;
    if (webViewState != null) {
      webViewState.title.setValue(str);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("state");
      throw null;
    }
  }
}
