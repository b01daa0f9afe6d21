/*
 * Offers a single shared () -> Unit whose invoke has no effect.
 */
package app.route.result

data object IdleAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
