/*
 * Keeps one DateTimePickerCallback, exposed only through its Callback supertype.
 */
package app.route.state;

import callback.Callback;

public final class StateHolder {
    public final Callback value;

    public StateHolder(DateTimePickerCallback value) {
        this.value = value;
    }
}
