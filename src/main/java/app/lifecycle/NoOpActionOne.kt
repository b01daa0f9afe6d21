/*
 * A stateless singleton action that ignores every call made to it.
 */
package app.lifecycle

internal object NoOpActionOne : () -> Unit {
    override fun invoke() = Unit
}
