package announcements.overview.relevantforyou

/** The tab's state while its announcements load; it shows the fullscreen loading. */
object OtherState : AnnouncementsState()
