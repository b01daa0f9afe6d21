/*
 * Provides a module-internal no-argument function object that ignores every call.
 */
package lantatro.stationselection

internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
