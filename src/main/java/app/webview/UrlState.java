/*
 * Navigation state that holds a target URL and extra HTTP headers, both non-null, with value
 * equality.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class UrlState extends NavigationState {
  public final Map additionalHttpHeaders;
  public final String url;

  public UrlState(String str, Map map) {
    // Both checks throw on null, so neither field is ever null.
    Intrinsics.checkNotNullParameter(str, "url");
    Intrinsics.checkNotNullParameter(map, "additionalHttpHeaders");
    this.url = str;
    this.additionalHttpHeaders = map;
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UrlState)) {
      return false;
    }
    UrlState urlState = (UrlState) obj;
    if (!Intrinsics.areEqual(this.url, urlState.url)) {
      return false;
    }
    return Intrinsics.areEqual(this.additionalHttpHeaders, urlState.additionalHttpHeaders);
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // The hash is the URL hash times 31 plus the header-map hash; no null case is needed because
    // the constructor rejects nulls.
    return this.additionalHttpHeaders.hashCode() + (this.url.hashCode() * 31);
  }

  @Override // java.lang.Object
  public final String toString() {
    return "Url(url=" + this.url + ", additionalHttpHeaders=" + this.additionalHttpHeaders + ')';
  }
}
