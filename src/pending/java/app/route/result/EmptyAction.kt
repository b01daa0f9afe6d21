package app.route.result

/**
 * Action that does nothing.
 */
object EmptyAction : () -> Unit {
    override fun invoke(): Unit {
    }
}
