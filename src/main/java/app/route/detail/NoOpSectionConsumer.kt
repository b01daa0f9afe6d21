/*
 * Section listener that ignores each section it receives.
 */
package app.route.detail

object NoOpSectionConsumer : Function1<SectionElement, Unit> {
    override fun invoke(section: SectionElement) {
    }
}
