/*
 * Base for announcement results that keep the throwable that caused them.
 */
package app.announcements;

public abstract class ErrorResult extends AnnouncementResult {
  public final Throwable cause;

  public ErrorResult(Throwable th) {
    this.cause = th;
  }
}
