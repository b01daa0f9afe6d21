package app.events

/** App-wide events AppViewModel emits to the shell (its appEvent flow). */
sealed interface AppEvent {
    /** The announcement list became non-empty: the shell may show the announcements dialog. */
    data object AnnouncementsAvailable : AppEvent
}
