/*
 * Singleton no-argument callback whose invoke does nothing.
 */
package favorites.setplace

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
