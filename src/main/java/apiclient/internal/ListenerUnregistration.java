/*
 * Abstract base for unregistration data, holding the key of the listener it targets.
 */
package apiclient.internal;

public abstract class ListenerUnregistration {
    public final ListenerKey key;

    public ListenerUnregistration(ListenerKey key) {
        this.key = key;
    }
}
