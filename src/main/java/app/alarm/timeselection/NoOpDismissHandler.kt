/*
 * Shared handler that receives a Disturbance and does nothing with it.
 */
package app.alarm.timeselection

import model.timeframe.Disturbance

val NoOpDismissHandler: (Disturbance) -> Unit = {}
