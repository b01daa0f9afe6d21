/*
 * Single shared Function0 instance whose invoke has no effect at all.
 */
package ui.component

/** No-op callback. */
internal object NoOpCallback3 : Function0<Unit> {
    override fun invoke() {}
}
