/*
 * Successful announcement result that holds a non-null list and an optional update time, with
 * value equality over both fields.
 */
package app.announcements;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.util.List;

public final class SuccessResult extends AnnouncementResult implements AnnouncementsResult {
  public final List announcements;
  public final LocalDateTime updateDateTime;

  public SuccessResult(List list, LocalDateTime localDateTime) {
    // A null list throws here; the update time may stay null, and equals and hashCode both allow
    // for that.
    Intrinsics.checkNotNullParameter(list, "announcements");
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

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SuccessResult)) {
      return false;
    }
    SuccessResult successResult = (SuccessResult) obj;
    // Both fields are compared with null-safe equals, so two results with null times and equal
    // lists are equal.
    if (!Intrinsics.areEqual(this.announcements, successResult.announcements)) {
      return false;
    }
    return Intrinsics.areEqual(this.updateDateTime, successResult.updateDateTime);
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // The hash is the list hash times 31 plus the time hash, with 0 for a null time; for example,
    // a list hash of 2 and a null time give 62.
    int iHashCode = this.announcements.hashCode() * 31;
    LocalDateTime localDateTime = this.updateDateTime;
    return iHashCode + (localDateTime == null ? 0 : localDateTime.hashCode());
  }

  @Override // java.lang.Object
  public final String toString() {
    // The text uses the label Success rather than the class name.
    return "Success(announcements=" + this.announcements + ", updateDateTime=" + this.updateDateTime + ')';
  }
}
