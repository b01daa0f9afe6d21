/*
 * Pairs a failed resource request, which may be null, with its non-null error, and compares by
 * value so entries in the errors list can be matched.
 */
package app.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewErrorInfo {
  public final WebResourceError error;
  public final WebResourceRequest request;

  public WebViewErrorInfo(WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    // Only the error is checked; the request may be null.
    Intrinsics.checkNotNullParameter(webResourceError, "error");
    this.request = webResourceRequest;
    this.error = webResourceError;
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof WebViewErrorInfo)) {
      return false;
    }
    WebViewErrorInfo webViewErrorInfo = (WebViewErrorInfo) obj;
    if (!Intrinsics.areEqual(this.request, webViewErrorInfo.request)) {
      return false;
    }
    return Intrinsics.areEqual(this.error, webViewErrorInfo.error);
  }

  @Override // java.lang.Object
  public final int hashCode() {
    WebResourceRequest webResourceRequest = this.request;
    // The hash is the request hash, or 0 when the request is null, times 31, plus the error hash;
    // for example, a null request and an error hash of 5 give 5.
    return this.error.hashCode() + ((webResourceRequest == null ? 0 : webResourceRequest.hashCode()) * 31);
  }

  @Override // java.lang.Object
  public final String toString() {
    return "WebViewError(request=" + this.request + ", error=" + this.error + ')';
  }
}
