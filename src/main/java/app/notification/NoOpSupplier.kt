/*
 * Despite returning Unit, it supplies nothing; invoke is empty.
 */
package app.notification

object NoOpSupplier : () -> Unit {
    override fun invoke() {
    }
}
