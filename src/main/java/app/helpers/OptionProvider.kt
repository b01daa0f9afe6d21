/*
 * Contract for types that expose one LabeledOption through a read-only property.
 */
package app.helpers

interface OptionProvider {
    val option: LabeledOption
}
