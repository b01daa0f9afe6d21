/*
 * Callback taking a Section and an Int that ignores both and does nothing.
 */
package app.route.detail

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

private object SectionIgnoringLambda : (Section, Int) -> Unit {
    override fun invoke(p1: Section, p2: Int) {
        // Noop
    }
}
