/*
 * Ties one ListenerHolder to a v_2 object; LocationServicesClient keeps one per ListenerKey.
 */
package locationservice;

import apiclient.internal.ListenerHolder;

public final class ListenerTransport extends com.google.android.gms.location.v_2 {
    public final ListenerHolder listenerHolder;
    public ListenerTransport(ListenerHolder holder)
    {
        listenerHolder = holder;
    }
}
