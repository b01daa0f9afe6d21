package announcements.overview

/**
 * A shared callback with no arguments that does nothing when invoked.
 */
object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}
