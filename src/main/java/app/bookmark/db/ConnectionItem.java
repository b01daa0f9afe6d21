/*
 * Declares the shared read-only view of a bookmarked connection, which is split into past, present
 * and future variants. Callers can read the uid, schedule, search settings, route options,
 * reminder and last update time without knowing the variant, and check the concrete type only for
 * variant-specific fields. Being sealed, only the three permitted classes can extend it.
 */
package app.bookmark.db;

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.time.LocalDateTime;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract sealed class ConnectionItem permits PastConnection, PresentConnection, FutureConnection {
  public abstract int getUid();

  @NotNull
  public abstract ScheduleInfo getScheduleInfo();

  @Nullable
  public abstract Place getSearchVia();

  public abstract boolean isSearchDateTimeIsDeparture();

  @NotNull
  public abstract Set getRouteOptions();

  @Nullable
  public abstract BookmarkedConnectionReminder getReminder();

  @NotNull
  public abstract LocalDateTime getLastUpdateTime();

}
