package app.permission

import androidx.activity.result.ActivityResult

/** The launcher's default callback when none is given: it does nothing. */
object ReturnUnitLambda : () -> Unit {
    override fun invoke() {}
}

/**
 * The settings screen's result handler: whatever the screen returns, the callback runs once the
 * user comes back. Only kind 0 exists.
 */
class ResultHandler(
    private val onResult: () -> Unit,
    private val kind: Int,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) = onResult()
}
