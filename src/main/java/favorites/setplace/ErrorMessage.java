/*
 * Message built from a throwable that must be non-null; the throwable is checked but not kept.
 */
package favorites.setplace;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage extends SearchMessage {
    public ErrorMessage(Throwable throwable) {
        super(0);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }
}
