/*
 * Holds an immutable snapshot of a bookmarked connection that has not started yet. Beside the
 * common bookmark data, it records the moment the snapshot was built and a lead time that decides
 * when the trip counts as soon. isConsideredSoon compares the schedule's start time against a
 * caller-supplied instant. equals and hashCode cover every field, so snapshots of the same
 * bookmark built at different instants or with different lead times are not equal.
 */
package app.bookmark.db;

import kotlin.jvm.internal.Intrinsics;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FutureConnection extends ConnectionItem {
  public final int uid;
  @NotNull
  public final ScheduleInfo scheduleInfo;
  @Nullable
  public final Place searchVia;
  public final boolean searchDateTimeIsDeparture;
  @NotNull
  public final Set routeOptions;
  @Nullable
  public final BookmarkedConnectionReminder reminder;
  @NotNull
  public final LocalDateTime lastUpdateTime;
  /**
   * Instant the snapshot was built; it takes part in equality and hashing, but isConsideredSoon
   * reads its own argument rather than this field.
   */
  @NotNull
  public final LocalDateTime now;
  /**
   * Lead time before the scheduled start from which the connection counts as soon.
   */
  @NotNull
  public final Duration durationConsideredSoon;

  /**
   * The parameter order differs from the field order, so callers must pass arguments by position
   * exactly as listed here. A null lastUpdateTime or now throws at construction instead of failing
   * later in hashCode.
   */
  public FutureConnection(int uid, @Nullable BookmarkedConnectionReminder reminder, @Nullable Place searchVia, @NotNull ScheduleInfo scheduleInfo, @NotNull Duration durationConsideredSoon, @NotNull LocalDateTime lastUpdateTime, @NotNull LocalDateTime now, @NotNull Set routeOptions, boolean searchDateTimeIsDeparture) {
    super();
    Intrinsics.checkNotNullParameter(lastUpdateTime, "lastUpdateTime");
    Intrinsics.checkNotNullParameter(now, "now");
    this.uid = uid;
    this.scheduleInfo = scheduleInfo;
    this.searchVia = searchVia;
    this.searchDateTimeIsDeparture = searchDateTimeIsDeparture;
    this.routeOptions = routeOptions;
    this.reminder = reminder;
    this.lastUpdateTime = lastUpdateTime;
    this.now = now;
    this.durationConsideredSoon = durationConsideredSoon;
  }

  @Override
  public final int getUid() {
    return this.uid;
  }

  @NotNull
  @Override
  public final ScheduleInfo getScheduleInfo() {
    return this.scheduleInfo;
  }

  @Nullable
  @Override
  public final Place getSearchVia() {
    return this.searchVia;
  }

  @Override
  public final boolean isSearchDateTimeIsDeparture() {
    return this.searchDateTimeIsDeparture;
  }

  @NotNull
  @Override
  public final Set getRouteOptions() {
    return this.routeOptions;
  }

  @Nullable
  @Override
  public final BookmarkedConnectionReminder getReminder() {
    return this.reminder;
  }

  @NotNull
  @Override
  public final LocalDateTime getLastUpdateTime() {
    return this.lastUpdateTime;
  }

  /**
   * Subtracts the lead time from the schedule's start and checks that the result lies strictly
   * before now. Example: with a 10:00 start and a 30-minute lead, the threshold is 9:30, so now
   * 9:45 gives true and now exactly 9:30 gives false. Any instant after the start also gives true.
   */
  public final boolean isConsideredSoon(LocalDateTime now) {
    return this.scheduleInfo.getSchedule().getStartTime().minus(this.durationConsideredSoon).isBefore(now);
  }

  @NotNull
  @Override
  public final String toString() {
    return "Future(uid=" + this.uid + ", scheduleInfo=" + this.scheduleInfo + ", searchVia=" + this.searchVia + ", searchDateTimeIsDeparture=" + this.searchDateTimeIsDeparture + ", routeOptions=" + this.routeOptions + ", reminder=" + this.reminder + ", lastUpdateTime=" + this.lastUpdateTime + ", now=" + this.now + ", durationConsideredSoon=" + this.durationConsideredSoon + ")";
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order with a multiplier of 31, letting int overflow wrap.
    // Null searchVia or reminder adds 0. Because every field that equals compares is also hashed,
    // equal objects get equal hashes.
    int result = Integer.hashCode(this.uid) * 31;
    result = (this.scheduleInfo.hashCode() + result) * 31;
    result = (result + (this.searchVia == null ? 0 : this.searchVia.hashCode())) * 31;
    // Boxing the boolean yields Boolean's fixed hash values, 1231 for true and 1237 for false.
    result = ((result) + java.util.Objects.hashCode(this.searchDateTimeIsDeparture)) * 31;
    result = (this.routeOptions.hashCode() + result) * 31;
    result = (result + (this.reminder == null ? 0 : this.reminder.hashCode())) * 31;
    result = (this.lastUpdateTime.hashCode() + result) * 31;
    result = (this.now.hashCode() + result) * 31;
    return this.durationConsideredSoon.hashCode() + result;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    // Requires the same concrete class, so a future snapshot never equals a past or present one
    // that has the same uid. Fields are compared one by one and the method stops at the first
    // mismatch.
    if (this == other) {
      return true;
    } else if (!(other instanceof FutureConnection)) {
      return false;
    } else {
      FutureConnection connection = (FutureConnection)other;
      if (this.uid != connection.uid) {
        return false;
      } else if (!Intrinsics.areEqual(this.scheduleInfo, connection.scheduleInfo)) {
        return false;
      } else if (!Intrinsics.areEqual(this.searchVia, connection.searchVia)) {
        return false;
      } else if (this.searchDateTimeIsDeparture != connection.searchDateTimeIsDeparture) {
        return false;
      } else if (!Intrinsics.areEqual(this.routeOptions, connection.routeOptions)) {
        return false;
      } else if (!Intrinsics.areEqual(this.reminder, connection.reminder)) {
        return false;
      } else if (!Intrinsics.areEqual(this.lastUpdateTime, connection.lastUpdateTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.now, connection.now)) {
        return false;
      } else {
        // The last check decides the result; a different lead time alone makes two snapshots
        // unequal.
        return Intrinsics.areEqual(this.durationConsideredSoon, connection.durationConsideredSoon);
      }
    }
  }

}
