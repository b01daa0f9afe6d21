/*
 * Shared do-nothing action for call sites that need a non-null callback.
 */
package app.alarm.timeselection

val NoOpAction: () -> Unit = {}
