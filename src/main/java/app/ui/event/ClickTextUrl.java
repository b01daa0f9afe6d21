/*
 * Block event carrying a non-null display text and URL, equal only when both strings match
 * exactly.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

final public class ClickTextUrl implements BlockAction {
    public final String text;

    public final String url;

    public ClickTextUrl(String text, String url) {
        // Both arguments are checked before assignment, so a null text throws before url is
        // examined.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(url, "url");
        this.text = text;
        this.url = url;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ClickTextUrl)) {
            return false;
        } else {
            ClickTextUrl other = (ClickTextUrl) object;
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // text is the high-order term: the text hash times 31 plus the url hash, with int overflow
        // wrapping silently.
        return this.url.hashCode() + this.text.hashCode() * 31;
    }

    public String toString() {
        return "Click(text=" + this.text + ", url=" + this.url + ")";
    }
}
