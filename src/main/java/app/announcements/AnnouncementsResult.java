/*
 * Common read access to an announcement list and its update time.
 */
package app.announcements;

import java.time.LocalDateTime;
import java.util.List;

public interface AnnouncementsResult {
  List getAnnouncements();

  LocalDateTime getUpdateDateTime();
}
