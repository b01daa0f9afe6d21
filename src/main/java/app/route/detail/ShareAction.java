/*
 * Route action holding a title and a description for sharing. Equality, hash and text form use
 * both fields.
 */
package app.route.detail;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAction extends RouteAction {
    public final CharSequence description;
    public final CharSequence title;

    public ShareAction(String title, StringBuilder description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareAction)) {
            return false;
        }
        ShareAction shareAction = (ShareAction) obj;
        // Each field is compared with its own equals. For the StringBuilder description the
        // constructor takes, that is reference identity.
        return Intrinsics.areEqual(this.title, shareAction.title) && Intrinsics.areEqual(this.description, shareAction.description);
    }

    @Override
    public final int hashCode() {
        // The hash equals description.hashCode() + 31 * title.hashCode(), so both fields must be
        // non-null when hashing.
        return this.description.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Share(title=" + this.title + ", description=" + this.description + ")";
    }
}
