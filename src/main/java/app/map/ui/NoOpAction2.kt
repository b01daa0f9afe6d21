/*
 * Does nothing when invoked; fills a no-argument Unit callback slot.
 */
package app.map.ui

internal object NoOpAction2 : Function0<Unit> {
    public override fun invoke() {
        return
    }
}
