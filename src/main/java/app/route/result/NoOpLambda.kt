/*
 * Singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package app.route.result

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
