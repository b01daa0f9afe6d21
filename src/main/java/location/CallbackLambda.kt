/*
 * Wraps a callback so each call first refreshes the owner's permission flow, then runs the
 * callback.
 */
package location

/**
 * Refreshes the permission state of [owner] and then runs [callback].
 */
class CallbackLambda(
    val owner: PermissionChecker,
    val callback: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every kind value, zero or not, takes the same two steps.
        when (kind) {
            0 -> {
                // Set before the callback, so the callback reads the fresh permission value.
                owner.permissionFlow.value = owner.hasLocationPermission()
                callback()
            }
            else -> {
                owner.permissionFlow.value = owner.hasLocationPermission()
                callback()
            }
        }
    }
}
