/*
 * Default Disturbance state-change handler that ignores the value it receives.
 */
package app.alarm.timeselection

import model.timeframe.Disturbance

val NoOpStateChangeHandler: (Disturbance) -> Unit = {}
