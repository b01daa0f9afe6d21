/*
 * Holds an immutable snapshot of a bookmarked connection that is under way. It adds the instant
 * the snapshot was built and the section being travelled at that time, which may be null. equals
 * and hashCode include both additions, so rebuilding the snapshot at a new instant gives an object
 * that is not equal to the old one, even with unchanged bookmark data.
 */
package app.bookmark.db;

import kotlin.jvm.internal.Intrinsics;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;
import de.zenbetro.info.repositories.repository.privarel.model.route.Section;

import java.time.LocalDateTime;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PresentConnection extends ConnectionItem {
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
   * Instant this snapshot describes. It is part of equality, so two otherwise identical snapshots
   * taken a minute apart differ.
   */
  @NotNull
  public final LocalDateTime now;
  /**
   * Section travelled at that instant; null is allowed, for example when no section matches the
   * instant, and it counts as a distinct value in equals.
   */
  @Nullable
  public final Section currentSection;

  /**
   * Parameters follow the field order. Null lastUpdateTime or now throws at construction; the
   * other non-null fields are not checked here.
   */
  public PresentConnection(int uid, @NotNull ScheduleInfo scheduleInfo, @Nullable Place searchVia, boolean searchDateTimeIsDeparture, @NotNull Set routeOptions, @Nullable BookmarkedConnectionReminder reminder, @NotNull LocalDateTime lastUpdateTime, @NotNull LocalDateTime now, @Nullable Section currentSection) {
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
    this.currentSection = currentSection;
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
    return "Present(uid=" + this.uid + ", scheduleInfo=" + this.scheduleInfo + ", searchVia=" + this.searchVia + ", searchDateTimeIsDeparture=" + this.searchDateTimeIsDeparture + ", routeOptions=" + this.routeOptions + ", reminder=" + this.reminder + ", lastUpdateTime=" + this.lastUpdateTime + ", now=" + this.now + ", currentSection=" + this.currentSection + ")";
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order with a multiplier of 31, wrapping on overflow. The
    // boolean step adds 1231 or 1237, and a null searchVia or reminder adds 0.
    int result = Integer.hashCode(this.uid) * 31;
    result = (this.scheduleInfo.hashCode() + result) * 31;
    result = (result + (this.searchVia == null ? 0 : this.searchVia.hashCode())) * 31;
    result = ((result) + java.util.Objects.hashCode(this.searchDateTimeIsDeparture)) * 31;
    result = (this.routeOptions.hashCode() + result) * 31;
    result = (result + (this.reminder == null ? 0 : this.reminder.hashCode())) * 31;
    result = (this.lastUpdateTime.hashCode() + result) * 31;
    result = (this.now.hashCode() + result) * 31;
    // A null currentSection adds 0, so a snapshot between sections still hashes without error.
    return result + (this.currentSection == null ? 0 : this.currentSection.hashCode());
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    // Only another PresentConnection can match. The fields are compared in declaration order and
    // the method returns false at the first difference.
    if (this == other) {
      return true;
    } else if (!(other instanceof PresentConnection)) {
      return false;
    } else {
      PresentConnection connection = (PresentConnection)other;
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
        // Intrinsics.areEqual treats two null sections as equal and null versus non-null as
        // unequal.
        return Intrinsics.areEqual(this.currentSection, connection.currentSection);
      }
    }
  }

}
