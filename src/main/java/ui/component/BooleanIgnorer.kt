/*
 * Supplies a shared callback that takes a Boolean and discards it.
 */
package ui.component

val BooleanIgnorer = { _: Boolean -> }
