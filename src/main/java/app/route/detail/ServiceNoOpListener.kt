/*
 * Provides a shared listener that ignores the service list, service and index passed.
 */
package app.route.detail

import de.zenbetro.info.repositories.database.entity.line.Service

internal object ServiceNoOpListener : (List<*>, Service, Int) -> Unit {
  override fun invoke(
    services: List<*>,
    service: Service,
    index: Int,
  ) = Unit
}
