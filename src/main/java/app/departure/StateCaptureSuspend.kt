/*
 * Stores the location fix in the shared ref, replacing any earlier value.
 */
package app.departure

import location.LocationFix
import kotlin.jvm.internal.Ref

internal suspend fun StateCaptureSuspend(
    item: LocationFix,
    newState: Ref.ObjectRef<LocationFix?>
) {
    newState.element = item
}
