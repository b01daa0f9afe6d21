package app.webview;

import app.content.AnnouncementListContent;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class NavigationState {
  /**
   * Returns a new UrlState for url. It keeps the current headers when this is a UrlState;
   * otherwise the header map is AnnouncementListContent.INSTANCE.
   */
  public final UrlState withUrl(String str) {
    Intrinsics.checkNotNullParameter(str, "url");
    boolean z = this instanceof UrlState;
    if (z) {
      Map map = ((UrlState) this).additionalHttpHeaders;
      Intrinsics.checkNotNullParameter(map, "additionalHttpHeaders");
      return new UrlState(str, map);
    }
    return new UrlState(str, AnnouncementListContent.INSTANCE);
  }
}
