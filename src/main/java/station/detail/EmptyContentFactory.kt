/*
 * A singleton no-argument function whose invocation does nothing.
 */
package station.detail

object EmptyContentFactory : () -> Unit {
    override fun invoke() {

    }
}
