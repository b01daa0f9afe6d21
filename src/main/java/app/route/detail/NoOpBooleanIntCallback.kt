/*
 * Provides a (Boolean, Int) callback whose invocation has no effect.
 */
package app.route.detail

private object NoOpBooleanIntCallback : (Boolean, Int) -> Unit {
    override fun invoke(flag: Boolean, number: Int) {
    }
}
