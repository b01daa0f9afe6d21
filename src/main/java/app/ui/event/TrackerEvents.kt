package app.ui.event

/** Block event: how many read and unread announcements the list showed. */
data class BlockAnnouncements(
    @JvmField val countRead: Int,
    @JvmField val countUnread: Int,
) : BlockEvent

/** Map event: the click on "add line" in the favourite lines. */
data object SearchLineAdd : MapAction

/** Menu event: the click that edits a time frame of an alarm. */
data object TimeFrameEdit : MenuEvent

/** Menu event: the click that deletes a time frame of an alarm. */
data object TimeFrameDelete : MenuEvent
