/*
 * Stateless singleton callback with an empty body, usable wherever an action is required.
 */
package app.departure

internal object EmptyActionE : () -> Unit {
    override fun invoke() = Unit
}
