/*
 * Callback that ignores the given SectionElement and does nothing.
 */
package app.route.detail

private object NoopOneArgLambda : (SectionElement) -> Unit {
    override fun invoke(p1: SectionElement) {
        // Noop
    }
}
