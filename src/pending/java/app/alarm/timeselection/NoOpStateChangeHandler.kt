package app.alarm.timeselection

import disturbance.Disturbance

/**
 * Disturbance callback that does nothing with its argument.
 */
val NoOpStateChangeHandler: (Disturbance) -> Unit = {}
