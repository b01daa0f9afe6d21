/*
 * Shared listener that takes an Int list and a Service and ignores both.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.line.Service

object NoOpServiceSelectListener : (List<Int>, Service) -> Unit {
    override fun invoke(p1: List<Int>, p2: Service) {}
}
