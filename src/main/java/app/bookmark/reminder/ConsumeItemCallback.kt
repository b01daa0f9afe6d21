/*
 * Takes a picker wheel entry and ignores it, returning Unit.
 */
package app.bookmark.reminder

import app.ui.picker.PickerWheelEntry

internal object ConsumeItemCallback : Function1<PickerWheelEntry, Unit> {
    override fun invoke(entry: PickerWheelEntry) = Unit
}
