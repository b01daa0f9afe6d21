/*
 * A shared lambda that does nothing when invoked.
 */
package ui.component

val NoOp: () -> Unit = {}
