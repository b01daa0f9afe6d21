/*
 * Shared Boolean handler that ignores its argument; a non-null default callback.
 */
package app.alarm.timeselection

val NoOpBooleanHandler: (Boolean) -> Unit = {}
