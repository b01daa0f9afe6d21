package app.announcements;

import app.runtime.NullChecks;

public final class FailureResult extends ErrorResult {
  /**
   * The superclass stores the throwable before this check rejects null.
   */
  public FailureResult(Throwable th) {
    super(th);
    NullChecks.requireParameter(th, "throwable");
  }
}
