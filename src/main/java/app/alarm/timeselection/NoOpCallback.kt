/*
 * Shared empty callback, usable wherever a non-null no-argument lambda is required.
 */
package app.alarm.timeselection

val NoOpCallback: () -> Unit = {}
