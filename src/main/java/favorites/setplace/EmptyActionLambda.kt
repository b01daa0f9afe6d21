/*
 * Does nothing when invoked; usable wherever a no-argument callback is required.
 */
package favorites.setplace

object EmptyActionLambda : () -> Unit {
    override fun invoke() {
    }
}
