/*
 * A RouteOption callback whose invoke ignores its argument and does nothing.
 */
package ui.component

import app.routeoptions.RouteOption

internal object NonNullValidator : (RouteOption) -> Unit {
	override fun invoke(routeOption: RouteOption) {
	}
}
