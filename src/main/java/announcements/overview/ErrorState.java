/*
 * Result state that requires a throwable; passing null throws an exception.
 */
package announcements.overview;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ResultState {
    public ErrorState(Throwable throwable) {
        super(throwable);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }
}
