/*
 * Section callback that ignores both the section and its index.
 */
package app.route.detail

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

private val NoOpSectionIndexLambda: (Section, Int) -> Unit = { _, _ -> }
