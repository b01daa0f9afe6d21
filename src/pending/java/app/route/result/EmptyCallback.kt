package app.route.result

/**
 * Callback that does nothing.
 */
object EmptyCallback : () -> Unit {
    override fun invoke(): Unit {
    }
}
