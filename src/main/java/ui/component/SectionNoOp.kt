/*
 * Section handler that ignores its argument, for parameters that require one.
 */
package ui.component

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

object SectionNoOp : (Section) -> Unit {
    override fun invoke(section: Section) = Unit
}
