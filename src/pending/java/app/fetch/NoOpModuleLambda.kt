package app.fetch

/**
 * Default configuration block that leaves the builder unchanged.
 */
internal object NoOpModuleLambda : (Any?) -> Unit {

    /**
     * The cast fails fast when a configuration block is handed something other than the expected
     * builder.
     */
    override fun invoke(module: Any?): Unit {
        (module as u.g_2)
    }
}
