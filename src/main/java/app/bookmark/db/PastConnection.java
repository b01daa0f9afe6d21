/*
 * Holds an immutable snapshot of a bookmarked connection whose trip is over. It carries only the
 * common bookmark data: no current instant, section or lead time. equals and hashCode therefore
 * depend only on the stored bookmark state, so two past snapshots built at different moments from
 * the same data are equal.
 */
package app.bookmark.db;

import kotlin.jvm.internal.Intrinsics;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.time.LocalDateTime;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The class is final and immutable. Routing callers to this type is left to whatever builds the
 * snapshot; nothing here checks the schedule against a clock.
 */
public final class PastConnection extends ConnectionItem {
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
   * Here the parameters follow the field order, unlike the future variant's constructor. Only
   * lastUpdateTime is null-checked at runtime, and a null value throws immediately.
   */
  public PastConnection(int uid, @NotNull ScheduleInfo scheduleInfo, @Nullable Place searchVia, boolean searchDateTimeIsDeparture, @NotNull Set routeOptions, @Nullable BookmarkedConnectionReminder reminder, @NotNull LocalDateTime lastUpdateTime) {
    super();
    Intrinsics.checkNotNullParameter(lastUpdateTime, "lastUpdateTime");
    this.uid = uid;
    this.scheduleInfo = scheduleInfo;
    this.searchVia = searchVia;
    this.searchDateTimeIsDeparture = searchDateTimeIsDeparture;
    this.routeOptions = routeOptions;
    this.reminder = reminder;
    this.lastUpdateTime = lastUpdateTime;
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

  @NotNull
  @Override
  public final String toString() {
    return "Past(uid=" + this.uid + ", scheduleInfo=" + this.scheduleInfo + ", searchVia=" + this.searchVia + ", searchDateTimeIsDeparture=" + this.searchDateTimeIsDeparture + ", routeOptions=" + this.routeOptions + ", reminder=" + this.reminder + ", lastUpdateTime=" + this.lastUpdateTime + ")";
  }

  @Override
  public final int hashCode() {
    // Uses the same 31-multiplier chain as the other variants, ending with lastUpdateTime without
    // a final multiply. A null searchVia or reminder adds 0, so the hash stays defined when those
    // fields are absent.
    int result = Integer.hashCode(this.uid) * 31;
    result = (this.scheduleInfo.hashCode() + result) * 31;
    result = (result + (this.searchVia == null ? 0 : this.searchVia.hashCode())) * 31;
    // Boxing the boolean gives 1231 for true and 1237 for false.
    result = ((result) + java.util.Objects.hashCode(this.searchDateTimeIsDeparture)) * 31;
    result = (this.routeOptions.hashCode() + result) * 31;
    result = (result + (this.reminder == null ? 0 : this.reminder.hashCode())) * 31;
    return this.lastUpdateTime.hashCode() + result;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    // Only a PastConnection can be equal; a present or future object with identical data returns
    // false at the instanceof check.
    if (this == other) {
      return true;
    } else if (!(other instanceof PastConnection)) {
      return false;
    } else {
      PastConnection connection = (PastConnection)other;
      // The cheap uid comparison runs first, so snapshots of different bookmarks are rejected
      // before any object comparisons.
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
      } else {
        // With all earlier fields equal, the last update time alone decides, so refreshing a
        // bookmark produces a snapshot that is not equal to the old one.
        return Intrinsics.areEqual(this.lastUpdateTime, connection.lastUpdateTime);
      }
    }
  }

}
