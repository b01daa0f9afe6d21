/*
 * Route callback that ignores the IndividualRoute it receives.
 */
package ui.component

import app.route.mode.IndividualRoute

public object IgnoreEvent : Function1<IndividualRoute, Unit> {
    override fun invoke(route: IndividualRoute): Unit {
    }
}
