/*
 * A no-argument action that does nothing; instance holds one shared copy.
 */
package favorites.setplace

class EmptyAction2 : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance: () -> Unit = EmptyAction2()
    }
}
