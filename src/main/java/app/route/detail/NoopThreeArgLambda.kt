/*
 * Callback taking a Service list, a Service and an Int that ignores all three and does nothing.
 */
package app.route.detail

import de.zenbetro.info.repositories.database.entity.line.Service

private object NoopThreeArgLambda : (List<Service>, Service, Int) -> Unit {
    override fun invoke(p1: List<Service>, p2: Service, p3: Int) {
        // Noop
    }
}
