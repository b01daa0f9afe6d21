package app.favorites

/**
 * Boolean callback that ignores its argument; share INSTANCE rather than creating new ones.
 */
class NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {}

    companion object {
        val INSTANCE = NoOpBooleanCallback()
    }
}
