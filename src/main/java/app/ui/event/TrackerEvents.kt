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

/** Click event: the click on a screen's cancel button (the alarm time selection's). */
data object CancelClick : ClickEvent, CancelEvent

/** Click event: the click on a screen's save button (the alarm station selection's in edit mode). */
data object SaveClick : ClickEvent, ConfirmEvent
