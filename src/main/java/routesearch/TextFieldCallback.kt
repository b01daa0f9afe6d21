/*
 * Routes one input event from a location field to the callbacks: it first reports which field is
 * active, then either passes the typed text or signals that a location was chosen.
 */
package routesearch

import app.places.LocationSource

/**
 * Handles input in a location field; mode 0 is the start field, any other mode the destination field.
 */
class TextFieldCallback(
    private val onFocusChanged: (Boolean) -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val onActivated: () -> Unit,
    private val mode: Int
) : Function3<LocationSource?, String, Boolean, Unit> {
    private fun dispatchText(location: LocationSource?, text: String, focused: Boolean) {
        // In mode 0, onFocusChanged gets false; in any other mode it gets true. An unfocused event
        // calls nothing.
        if (mode == 0) {
            if (focused) {
                onFocusChanged(false)
                if (location == null) {
                    onTextChanged(text)
                } else {
                    onActivated()
                }
            }
            return
        }
        // A non-null location calls onActivated, and the text is dropped; a null location passes
        // the text to onTextChanged.
        if (focused) {
            onFocusChanged(true)
            if (location == null) {
                onTextChanged(text)
            } else {
                onActivated()
            }
        }
    }

    override fun invoke(selectedLocation: LocationSource?, input: String, focused: Boolean) {
        dispatchText(selectedLocation, input, focused)
    }
}
