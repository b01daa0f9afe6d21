/*
 * Supplies one shared () -> Unit that returns without doing anything.
 */
package app.route.result

data object DoNothingAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
