/*
 * Announcement result that is an error but still exposes an announcement list and an update time,
 * so callers can show data alongside the failure cause.
 */
package app.announcements;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.util.List;

public final class PartialFailureResult extends ErrorResult implements AnnouncementsResult {
  public final List announcements;
  public final LocalDateTime updateDateTime;

  public PartialFailureResult(List list, LocalDateTime localDateTime, Throwable th) {
    super(th);
    // Only the throwable is checked, so the list and the time may be null here, unlike
    // SuccessResult, which rejects a null list.
    Intrinsics.checkNotNullParameter(th, "throwable");
    this.announcements = list;
    this.updateDateTime = localDateTime;
  }

  @Override // app.announcements.AnnouncementsResult
  public final List getAnnouncements() {
    return this.announcements;
  }

  @Override // app.announcements.AnnouncementsResult
  public final LocalDateTime getUpdateDateTime() {
    return this.updateDateTime;
  }
}
