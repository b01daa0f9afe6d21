package alarm.ui

// Shared action that does nothing.
internal val NoOpAction: () -> Unit = {}
