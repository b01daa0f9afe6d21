/*
 * Announcement result for a failure that carries only its non-null throwable.
 */
package app.announcements;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult extends ErrorResult {
  public FailureResult(Throwable th) {
    super(th);
    Intrinsics.checkNotNullParameter(th, "throwable");
  }
}
