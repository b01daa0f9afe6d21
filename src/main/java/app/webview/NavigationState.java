package app.webview;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class NavigationState {
  /**
   * Returns a new UrlState for url. It keeps the current headers when this is a UrlState;
   * otherwise the header map is empty.
   */
  public final UrlState withUrl(String str) {
    Intrinsics.checkNotNullParameter(str, "url");
    boolean z = this instanceof UrlState;
    if (z) {
      Map map = ((UrlState) this).additionalHttpHeaders;
      Intrinsics.checkNotNullParameter(map, "additionalHttpHeaders");
      return new UrlState(str, map);
    }
    return new UrlState(str, MapsKt.emptyMap());
  }
}
