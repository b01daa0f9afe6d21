/*
 * Defines a no-op lambda whose private modifier confines it to this file.
 */
package app.ui.dialog

private val NoOpAction: () -> Unit = {}
