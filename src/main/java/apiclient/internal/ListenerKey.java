/*
 * Identity key for a registered listener, used to store and later remove registrations; two keys
 * match only when they wrap the very same listener object and have equal names.
 */
package apiclient.internal;

public final class ListenerKey {
    public final Object listener;
    public final String listenerName;

    public ListenerKey(Object listener, String listenerName) {
        this.listener = listener;
        this.listenerName = listenerName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListenerKey)) {
            return false;
        }
        ListenerKey listenerKey = (ListenerKey) obj;
        return this.listener == listenerKey.listener && this.listenerName.equals(listenerKey.listenerName);
    }

    @Override
    public final int hashCode() {
        // The identity hash matches the reference comparison in equals, so equal-but-distinct
        // listeners land in different keys.
        return this.listenerName.hashCode() + (System.identityHashCode(this.listener) * 31);
    }
}
