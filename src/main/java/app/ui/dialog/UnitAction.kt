/*
 * Keeps a file-private lambda that returns Unit and has no effect.
 */
package app.ui.dialog

private val UnitAction: () -> Unit = {}
