/*
 * Holds a do-nothing click callback that only this file can reach.
 */
package app.ui.dialog

private val ClickNoOp: () -> Unit = {}
