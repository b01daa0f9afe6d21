package station.detail

import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * The kind of a clicked announcement for the station detail's option click: its reason's code, or
 * "Unknown" when it gives no reason. (An extension while [AnnouncementInfo] waits outside the build.)
 */
fun AnalyticsViewModel.evaluateAnnouncementType(announcement: AnnouncementInfo): String =
    announcement.reason?.code ?: "Unknown"
