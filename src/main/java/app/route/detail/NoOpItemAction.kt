/*
 * Provides a shared callback that accepts a section element and ignores it.
 */
package app.route.detail

internal object NoOpItemAction : (SectionElement) -> Unit {
  override fun invoke(item: SectionElement) = Unit
}
