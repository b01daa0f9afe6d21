/*
 * A route option callback that accepts any option and ignores it.
 */
package app.route.options

import app.routeoptions.RouteOption

private object IgnoreItemAction1 : (RouteOption) -> Unit {
  override fun invoke(it: RouteOption) { }
}
