/*
 * A zero-argument function singleton; calling it has no effect.
 */
package app.route.detail

public object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
