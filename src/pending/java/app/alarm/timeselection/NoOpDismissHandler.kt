package app.alarm.timeselection

import disturbance.Disturbance

/**
 * Disturbance dismiss callback that ignores its argument.
 */
val NoOpDismissHandler: (Disturbance) -> Unit = {}
