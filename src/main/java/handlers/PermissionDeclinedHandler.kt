package handlers

/** What runs when the user declines a permission request (the denied branch of the permission result). */
typealias PermissionDeclinedHandler = () -> Unit
