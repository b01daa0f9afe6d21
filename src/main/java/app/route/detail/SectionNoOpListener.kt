/*
 * Provides a shared listener that ignores every section and index.
 */
package app.route.detail

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

internal object SectionNoOpListener : (Section, Int) -> Unit {
  override fun invoke(section: Section, index: Int) = Unit
}
