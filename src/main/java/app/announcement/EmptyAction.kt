/*
 * Zero-argument action that does nothing when invoked; internal to this module.
 */
package app.announcement

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
